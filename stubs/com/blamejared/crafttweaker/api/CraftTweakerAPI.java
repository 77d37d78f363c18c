// Stand-in for com.blamejared.crafttweaker.api.CraftTweakerAPI (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api;

import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import com.blamejared.crafttweaker.api.action.base.IAction;

public final class CraftTweakerAPI {
    public static final Logger LOGGER = LogManager.getLogger("CraftTweaker");

    private CraftTweakerAPI() {}

    public static void apply(IAction action) {
        LOGGER.info(action.describe());
        action.apply();
    }

    // Script actions change the recipes of the running game, which the levels' recipe manager holds.
    public static void changeRecipes(UnaryOperator<Stream<RecipeHolder<?>>> change) {
        RecipeManager manager = RecipeManager.HOST;
        manager.replaceRecipes(change.apply(manager.getRecipes().stream()).toList());
    }
}
