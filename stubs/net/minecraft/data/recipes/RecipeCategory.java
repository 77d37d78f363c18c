// Stand-in for net.minecraft.data.recipes.RecipeCategory (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.recipes;

/**
 * This enum has fewer constants than the game's.
 */
public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, FOOD, MISC
}
