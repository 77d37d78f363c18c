package rustic.crafttweaker;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.action.recipe.ActionAddRecipe;
import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker.api.fluid.IFluidStack;
import com.blamejared.crafttweaker.api.item.IItemStack;
import com.blamejared.crafttweaker.api.recipe.manager.base.IRecipeManager;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;

import org.openzen.zencode.java.ZenCodeGlobals;
import org.openzen.zencode.java.ZenCodeType;

import rustic.content.crafting.EvaporatingBasinRecipe;
import rustic.registry.RusticRegistries;

/**
 * CraftTweaker access for Evaporating Basin recipes.
 *
 * <p>Registered under the {@code evaporatingBasin} global. Provides methods for adding
 * and removing {@link EvaporatingBasinRecipe} entries. Recipes convert an input fluid into an output
 * item.</p>
 *
 * <p>All conversions from CraftTweaker types to vanilla/NeoForge types are performed before the recipe
 * is registered via an {@link ActionAddRecipe} wrapping a {@link RecipeHolder}.</p>
 */
@ZenRegister
@ZenCodeType.Name("mods.rustic.EvaporatingBasinRecipeManager")
public class EvaporatingBasinRecipeManager implements IRecipeManager<EvaporatingBasinRecipe> {

    /**
     * The single shared instance is exposed to scripts as the global "evaporatingBasin".
     */
    @ZenCodeGlobals.Global("evaporatingBasin")
    public static final EvaporatingBasinRecipeManager INSTANCE = new EvaporatingBasinRecipeManager();

    /**
     * Private so that only the global instance exists.
     */
    private EvaporatingBasinRecipeManager() {
    }

    /**
     * Provide the recipe type used by Evaporating Basins. Required by {@link IRecipeManager}.
     *
     * @return registered {@link RecipeType} for evaporating basin recipes
     */
    @Override
    public RecipeType<EvaporatingBasinRecipe> getRecipeType() {
        // Looked up at call time from the deferred registry entry.
        return RusticRegistries.EVAPORATING_BASIN_TYPE.get();
    }

    /**
     * Add an evaporating basin recipe.
     *
     * <p>The supplied fluid input will be converted into the item output.</p>
     *
     * @param name   recipe id name
     * @param output result item produced when fluid is evaporated
     * @param input  input fluid to consume
     */
    @ZenCodeType.Method
    public void add(String name, IItemStack output, IFluidStack input) {
        // The fluid cast assumes CraftTweaker's fluid wrapper holds a NeoForge FluidStack. The
        // amount given is the amount the recipe consumes.
        EvaporatingBasinRecipe recipe = new EvaporatingBasinRecipe((FluidStack) input.getInternal(), output.getInternal());
        // The id is normalised by fixRecipeId, and the add is queued as a CraftTweaker action.
        CraftTweakerAPI.apply(new ActionAddRecipe(this, createHolder(fixRecipeId(name), recipe)));
    }

    /**
     * Remove evaporating basin recipes matching the provided input fluid.
     *
     * <p>Matches on fluid type only (quantity is ignored for matching).</p>
     *
     * @param input fluid stack to match for recipe removal
     */
    @ZenCodeType.Method
    public void removeByInputFluid(IFluidStack input) {
        // The input stack is unwrapped once, outside the predicate.
        FluidStack internal = (FluidStack) input.getInternal();
        // Fluids are compared by reference to the fluid type, so a stack of any amount removes
        // every recipe using that fluid.
        removeMatching(holder -> holder.value().getInput().getFluid() == internal.getFluid());
    }
}
