// Stand-in for net.minecraft.world.item.crafting.RecipeType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = Registry.register(BuiltInRegistries.RECIPE_TYPE, "crafting", simple(ResourceLocation.withDefaultNamespace("crafting")));
    RecipeType<SmeltingRecipe> SMELTING = Registry.register(BuiltInRegistries.RECIPE_TYPE, "smelting", simple(ResourceLocation.withDefaultNamespace("smelting")));

    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<>() {
            @Override public String toString() { return id.toString(); }
        };
    }
}
