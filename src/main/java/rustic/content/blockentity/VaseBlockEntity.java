/*
 * Chest-sized container block entity with 27 slots, opened through a three-row ChestMenu of the
 * vase menu type. Its contents can be a pending loot table instead of stacks: saving writes one or
 * the other, and loading chooses the same way. The parent container class reaches the slot list
 * through getItems and setItems.
 */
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

public class VaseBlockEntity extends RandomizableContainerBlockEntity {

    public static final int SIZE = 27;

    /**
     * Not final because setItems and loadAdditional replace the whole list; SIZE must stay 27 to
     * fill the three rows of nine in createMenu.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);

    public VaseBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.VASE.get(), pos, state);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.rustic.vase");
    }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory inv) {
        return new ChestMenu(RusticMenus.VASE.get(), id, inv, this, 3);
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
        // A pending loot table is saved instead of the slots until someone opens the vase.
        if (!trySaveLootTable(tag))
            ContainerHelper.saveAllItems(tag, items, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The list is rebuilt empty before reading, so slots missing from the tag end up empty
        // instead of keeping old stacks. When a loot table is loaded, every slot ends up empty.
        items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
        if (!tryLoadLootTable(tag))
            ContainerHelper.loadAllItems(tag, items, registries);
    }
}
