// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.recipe;

/**
 * Has only INPUT and OUTPUT, while JEI also has CATALYST and RENDER_ONLY.
 */
public enum RecipeIngredientRole { INPUT, OUTPUT }
