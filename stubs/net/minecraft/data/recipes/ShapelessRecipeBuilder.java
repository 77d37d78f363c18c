// Stand-in for net.minecraft.data.recipes.ShapelessRecipeBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
    private final RecipeCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients = NonNullList.create();
    private String group = "";

    private ShapelessRecipeBuilder(RecipeCategory category, ItemStack result) {
        this.category = category;
        this.result = result;
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return shapeless(category, result, 1); }
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, new ItemStack(result, count)); }

    public ShapelessRecipeBuilder requires(ItemLike item) { ingredients.add(Ingredient.of(item)); return this; }
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    public ShapelessRecipeBuilder group(String group) { this.group = group; return this; }

    /**
     * Saves with no unlock-criterion check and no advancement; the game's builder throws if
     * unlockedBy was never called.
     */
    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, new ShapelessRecipe(group, ShapedRecipeBuilder.bookCategory(category), result, ingredients), null);
    }
}
