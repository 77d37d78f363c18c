package rustic.common.menu;

import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import rustic.common.blockentity.ApiaryBlockEntity;
import rustic.common.registry.ModMenuTypes;

/**
 * Apiary menu with two container slots, followed by the player inventory.
 */
public class ApiaryMenu extends RusticMenuBase {
    private final ApiaryBlockEntity blockEntity;
    /**
     * Used by quick move to divide container slots from player slots; it must equal the number of
     * slots added before the player inventory.
     */
    public static final int CONTAINER_SLOTS = 2;

    public ApiaryMenu(int id, Inventory inv, FriendlyByteBuf data) {
        // Client-side constructor; it finds the block entity from the position in the packet.
        this(id, inv, getBlockEntity(inv, data));
    }

    public ApiaryMenu(int id, Inventory inv, ApiaryBlockEntity blockEntity) {
        super(ModMenuTypes.APIARY_MENU.get(), id);

        this.blockEntity = blockEntity;

        // The two slots come from handlers on different sides: north for the upper slot, down for
        // the lower one. A missing handler throws.
        IItemHandler upperHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH)
                .orElseThrow(IllegalStateException::new);
        IItemHandler lowerHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN)
                .orElseThrow(IllegalStateException::new);

        this.m_38897_(new SlotItemHandler(upperHandler, 0, 62, 35));
        this.m_38897_(new SlotItemHandler(lowerHandler, 0, 98, 35));

        addPlayerInventory(inv, 8, 84, 142);
    }

    private static ApiaryBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());

        if (be instanceof ApiaryBlockEntity targetEntity) {
            return targetEntity;
        } else {
            // Fails fast when the position holds some other block entity, for example after the
            // block has changed.
            throw new IllegalStateException("Block entity is not correct type");
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return quickMoveStackImpl(player, index, CONTAINER_SLOTS);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Stays valid only while the block entity is still in its level at its position and the
        // player is within 8 blocks (64 squared) of its centre.
        return blockEntity.m_58904_() != null
                && blockEntity.m_58904_().m_7702_(blockEntity.m_58899_()) == blockEntity
                && player.m_20238_(blockEntity.m_58899_().m_252807_()) <= 64;
    }
}
