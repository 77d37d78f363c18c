package rustic.common.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

import rustic.common.blockentity.CondenserAdvancedBlockEntity;
import rustic.common.registry.ModMenuTypes;

/**
 * Condenser menu bound to the advanced block entity and menu type.
 */
public class CondenserAdvancedMenu extends CondenserMenu {

    public CondenserAdvancedMenu(int id, Inventory inv, FriendlyByteBuf data) {
        this(id, inv, getBlockEntity(inv, data));
    }

    public CondenserAdvancedMenu(int id, Inventory inv, CondenserAdvancedBlockEntity blockEntity) {
        // Passes 4 to the parent constructor; the same constructor is also given the advanced menu
        // type.
        super(ModMenuTypes.CONDENSER_ADVANCED_MENU.get(), id, inv, blockEntity, 4);
    }

    private static CondenserAdvancedBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());

        // Only the advanced block entity is accepted; anything else at the position throws.
        if (be instanceof CondenserAdvancedBlockEntity targetEntity) {
            return targetEntity;
        }

        throw new IllegalStateException("Block entity is not correct type");
    }

}
