// Stand-in for net.minecraft.data.recipes.SimpleCookingRecipeBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder {
    private final RecipeCategory category;
    private final Ingredient ingredient;
    private final ItemLike result;
    private final float experience;
    private final int cookingTime;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private SimpleCookingRecipeBuilder(RecipeCategory category, Ingredient ingredient, ItemLike result, float experience, int cookingTime) {
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, ingredient, result, experience, cookingTime);
    }

    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }

    // The recipe book tab: food, blocks, or everything else.
    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        String book = category == RecipeCategory.FOOD ? "food" : result.asItem() instanceof BlockItem ? "blocks" : "misc";
        output.accept(id, new SmeltingRecipe("", book, ingredient, new ItemStack(result), experience, cookingTime), null);
    }
}
