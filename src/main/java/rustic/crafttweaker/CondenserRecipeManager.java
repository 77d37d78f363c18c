package rustic.crafttweaker;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.action.recipe.ActionAddRecipe;
import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker.api.fluid.IFluidStack;
import com.blamejared.crafttweaker.api.ingredient.IIngredient;
import com.blamejared.crafttweaker.api.item.IItemStack;
import com.blamejared.crafttweaker.api.recipe.manager.base.IRecipeManager;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;

import org.openzen.zencode.java.ZenCodeGlobals;
import org.openzen.zencode.java.ZenCodeType;

import rustic.content.crafting.CondenserRecipe;
import rustic.registry.RusticRegistries;

/**
 * CraftTweaker access for Rustic Condenser recipes.
 *
 * <p>Registered under the {@code condenser} global and provides methods for adding and
 * removing {@link CondenserRecipe} entries. Recipes may be added in basic or advanced form; the
 * advanced variant includes an additional modifier ingredient and marks the recipe as advanced.</p>
 *
 * <p>The manager converts {@link IItemStack}, {@link IFluidStack} and {@link IIngredient} instances
 * supplied by CraftTweaker to vanilla/NeoForge objects expected by the recipe system, and
 * constructs a {@link RecipeHolder} for registration via {@link ActionAddRecipe}.</p>
 */
@ZenRegister
@ZenCodeType.Name("mods.rustic.CondenserRecipeManager")
public class CondenserRecipeManager implements IRecipeManager<CondenserRecipe> {

    /**
     * The single shared instance is exposed to scripts as the global "condenser"; scripts reach
     * this manager only through it.
     */
    @ZenCodeGlobals.Global("condenser")
    public static final CondenserRecipeManager INSTANCE = new CondenserRecipeManager();

    /**
     * Private so that no second manager can be created beside the global instance.
     */
    private CondenserRecipeManager() {
    }

    /**
     * Provide the recipe type used for Condenser recipes. Required by {@link IRecipeManager}.
     *
     * @return the registered {@link RecipeType} for condenser recipes
     */
    @Override
    public RecipeType<CondenserRecipe> getRecipeType() {
        // Resolved on each call rather than cached, so the deferred registry entry is read only
        // once it is populated.
        return RusticRegistries.CONDENSER_TYPE.get();
    }

    /**
     * Add a basic Condenser recipe.
     *
     * <p>This variant adds a non-advanced recipe (no modifier ingredient). The provided inputs are
     * converted to vanilla ingredients and a {@link CondenserRecipe} is created with the advanced
     * flag disabled.</p>
     *
     * @param name   recipe id name
     * @param result item result produced when the recipe completes
     * @param inputs array of input ingredients
     * @param bottle bottle item of the recipe
     * @param water  fluid consumed by the recipe
     * @param time   craft time in ticks
     */
    @ZenCodeType.Method
    public void add(String name, IItemStack result, IIngredient[] inputs, IItemStack bottle,
                    IFluidStack water, int time) {
        // Passing null as the modifier makes addRecipe build a non-advanced recipe with an empty
        // modifier ingredient.
        addRecipe(name, result, inputs, bottle, water, time, null);
    }

    /**
     * Add an advanced Condenser recipe.
     *
     * <p>Accepts an extra modifier {@link IIngredient}. When a non-empty modifier is supplied the
     * recipe is created as an advanced condenser recipe.</p>
     *
     * @param name     recipe id name
     * @param result   item result
     * @param inputs   array of input ingredients
     * @param bottle   bottle item of the recipe
     * @param water    fluid consumed
     * @param time     craft time in ticks
     * @param modifier modifier ingredient enabling the advanced condenser variant
     */
    @ZenCodeType.Method
    public void addAdvanced(String name, IItemStack result, IIngredient[] inputs, IItemStack bottle,
                            IFluidStack water, int time, IIngredient modifier) {
        // A null or empty modifier here still yields a basic recipe; only a non-empty one sets the
        // advanced flag.
        addRecipe(name, result, inputs, bottle, water, time, modifier);
    }

    /**
     * Shared by both add variants. The advanced flag is derived from the modifier alone, so the
     * flag and the modifier ingredient can never disagree.
     */
    private void addRecipe(String name, IItemStack result, IIngredient[] inputs, IItemStack bottle,
                           IFluidStack fluidInput, int time, IIngredient modifier) {
        // The null check must come first, because isEmpty is called on the modifier itself.
        boolean advanced = modifier != null && !modifier.isEmpty();
        // Ingredient.EMPTY stands in for "no modifier" so the recipe never holds a null
        // ingredient.
        Ingredient modifierIngredient = advanced ? modifier.asVanillaIngredient() : Ingredient.EMPTY;
        // The order of the inputs array is kept in the list. An empty array gives a recipe with no
        // item inputs.
        List<Ingredient> ingredients = Arrays.stream(inputs)
                .map(IIngredient::asVanillaIngredient)
                .toList();
        // The fluid cast assumes CraftTweaker's fluid wrapper holds a NeoForge FluidStack; any
        // other internal type fails here with ClassCastException.
        CondenserRecipe recipe = new CondenserRecipe(advanced, modifierIngredient, ingredients,
                (FluidStack) fluidInput.getInternal(), bottle.getInternal(), result.getInternal(), time);
        // fixRecipeId normalises the script name into a recipe id, and the add is queued as a
        // CraftTweaker action rather than inserted directly.
        CraftTweakerAPI.apply(new ActionAddRecipe(this, createHolder(fixRecipeId(name), recipe)));
    }

    /**
     * Remove Condenser recipes that produce the specified item output.
     *
     * <p>This will remove any registered {@link CondenserRecipe} whose result is the same item as
     * the provided {@link IItemStack}.</p>
     *
     * @param output item to match against recipe results for removal
     */
    @ZenCodeType.Method
    public void removeByOutput(IItemStack output) {
        // The stack is unwrapped once, outside the predicate, instead of on every recipe tested.
        ItemStack internal = output.getInternal();
        // Matching uses isSameItem, so count and components are ignored and every recipe yielding
        // that item is removed. Passing null as the registry lookup relies on getResultItem not
        // needing one.
        removeMatching(holder -> ItemStack.isSameItem(holder.value().getResultItem(null), internal));
    }
}
