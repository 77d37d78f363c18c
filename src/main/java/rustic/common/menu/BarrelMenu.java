/*
 * A 27-slot menu over a barrel block entity. The buffer constructor reads a block position and
 * looks up the entity there, then hands it to the main constructor. The main constructor takes the
 * item handler, builds a 3-by-9 grid and adds the player inventory after it through the base
 * class. m_7648_ passes CONTAINER_SLOTS to quickMoveStackImpl. m_6875_ keeps the menu open only
 * while the same entity stands at its position and the player is close enough.
 */
package rustic.common.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import rustic.common.blockentity.BarrelBlockEntity;
import rustic.common.registry.ModMenuTypes;

public class BarrelMenu extends RusticMenuBase {
    private final BarrelBlockEntity blockEntity;
    /**
     * This must stay equal to the 27 grid slots added first, because the value is passed to
     * quickMoveStackImpl.
     */
    public static final int CONTAINER_SLOTS = 27;

    public BarrelMenu(int id, Inventory inv, FriendlyByteBuf data) {
        this(id, inv, getBlockEntity(inv, data));
    }

    public BarrelMenu(int id, Inventory inv, BarrelBlockEntity blockEntity) {
        super(ModMenuTypes.BARREL_MENU.get(), id);

        this.blockEntity = blockEntity;

        // The capability's handler is used when present; getInventory() is used only when it is
        // absent.
        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .orElse(blockEntity.getInventory());

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Example: row 1, column 2 gives handler index 11 at x 8+36=44, y 18+18=36.
                int index = col + row * 9;
                this.m_38897_(new SlotItemHandler(handler, index, 8 + col * 18, 18 + row * 18));
            }
        }

        // The player slots are added after the grid, so their menu indices start at 27.
        addPlayerInventory(inv, 8, 84, 142);
    }

    private static BarrelBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());

        if (be instanceof BarrelBlockEntity targetEntity) {
            return targetEntity;
        } else {
            // A position holding any other kind of block entity stops the menu from being built at
            // all.
            throw new IllegalStateException("Block entity is not correct type");
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return quickMoveStackImpl(player, index, CONTAINER_SLOTS);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The check fails if the entity has no level or if the level returns a different or
        // missing entity at its position. The m_20275_ value to the block centre (each coordinate
        // plus 0.5) must also be at most 64.0.
        return blockEntity.m_58904_() != null
                && blockEntity.m_58904_().m_7702_(blockEntity.m_58899_()) == blockEntity
                && player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5,
                        blockEntity.m_58899_().m_123342_() + 0.5,
                        blockEntity.m_58899_().m_123343_() + 0.5) <= 64.0;
    }
}
