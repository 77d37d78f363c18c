// Stand-in for com.blamejared.crafttweaker.api.recipe.manager.base.IRecipeManager (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.recipe.manager.base;

import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.action.base.IAction;

public interface IRecipeManager<T extends Recipe<?>> {
    RecipeType<T> getRecipeType();

    // Script recipes live in the crafttweaker namespace; characters a path may not hold become '.'.
    default ResourceLocation fixRecipeId(String name) {
        return ResourceLocation.fromNamespaceAndPath("crafttweaker", name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_./-]", "."));
    }

    default RecipeHolder<T> createHolder(ResourceLocation id, T recipe) { return new RecipeHolder<>(id, recipe); }

    @SuppressWarnings("unchecked")
    default void removeMatching(Predicate<RecipeHolder<T>> predicate) {
        CraftTweakerAPI.apply(new IAction() {
            @Override public void apply() { CraftTweakerAPI.changeRecipes(all -> all.filter(h -> h.value().getType() != getRecipeType() || !predicate.test((RecipeHolder<T>) h))); }
            @Override public String describe() { return "Removing matching " + getRecipeType() + " recipes"; }
        });
    }
}
