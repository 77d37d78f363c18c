package rustic.crafttweaker;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.action.recipe.ActionAddRecipe;
import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker.api.fluid.IFluidStack;
import com.blamejared.crafttweaker.api.item.IItemStack;
import com.blamejared.crafttweaker.api.recipe.manager.base.IRecipeManager;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;

import org.openzen.zencode.java.ZenCodeGlobals;
import org.openzen.zencode.java.ZenCodeType;

import rustic.content.crafting.CrushingTubRecipe;
import rustic.registry.RusticRegistries;

/**
 * CraftTweaker access for Crushing Tub recipes.
 *
 * <p>Registered under the {@code crushingTub} global. Provides helpers to add and
 * remove {@link CrushingTubRecipe} entries, which turn an item input into a fluid and
 * optionally a byproduct item.</p>
 *
 * <p>Recipes created through this manager convert {@link IItemStack} and {@link IFluidStack}
 * values to their vanilla equivalents and wrap them in a {@link RecipeHolder} for registration
 * via an {@link ActionAddRecipe}.</p>
 */
@ZenRegister
@ZenCodeType.Name("mods.rustic.CrushingTubRecipeManager")
public class CrushingTubRecipeManager implements IRecipeManager<CrushingTubRecipe> {

    /**
     * The single shared instance is exposed to scripts as the global "crushingTub".
     */
    @ZenCodeGlobals.Global("crushingTub")
    public static final CrushingTubRecipeManager INSTANCE = new CrushingTubRecipeManager();

    /**
     * Private so that only the global instance exists.
     */
    private CrushingTubRecipeManager() {
    }

    /**
     * Provide the recipe type used by the Crushing Tub. Required by {@link IRecipeManager}.
     *
     * @return registered {@link RecipeType} for crushing tub recipes
     */
    @Override
    public RecipeType<CrushingTubRecipe> getRecipeType() {
        // Read from the deferred registry entry at call time, after registration has populated it.
        return RusticRegistries.CRUSHING_TUB_TYPE.get();
    }

    /**
     * Add a crushing tub recipe with no byproduct.
     *
     * @param name   recipe id name
     * @param input  input item ingredient
     * @param output fluid produced as the output of the crushing operation
     */
    @ZenCodeType.Method
    public void add(String name, IItemStack input, IFluidStack output) {
        // A null byproduct becomes ItemStack.EMPTY in addRecipe.
        addRecipe(name, input, output, null);
    }

    /**
     * Add a crushing tub recipe with a byproduct item.
     *
     * @param name      recipe id name
     * @param input     input item ingredient
     * @param output    fluid produced by the recipe
     * @param byproduct byproduct item output
     */
    @ZenCodeType.Method
    public void addWithByproduct(String name, IItemStack input, IFluidStack output, IItemStack byproduct) {
        // A null byproduct behaves the same as calling add.
        addRecipe(name, input, output, byproduct);
    }

    /**
     * Shared by both add variants. The secondary output is never null in the built recipe.
     */
    private void addRecipe(String name, IItemStack input, IFluidStack fluidOutput, IItemStack secondary) {
        // ItemStack.EMPTY marks "no byproduct", so the recipe never has to handle null.
        ItemStack secondaryStack = secondary == null ? ItemStack.EMPTY : secondary.getInternal();
        // The fluid cast assumes the wrapper holds a NeoForge FluidStack.
        CrushingTubRecipe recipe = new CrushingTubRecipe(input.asVanillaIngredient(),
                (FluidStack) fluidOutput.getInternal(), secondaryStack);
        // The id comes from fixRecipeId, and the add is queued as a CraftTweaker action.
        CraftTweakerAPI.apply(new ActionAddRecipe(this, createHolder(fixRecipeId(name), recipe)));
    }

    /**
     * Remove crushing tub recipes that produce the specified fluid.
     *
     * <p>Matches according to the fluid type of the recipe's output.</p>
     *
     * @param output fluid stack used to match recipes for removal
     */
    @ZenCodeType.Method
    public void removeByOutputFluid(IFluidStack output) {
        // The output stack is unwrapped once, before it is used in the predicate.
        FluidStack internal = (FluidStack) output.getInternal();
        // Fluids are compared by reference, so the amount is ignored. Every recipe producing that
        // fluid type is removed, whatever the amount.
        removeMatching(holder -> holder.value().getFluid().getFluid() == internal.getFluid());
    }
}
