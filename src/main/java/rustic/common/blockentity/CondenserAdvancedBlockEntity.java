/*
 * Condenser block entity variant that supplies its own registered type, brew time, brew speed,
 * translatable component and CondenserAdvancedMenu. Everything else is inherited from
 * CondenserBlockEntity.
 */
package rustic.common.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import rustic.common.menu.CondenserAdvancedMenu;
import rustic.common.registry.ModBlockEntities;

public class CondenserAdvancedBlockEntity extends CondenserBlockEntity {

	public CondenserAdvancedBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.CONDENSER_ADVANCED.get(), pos, state, 7);
		// This is assigned after the super call returns, so it replaces any total the base
		// constructor set.
		super.totalBrewTime = 100;
	}

	@Override
	protected int getBrewSpeed() {
		return 2;
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("container.rustic.condenser_advanced");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
		// The menu is given this instance instead of a copy.
		return new CondenserAdvancedMenu(id, inv, this);
	}
}
