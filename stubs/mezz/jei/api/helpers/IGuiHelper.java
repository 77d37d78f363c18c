// Stand-in for mezz.jei.api.helpers.IGuiHelper (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.helpers;

import net.minecraft.world.level.ItemLike;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

public interface IGuiHelper {
    IDrawable createDrawableItemLike(ItemLike item);
    <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient);
}
