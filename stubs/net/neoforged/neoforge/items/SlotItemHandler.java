// Stand-in for net.neoforged.neoforge.items.SlotItemHandler (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    @Override public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && handler.isItemValid(index, stack); }
    @Override public ItemStack getItem() { return handler.getStackInSlot(index); }
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(index, stack); setChanged(); }
    @Override public int getMaxStackSize() { return handler.getSlotLimit(index); }
    @Override public ItemStack remove(int amount) { return handler.extractItem(index, amount, false); }

    // How many of this item the slot takes when empty, asked of the handler itself.
    @Override
    public int getMaxStackSize(ItemStack stack) {
        // The cast is unconditional here, so a handler that is not IItemHandlerModifiable throws
        // ClassCastException; the library instead simulates an insert on top of the current stack.
        IItemHandlerModifiable h = (IItemHandlerModifiable) handler;
        ItemStack current = h.getStackInSlot(index);
        h.setStackInSlot(index, ItemStack.EMPTY);
        int max = stack.getMaxStackSize() - h.insertItem(index, stack.copyWithCount(stack.getMaxStackSize()), true).getCount();
        h.setStackInSlot(index, current);
        return max;
    }
}
