package rustic.common.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import rustic.common.menu.BarrelMenu;
import rustic.common.registry.ModBlockEntities;

/**
 * Barrel block entity holding a fixed 27-slot inventory; the slot count passed to the superclass
 * is SIZE, so BarrelMenu must lay out the same number of slots.
 */
public class BarrelBlockEntity extends SimpleInventoryBlockEntity {

	public static final int SIZE = 27;

	public BarrelBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.BARREL.get(), pos, state, SIZE);
	}

	@Override
	public Component m_5446_() {
		// Translation key for the container title; it needs a matching entry in the language files
		// or the raw key is shown.
		return Component.m_237115_("container.rustic.barrel");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
		return new BarrelMenu(id, inv, this);
	}
}
