// Stand-in for com.blamejared.crafttweaker.api.fluid.IFluidStack (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.fluid;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidStack {
    // The loader's own stack (a NeoForge FluidStack here).
    Object getInternal();

    // What a script's fluid bracket gives.
    static IFluidStack of(FluidStack stack) { return () -> stack; }
}
