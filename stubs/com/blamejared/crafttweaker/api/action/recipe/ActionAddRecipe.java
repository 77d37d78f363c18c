// Stand-in for com.blamejared.crafttweaker.api.action.recipe.ActionAddRecipe (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.action.recipe;

import java.util.stream.Stream;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.action.base.IAction;
import com.blamejared.crafttweaker.api.recipe.manager.base.IRecipeManager;

public class ActionAddRecipe<T extends Recipe<?>> implements IAction {
    private final IRecipeManager<? super T> manager;
    private final RecipeHolder<T> holder;

    public ActionAddRecipe(IRecipeManager<? super T> manager, RecipeHolder<T> holder) { this.manager = manager; this.holder = holder; }

    @Override public void apply() { CraftTweakerAPI.changeRecipes(all -> Stream.concat(all, Stream.of(holder))); }
    @Override public String describe() { return "Adding " + manager.getRecipeType() + " recipe " + holder.id(); }
}
