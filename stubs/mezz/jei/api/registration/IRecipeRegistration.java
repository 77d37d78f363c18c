// Stand-in for mezz.jei.api.registration.IRecipeRegistration (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> type, List<T> recipes);
}
