// Stand-in for net.minecraft.world.level.material.FlowingFluid (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    /**
     * Both ignore falling, and getFlowing ignores amount; vanilla stores them in the state.
     */
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState(); }
    public FluidState getFlowing(int amount, boolean falling) { return new FluidState(getFlowing(), false); }
}
