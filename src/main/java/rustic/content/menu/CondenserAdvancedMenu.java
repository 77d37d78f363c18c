package rustic.content.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CondenserAdvancedBlockEntity;

/**
 * Condenser menu bound to the advanced block entity and menu type.
 */
public class CondenserAdvancedMenu extends CondenserMenu {

    public static CondenserAdvancedMenu client(int id, Inventory inv, RegistryFriendlyByteBuf data) {
        return new CondenserAdvancedMenu(id, inv, getBlockEntity(inv, data));
    }

    public CondenserAdvancedMenu(int id, Inventory inv, @Nullable CondenserAdvancedBlockEntity blockEntity) {
        // Passes the advanced slot count (modifier plus three ingredients after the fixed three)
        // and the advanced menu type to the parent constructor.
        super(RusticMenus.CONDENSER_ADVANCED.get(), id, inv, blockEntity, CondenserAdvancedBlockEntity.SLOT_NUM);
    }

    @Nullable
    private static CondenserAdvancedBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.player.level().getBlockEntity(data.readBlockPos());

        // Only the advanced block entity is accepted; anything else at the position gives a menu
        // without one, which closes at once.
        if (be instanceof CondenserAdvancedBlockEntity targetEntity) {
            return targetEntity;
        }

        return null;
    }

}
