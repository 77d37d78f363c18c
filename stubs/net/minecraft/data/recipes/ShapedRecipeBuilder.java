// Stand-in for net.minecraft.data.recipes.ShapedRecipeBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

// Unlock criteria only feed recipe advancements, which the stand-in does not write.
public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ItemStack result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private String group = "";

    private ShapedRecipeBuilder(RecipeCategory category, ItemStack result) {
        this.category = category;
        this.result = result;
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return shaped(category, result, 1); }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new ShapedRecipeBuilder(category, new ItemStack(result, count)); }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemStack result) { return new ShapedRecipeBuilder(category, result); }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { return define(symbol, Ingredient.of(item)); }
    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        // Here a space symbol is accepted, and a repeated symbol replaces the earlier ingredient
        // before the throw; the game's builder rejects both before storing.
        if (key.put(symbol, ingredient) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) { rows.add(row); return this; }
    /**
     * The criterion is dropped, and save never checks that one was given; the game's builder
     * throws on save without one.
     */
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    public ShapedRecipeBuilder group(String group) { this.group = group; return this; }

    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, new ShapedRecipe(group, bookCategory(category), ShapedRecipePattern.of(key, rows), result), null);
    }

    static CraftingBookCategory bookCategory(RecipeCategory category) { return category == RecipeCategory.BUILDING_BLOCKS ? CraftingBookCategory.BUILDING : CraftingBookCategory.MISC; }
}
