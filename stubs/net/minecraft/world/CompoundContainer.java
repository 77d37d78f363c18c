// Stand-in for net.minecraft.world.CompoundContainer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * canPlaceItem is not forwarded here, so every slot accepts any stack; Minecraft's
 * CompoundContainer asks the half that holds the slot.
 */
public class CompoundContainer implements Container {
    private final Container first, second;

    public CompoundContainer(Container first, Container second) { this.first = first; this.second = second; }

    public boolean contains(Container c) { return c == first || c == second; }
    private Container of(int slot) { return slot < first.getContainerSize() ? first : second; }
    private int in(int slot) { return slot < first.getContainerSize() ? slot : slot - first.getContainerSize(); }

    @Override public int getContainerSize() { return first.getContainerSize() + second.getContainerSize(); }
    @Override public boolean isEmpty() { return first.isEmpty() && second.isEmpty(); }
    @Override public ItemStack getItem(int slot) { return of(slot).getItem(in(slot)); }
    @Override public ItemStack removeItem(int slot, int count) { return of(slot).removeItem(in(slot), count); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return of(slot).removeItemNoUpdate(in(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { of(slot).setItem(in(slot), stack); }
    @Override public void setChanged() { first.setChanged(); second.setChanged(); }
    @Override public boolean stillValid(Player p) { return first.stillValid(p) && second.stillValid(p); }
    @Override public void clearContent() { first.clearContent(); second.clearContent(); }
    @Override public void startOpen(Player p) { first.startOpen(p); second.startOpen(p); }
    @Override public void stopOpen(Player p) { first.stopOpen(p); second.stopOpen(p); }
}
