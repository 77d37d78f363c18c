// Stand-in for net.neoforged.neoforge.items.ItemStackHandler (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.items;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }

    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
    @Override public int getSlotLimit(int slot) { return 99; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    // Like the host: an empty slot takes the given stack itself when all of it fits.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        if (!isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!existing.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(stack, existing)) return stack;
            limit -= existing.getCount();
        }
        if (limit <= 0) return stack;
        boolean over = stack.getCount() > limit;
        if (!simulate) {
            if (existing.isEmpty()) stacks.set(slot, over ? stack.copyWithCount(limit) : stack);
            else existing.grow(over ? limit : stack.getCount());
            onContentsChanged(slot);
        }
        return over ? stack.copyWithCount(stack.getCount() - limit) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
        // The library also caps extraction at the item's max stack size, and when the whole slot
        // is taken it returns the removed stack itself; here only the count caps it, and a copy is
        // returned.
        int n = Math.min(amount, existing.getCount());
        if (!simulate) {
            stacks.set(slot, n == existing.getCount() ? ItemStack.EMPTY : existing.copyWithCount(existing.getCount() - n));
            onContentsChanged(slot);
        }
        return existing.copyWithCount(n);
    }

    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        // ContainerHelper writes slot indices as bytes, whereas the library writes ints.
        CompoundTag tag = ContainerHelper.saveAllItems(new CompoundTag(), stacks, registries);
        tag.putInt("Size", stacks.size());
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        stacks = NonNullList.withSize(tag.contains("Size") ? tag.getInt("Size") : stacks.size(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, stacks, registries);
    }

    protected void onContentsChanged(int slot) {}
}
