// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    private AbstractContainerMenu remote;
    // The host's synchronizer sends the data slots to the client's menu; here that menu is at hand.
    public void setSynchronizer(AbstractContainerMenu remote) { this.remote = remote; broadcastChanges(); }
    /**
     * Copies only data-slot values, pairwise up to the shorter count; Minecraft's broadcastChanges
     * also sends changed item slots and the carried stack.
     */
    public void broadcastChanges() {
        if (remote != null) for (int i = 0; i < Math.min(dataSlots.size(), remote.dataSlots.size()); i++)
            for (int j = 0; j < Math.min(dataSlots.get(i).getCount(), remote.dataSlots.get(i).getCount()); j++) remote.dataSlots.get(i).set(j, dataSlots.get(i).get(j));
    }
    /**
     * Empty here, while Minecraft gives any carried stack back to the player's inventory, or drops
     * it, when the menu closes.
     */
    public void removed(Player player) {}

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    /** Merges the stack into the slots [start, end) (backwards if asked): stacks of the same item first, then empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack in = slot.getItem();
                if (!in.isEmpty() && ItemStack.isSameItemSameComponents(stack, in)) {
                    int max = slot.getMaxStackSize(in);
                    int n = Math.min(stack.getCount(), max - in.getCount());
                    if (n > 0) {
                        in.grow(n);
                        stack.shrink(n);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
