// Stand-in for mezz.jei.api.recipe.RecipeType (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.recipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
    public ResourceLocation getUid() { return uid; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) { return new RecipeType<>(uid, (Class) RecipeHolder.class); }
    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createFromVanilla(net.minecraft.world.item.crafting.RecipeType<R> type) { return createRecipeHolderType(BuiltInRegistries.RECIPE_TYPE.getKey(type)); }
    public static <R extends Recipe<?>> Supplier<RecipeType<RecipeHolder<R>>> createFromDeferredVanilla(Supplier<net.minecraft.world.item.crafting.RecipeType<R>> type) { return () -> createFromVanilla(type.get()); }
}
