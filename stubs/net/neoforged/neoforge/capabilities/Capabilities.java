// Stand-in for net.neoforged.neoforge.capabilities.Capabilities (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
    private Capabilities() {}

    public static final class ItemHandler {
        /**
         * These are unnamed here; the library creates each capability under a resource location
         * name.
         */
        public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>();
    }

    public static final class FluidHandler {
        public static final BlockCapability<IFluidHandler, Direction> BLOCK = new BlockCapability<>();
        public static final ItemCapability<IFluidHandlerItem, Void> ITEM = new ItemCapability<>();
    }
}
