/*
 * Registers the recipe types and JSON serializers for the crushing tub, evaporating basin,
 * condenser and brewing barrel through two deferred registers, and both must be attached to the
 * mod event bus. Each machine pairs a type, used when looking up matching recipes, with a
 * serializer that parses recipe files, and each pair shares one path name so that the two stay
 * linked.
 */
package rustic.common.registry;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rustic.Rustic;
import rustic.common.crafting.BrewingBarrelRecipe;
import rustic.common.crafting.CondenserRecipe;
import rustic.common.crafting.CrushingTubRecipe;
import rustic.common.crafting.EvaporatingBasinRecipe;

@SuppressWarnings({"unused"})
public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.RECIPE_TYPES, "rustic");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "rustic");

    // RecipeType.simple makes a type whose toString is the id given here, so that id repeats the
    // registry name; the field says crushing tub, but recipes refer to the path "crushing".
    public static final RegistryObject<RecipeType<CrushingTubRecipe>> CRUSHING_TUB_TYPE =
            RECIPE_TYPES.register("crushing", () -> RecipeType.simple(Rustic.location("crushing")));

    // Registered under the same path as its type, so a recipe file naming rustic:crushing as its
    // type is parsed by CrushingTubRecipe.Serializer; renaming only one of the pair splits them
    // apart.
    public static final RegistryObject<RecipeSerializer<CrushingTubRecipe>> CRUSHING_TUB_SERIALIZER =
            RECIPE_SERIALIZERS.register("crushing", CrushingTubRecipe.Serializer::new);

    // Evaporating
    public static final RegistryObject<RecipeType<EvaporatingBasinRecipe>> EVAPORATING_TYPE =
            RECIPE_TYPES.register("evaporating", () -> RecipeType.simple(Rustic.location("evaporating")));
    public static final RegistryObject<RecipeSerializer<EvaporatingBasinRecipe>> EVAPORATING_SERIALIZER =
            RECIPE_SERIALIZERS.register("evaporating", EvaporatingBasinRecipe.Serializer::new);

    // Condensing (Condenser)
    public static final RegistryObject<RecipeType<CondenserRecipe>> CONDENSER_TYPE =
            RECIPE_TYPES.register("condensing", () -> RecipeType.simple(Rustic.location("condensing")));
    public static final RegistryObject<RecipeSerializer<CondenserRecipe>> CONDENSER_SERIALIZER =
            RECIPE_SERIALIZERS.register("condensing", CondenserRecipe.Serializer::new);

    // Brewing (Brewing Barrel)
    public static final RegistryObject<RecipeType<BrewingBarrelRecipe>> BREWING_TYPE =
            RECIPE_TYPES.register("brewing", () -> RecipeType.simple(Rustic.location("brewing")));
    public static final RegistryObject<RecipeSerializer<BrewingBarrelRecipe>> BREWING_SERIALIZER =
            RECIPE_SERIALIZERS.register("brewing", BrewingBarrelRecipe.Serializer::new);
}
