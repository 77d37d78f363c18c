package rustic.common.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import rustic.common.menu.VaseMenu;
import rustic.common.registry.ModBlockEntities;

public class VaseBlockEntity extends SimpleInventoryBlockEntity {

    /**
     * 27 slots, passed to the inventory as its slot count.
     */
    public static final int SIZE = 27;

    public VaseBlockEntity(BlockPos p, BlockState s) {
        super(ModBlockEntities.VASE.get(), p, s, SIZE);
    }

    @Override
    public Component m_5446_() {
        // Translation key; the displayed title comes from language files.
        return Component.m_237115_("container.rustic.vase");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu receives this entity, so its slots share this inventory.
        return new VaseMenu(id, inv, this);
    }
}
