// Stand-in for mezz.jei.api.ingredients.IIngredientType (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
