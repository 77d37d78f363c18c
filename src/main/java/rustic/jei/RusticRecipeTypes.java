/*
 * Holds the JEI recipe types the plugin registers, one per category. Three are Suppliers built
 * from the mod's deferred vanilla recipe types and read with get() during category registration.
 * The other five are constants created from fixed rustic ids with JEI's recipe-holder type
 * factory.
 */
package rustic.jei;

import java.util.function.Supplier;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

import rustic.content.crafting.BrewingBarrelRecipe;
import rustic.content.crafting.CondenserRecipe;
import rustic.content.crafting.CrushingTubRecipe;
import rustic.content.crafting.EvaporatingBasinRecipe;
import rustic.content.crafting.RecipeNonIngredientReturn;
import rustic.content.crafting.RecipeOliveOil;
import rustic.content.crafting.RecipeVantaOil;
import rustic.registry.RusticRegistries;

/**
 * Static holder only; each id below differs from the others, so JEI can tell the categories apart.
 */
public final class RusticRecipeTypes {

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private RusticRecipeTypes() {}

    /**
     * Custom typed recipes — created from the mod's deferred vanilla recipe types.
     */
    public static final Supplier<RecipeType<RecipeHolder<CrushingTubRecipe>>> CRUSHING_TUB =
            RecipeType.createFromDeferredVanilla(RusticRegistries.CRUSHING_TUB_TYPE);

    /**
     * Same pattern as CRUSHING_TUB: the JEI type comes from the matching deferred entry in
     * RusticRegistries rather than from a fixed id written here.
     */
    public static final Supplier<RecipeType<RecipeHolder<EvaporatingBasinRecipe>>> EVAPORATING_BASIN =
            RecipeType.createFromDeferredVanilla(RusticRegistries.EVAPORATING_BASIN_TYPE);

    public static final Supplier<RecipeType<RecipeHolder<BrewingBarrelRecipe>>> BREWING_BARREL =
            RecipeType.createFromDeferredVanilla(RusticRegistries.BREWING_BARREL_TYPE);

    /**
     * Condenser uses a single CONDENSER_TYPE but is split into two JEI subtypes
     * (simple / advanced) by CondenserRecipe.isAdvanced().
     */
    public static final RecipeType<RecipeHolder<CondenserRecipe>> CONDENSER_SIMPLE =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("rustic", "condenser_simple"));

    /**
     * Has its own id beside CONDENSER_SIMPLE, so advanced condenser recipes get a separate JEI
     * category even though both hold CondenserRecipe.
     */
    public static final RecipeType<RecipeHolder<CondenserRecipe>> CONDENSER_ADVANCED =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("rustic", "condenser_advanced"));

    /**
     * Crafting recipes that are subtypes of the vanilla crafting recipe type.
     */
    public static final RecipeType<RecipeHolder<RecipeNonIngredientReturn>> NON_INGREDIENT_RETURN =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("rustic", "non_ingredient_return"));

    /**
     * The id path here is olive_oiling, not the field name; anything that looks this category up
     * by id must use that path.
     */
    public static final RecipeType<RecipeHolder<RecipeOliveOil>> OLIVE_OIL =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("rustic", "olive_oiling"));

    public static final RecipeType<RecipeHolder<RecipeVantaOil>> VANTA_OIL =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("rustic", "vanta_oiling"));
}
