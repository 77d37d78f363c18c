// Stand-in for net.neoforged.neoforge.items.IItemHandlerModifiable (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
