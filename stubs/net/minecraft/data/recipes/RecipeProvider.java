// Stand-in for net.minecraft.data.recipes.RecipeProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.ICondition;

// Each recipe is written through its serializer's codec, with its load conditions under "neoforge:conditions".
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    @Override
    public CompletableFuture<?> run(CachedOutput out) {
        Set<Object> ids = new HashSet<>();
        return registries.thenAccept(provider -> buildRecipes((id, recipe, advancement, conditions) -> {
            if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
            JsonObject json = Recipe.CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow().getAsJsonObject();
            if (conditions.length > 0) json.add(ICondition.DEFAULT_CONDITIONS_KEY, ICondition.CODEC.listOf().encodeStart(JsonOps.INSTANCE, List.of(conditions)).getOrThrow());
            // Only the recipe file is written; the game's provider also saves each recipe's unlock
            // advancement.
            DataProvider.saveStable(out, json, paths.json(id));
        }));
    }

    @Override public String getName() { return "Recipes"; }

    /**
     * Both overloads return an empty criterion, whereas the game's builds an inventory-changed
     * trigger for the item or tag.
     */
    protected static Criterion<?> has(ItemLike item) { return new Criterion<>(); }
    protected static Criterion<?> has(TagKey<Item> tag) { return new Criterion<>(); }
    protected static String getHasName(ItemLike item) { return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }
}
