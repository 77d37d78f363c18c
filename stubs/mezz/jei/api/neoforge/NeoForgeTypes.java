// Stand-in for mezz.jei.api.neoforge.NeoForgeTypes (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.neoforge;

import net.neoforged.neoforge.fluids.FluidStack;

import mezz.jei.api.ingredients.IIngredientType;

public final class NeoForgeTypes {
    public static final IIngredientType<FluidStack> FLUID_STACK = () -> FluidStack.class;

    private NeoForgeTypes() {}
}
