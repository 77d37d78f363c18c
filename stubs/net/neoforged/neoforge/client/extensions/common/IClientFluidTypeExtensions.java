// Stand-in for net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};
    /** What the client registration event gave each fluid type. */
    Map<FluidType, IClientFluidTypeExtensions> REGISTERED = new HashMap<>();

    static IClientFluidTypeExtensions of(FluidType type) { return REGISTERED.getOrDefault(type, DEFAULT); }
    static IClientFluidTypeExtensions of(Fluid fluid) { return of(fluid.getFluidType()); }

    default int getTintColor() { return 0xFFFFFFFF; }
    default int getTintColor(FluidStack stack) { return getTintColor(); }
    default ResourceLocation getStillTexture() { return null; }
    default ResourceLocation getStillTexture(FluidStack stack) { return getStillTexture(); }
    default ResourceLocation getFlowingTexture() { return null; }
    default ResourceLocation getOverlayTexture() { return null; }
}
