// Stand-in for net.minecraft.data.recipes.SimpleCookingRecipeBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder {
    private final SmeltingRecipe recipe;

    private SimpleCookingRecipeBuilder(SmeltingRecipe recipe) { this.recipe = recipe; }

    // The recipe book tab: food, blocks, or everything else.
    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        String book = category == RecipeCategory.FOOD ? "food" : result.asItem() instanceof BlockItem ? "blocks" : "misc";
        return new SimpleCookingRecipeBuilder(new SmeltingRecipe("", book, ingredient, new ItemStack(result), experience, cookingTime));
    }

    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    /**
     * Saves with no criterion check or advancement; the game's builder throws when none was given.
     */
    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, recipe, null); }
}
