// Stand-in for net.minecraft.data.recipes.RecipeOutput (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

import java.util.Arrays;
import java.util.stream.Stream;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.conditions.ICondition;

public interface RecipeOutput {
    void accept(ResourceLocation id, Recipe<?> recipe, AdvancementHolder advancement, ICondition... conditions);

    default void accept(ResourceLocation id, Recipe<?> recipe, AdvancementHolder advancement) { accept(id, recipe, advancement, new ICondition[0]); }

    // Every recipe accepted through the result also carries these load conditions.
    default RecipeOutput withConditions(ICondition... conditions) {
        return (id, recipe, advancement, more) -> accept(id, recipe, advancement, Stream.concat(Arrays.stream(conditions), Arrays.stream(more)).toArray(ICondition[]::new));
    }
}
