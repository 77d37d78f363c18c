// Stand-in for net.neoforged.neoforge.fluids.capability.IFluidHandlerItem (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
