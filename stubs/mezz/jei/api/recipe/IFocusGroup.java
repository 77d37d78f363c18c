// Stand-in for mezz.jei.api.recipe.IFocusGroup (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
