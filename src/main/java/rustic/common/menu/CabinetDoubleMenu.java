/*
 * A 27-slot menu over a CabinetBlockEntity, registered as CABINET_DOUBLE_MENU. The buffer
 * constructor looks up the entity at the position it reads and rejects any other type. The main
 * constructor lays out a 3-by-9 grid from the capability handler, or from getInventory() when that
 * is absent, then adds the player inventory. m_7648_ passes CONTAINER_SLOTS to quickMoveStackImpl.
 * m_6875_ checks that the same entity is still at its position and within range of the player.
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

import rustic.common.blockentity.CabinetBlockEntity;
import rustic.common.registry.ModMenuTypes;

public class CabinetDoubleMenu extends RusticMenuBase {
    private final CabinetBlockEntity blockEntity;
    /**
     * This must equal the 3-by-9 grid below, since the value goes to quickMoveStackImpl and the
     * grid is added before the player slots.
     */
    public static final int CONTAINER_SLOTS = 27;

    public CabinetDoubleMenu(int id, Inventory inv, FriendlyByteBuf data) {
        this(id, inv, getBlockEntity(inv, data));
    }

    public CabinetDoubleMenu(int id, Inventory inv, CabinetBlockEntity blockEntity) {
        super(ModMenuTypes.CABINET_DOUBLE_MENU.get(), id);

        this.blockEntity = blockEntity;

        // getInventory() serves only when the entity offers no item handler capability.
        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .orElse(blockEntity.getInventory());

        // Add items
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler index is col + row*9, so row 2, column 8 is index 26, the last one, at x
                // 8+144=152, y 18+36=54.
                this.m_38897_(new SlotItemHandler(handler, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        // The player slots start at menu index 27, after the grid.
        addPlayerInventory(inv, 8, 84, 142);
    }

    private static CabinetBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());

        if (be instanceof CabinetBlockEntity targetEntity) {
            return targetEntity;
        }

        // Any other block entity at the read position ends construction with this exception.
        throw new IllegalStateException("Block entity is not correct type");
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return quickMoveStackImpl(player, index, CONTAINER_SLOTS);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the entity has a level, that level still returns this
        // exact instance at its position, and the m_20275_ value to the block centre is at most
        // 64.0.
        return blockEntity.m_58904_() != null
                && blockEntity.m_58904_().m_7702_(blockEntity.m_58899_()) == blockEntity
                && player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5,
                        blockEntity.m_58899_().m_123342_() + 0.5,
                        blockEntity.m_58899_().m_123343_() + 0.5) <= 64.0;
    }

}
