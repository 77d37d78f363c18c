// Stand-in for net.minecraft.data.recipes.RecipeProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.google.gson.*;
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

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    // Each recipe is written through its serializer's codec, with its load conditions under "neoforge:conditions".
    @Override
    public CompletableFuture<?> run(CachedOutput out) {
        return registries.thenCompose(provider -> {
            Set<Object> ids = new HashSet<>();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            buildRecipes((id, recipe, advancement, conditions) -> {
                if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                JsonObject json = Recipe.CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow().getAsJsonObject();
                if (conditions.length > 0) {
                    JsonArray array = new JsonArray();
                    for (ICondition c : conditions) array.add(ICondition.CODEC.encodeStart(JsonOps.INSTANCE, c).getOrThrow());
                    json.add(ICondition.DEFAULT_CONDITIONS_KEY, array);
                }
                writes.add(DataProvider.saveStable(out, json, paths.json(id)));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Recipes"; }

    protected static Criterion<?> has(ItemLike item) { return new Criterion<>(); }
    protected static Criterion<?> has(TagKey<Item> tag) { return new Criterion<>(); }
    protected static String getHasName(ItemLike item) { return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }
}
