// Stand-in for net.neoforged.neoforge.items.wrapper.InvWrapper (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override public int getSlots() { return inv.getContainerSize(); }
    @Override public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.setItem(slot, stack); }
    @Override public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack cur = inv.getItem(slot);
        if (!isItemValid(slot, stack) || !cur.isEmpty() && !ItemStack.isSameItemSameComponents(cur, stack)) return stack;
        int n = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - cur.getCount());
        if (n <= 0) return stack;
        if (!simulate) {
            // A merge grows the slot's stack in place without calling setItem; the library builds
            // a new stack and passes it to setItem, so containers that react to setItem are
            // notified.
            if (cur.isEmpty()) inv.setItem(slot, stack.copyWithCount(n)); else cur.grow(n);
            inv.setChanged();
        }
        return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack cur = inv.getItem(slot);
        if (amount <= 0 || cur.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, cur.getCount());
        if (simulate) return cur.copyWithCount(n);
        ItemStack out = inv.removeItem(slot, n);
        inv.setChanged();
        return out;
    }
}
