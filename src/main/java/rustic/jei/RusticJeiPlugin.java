/*
 * Connects the mod's machine and crafting recipes to JEI. registerCategories builds eight recipe
 * categories and stores their JEI recipe types in fields. registerRecipes pulls recipes from the
 * client level's recipe manager and files each list under one of those types.
 * registerRecipeCatalysts ties five machine block items to their categories. The two later methods
 * read the type fields set in registerCategories, so they rely on JEI calling registerCategories
 * first. Condenser recipes share one vanilla type and are split in two here, and three crafting
 * recipe classes are picked out of the vanilla crafting list by class.
 */
package rustic.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.BrewingBarrelRecipe;
import rustic.content.crafting.CondenserRecipe;
import rustic.content.crafting.CrushingTubRecipe;
import rustic.content.crafting.EvaporatingBasinRecipe;
import rustic.content.crafting.RecipeNonIngredientReturn;
import rustic.content.crafting.RecipeOliveOil;
import rustic.content.crafting.RecipeVantaOil;
import rustic.jei.category.BrewingBarrelRecipeCategory;
import rustic.jei.category.CondenserRecipeCategory;
import rustic.jei.category.CrushingTubRecipeCategory;
import rustic.jei.category.EvaporatingBasinRecipeCategory;
import rustic.jei.category.NonIngredientReturnRecipeCategory;
import rustic.jei.category.OliveOilRecipeCategory;
import rustic.jei.category.VantaOilRecipeCategory;
import rustic.registry.RusticRegistries;

@JeiPlugin
public class RusticJeiPlugin implements IModPlugin {

    /**
     * Identifier JEI uses for this plugin, rustic:rustic; it is separate from the recipe type ids
     * in RusticRecipeTypes.
     */
    private static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath("rustic", "rustic");

    /**
     * Each type field is null until registerCategories assigns it. registerRecipes and
     * registerRecipeCatalysts pass these same objects back to JEI, so each category's recipes and
     * catalysts are keyed by the very type it was registered with.
     */
    private RecipeType<RecipeHolder<CrushingTubRecipe>> crushingTubType;
    private RecipeType<RecipeHolder<EvaporatingBasinRecipe>> evaporatingBasinType;
    private RecipeType<RecipeHolder<BrewingBarrelRecipe>> brewingBarrelType;
    /**
     * Two JEI types over the same recipe class; registerRecipes decides which one each condenser
     * recipe lands in.
     */
    private RecipeType<RecipeHolder<CondenserRecipe>> condenserSimpleType;
    private RecipeType<RecipeHolder<CondenserRecipe>> condenserAdvancedType;
    private RecipeType<RecipeHolder<RecipeNonIngredientReturn>> nonIngredientReturnType;
    private RecipeType<RecipeHolder<RecipeOliveOil>> oliveOilType;
    private RecipeType<RecipeHolder<RecipeVantaOil>> vantaOilType;

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // One GUI helper is shared by all eight categories for building their icons.
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();

        // Resolve recipe types
        crushingTubType = RusticRecipeTypes.CRUSHING_TUB.get();
        evaporatingBasinType = RusticRecipeTypes.EVAPORATING_BASIN.get();
        brewingBarrelType = RusticRecipeTypes.BREWING_BARREL.get();
        // From here on the types are plain constants, not Suppliers; only the three above wrap the
        // mod's deferred vanilla recipe types and need get().
        condenserSimpleType = RusticRecipeTypes.CONDENSER_SIMPLE;
        condenserAdvancedType = RusticRecipeTypes.CONDENSER_ADVANCED;
        nonIngredientReturnType = RusticRecipeTypes.NON_INGREDIENT_RETURN;
        oliveOilType = RusticRecipeTypes.OLIVE_OIL;
        vantaOilType = RusticRecipeTypes.VANTA_OIL;

        // The condenser category is built twice from one class; its boolean picks the advanced
        // block for title and icon and adds the modifier slot. Each category is bound to the type
        // field it will later be filled under.
        registration.addRecipeCategories(
                new CrushingTubRecipeCategory(guiHelper, crushingTubType),
                new EvaporatingBasinRecipeCategory(guiHelper, evaporatingBasinType),
                new BrewingBarrelRecipeCategory(guiHelper, brewingBarrelType),
                new CondenserRecipeCategory(guiHelper, condenserSimpleType, false),
                new CondenserRecipeCategory(guiHelper, condenserAdvancedType, true),
                new NonIngredientReturnRecipeCategory(guiHelper, nonIngredientReturnType),
                new OliveOilRecipeCategory(guiHelper, oliveOilType),
                new VantaOilRecipeCategory(guiHelper, vantaOilType)
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Needs a loaded client level, because every recipe list below comes from that level's
        // recipe manager.
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();

        // Custom typed recipes
        registration.addRecipes(crushingTubType,
                recipeManager.getAllRecipesFor(RusticRegistries.CRUSHING_TUB_TYPE.get()));

        registration.addRecipes(evaporatingBasinType,
                recipeManager.getAllRecipesFor(RusticRegistries.EVAPORATING_BASIN_TYPE.get()));

        registration.addRecipes(brewingBarrelType,
                recipeManager.getAllRecipesFor(RusticRegistries.BREWING_BARREL_TYPE.get()));

        // Condenser recipes split into simple/advanced by CondenserRecipe.isAdvanced()
        List<RecipeHolder<CondenserRecipe>> allCondenser =
                recipeManager.getAllRecipesFor(RusticRegistries.CONDENSER_TYPE.get());

        // The two predicates are exact opposites, so each condenser recipe appears in exactly one
        // category. With three recipes of which one is advanced, two go to the simple list and one
        // to the advanced list.
        registration.addRecipes(condenserSimpleType,
                allCondenser.stream().filter(r -> !r.value().isAdvanced()).toList());

        registration.addRecipes(condenserAdvancedType,
                allCondenser.stream().filter(r -> r.value().isAdvanced()).toList());

        // Vanilla crafting subtypes
        List<RecipeHolder<CraftingRecipe>> allCrafting =
                recipeManager.getAllRecipesFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING);

        // The vanilla crafting list is fetched once and filtered three times; a recipe that is of
        // none of these three classes is left out of all three categories.
        registration.addRecipes(nonIngredientReturnType,
                filterCrafting(allCrafting, RecipeNonIngredientReturn.class));

        registration.addRecipes(oliveOilType,
                filterCrafting(allCrafting, RecipeOliveOil.class));

        registration.addRecipes(vantaOilType,
                filterCrafting(allCrafting, RecipeVantaOil.class));
    }

    /**
     * Keeps, in list order, the holders whose recipe is an instance of type, subclasses included;
     * an empty input gives an empty list. The cast through RecipeHolder<?> is unchecked, but
     * isInstance has already checked the value, so each returned holder does hold a T.
     * Stream.toList returns an unmodifiable list.
     */
    private static <T extends CraftingRecipe> List<RecipeHolder<T>> filterCrafting(
            List<RecipeHolder<CraftingRecipe>> all, Class<T> type) {
        return all.stream()
                .filter(holder -> type.isInstance(holder.value()))
                .map(holder -> (RecipeHolder<T>) (RecipeHolder<?>) holder)
                .toList();
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Only the five machine categories get a catalyst; the three crafting-subtype categories
        // are registered without one.
        registration.addRecipeCatalyst(RusticMachineBlocks.CRUSHING_TUB.get().asItem(), crushingTubType);
        registration.addRecipeCatalyst(RusticMachineBlocks.EVAPORATING_BASIN.get().asItem(), evaporatingBasinType);
        registration.addRecipeCatalyst(RusticMachineBlocks.BREWING_BARREL.get().asItem(), brewingBarrelType);
        // Each condenser block points at its own type, matching the isAdvanced split in
        // registerRecipes.
        registration.addRecipeCatalyst(RusticMachineBlocks.CONDENSER.get().asItem(), condenserSimpleType);
        registration.addRecipeCatalyst(RusticMachineBlocks.CONDENSER_ADVANCED.get().asItem(), condenserAdvancedType);
    }
}
