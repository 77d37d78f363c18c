package rustic.common.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import rustic.common.menu.CabinetMenu;
import rustic.common.registry.ModBlockEntities;

/**
 * Cabinet block entity with its own 27-slot inventory, sized by SIZE through the superclass.
 */
public class CabinetBlockEntity extends SimpleInventoryBlockEntity {

	public static final int SIZE = 27;

	public CabinetBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.CABINET.get(), pos, state, SIZE);
	}

	@Override
	public Component m_5446_() {
		// Translation key for the cabinet container title, resolved from the language files.
		return Component.m_237115_("container.rustic.cabinet");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
		// Opens CabinetMenu bound to this block entity's inventory.
		return new CabinetMenu(id, inv, this);
	}
}
