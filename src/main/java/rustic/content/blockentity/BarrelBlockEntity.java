package rustic.content.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.menu.RusticMenus;

/**
 * Barrel block entity holding a fixed 27-slot inventory; the slot count is SIZE, so the menu
 * must lay out the same number of slots (three chest rows).
 */
public class BarrelBlockEntity extends RandomizableContainerBlockEntity {

	public static final int SIZE = 27;

	private NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);

	public BarrelBlockEntity(BlockPos pos, BlockState state) {
		super(RusticBlockEntities.BARREL.get(), pos, state);
	}

	@Override
	protected Component getDefaultName() {
		// Translation key for the container title; it needs a matching entry in the language files
		// or the raw key is shown.
		return Component.translatable("container.rustic.barrel");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inv) {
		return new ChestMenu(RusticMenus.BARREL.get(), id, inv, this, 3);
	}

	@Override
	public int getContainerSize() {
		return SIZE;
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return items;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> items) {
		this.items = items;
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		// A pending loot table is saved instead of the slots until someone opens the barrel.
		if (!trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, items, registries);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
		if (!tryLoadLootTable(tag))
			ContainerHelper.loadAllItems(tag, items, registries);
	}
}
