// Stand-in for mezz.jei.api.recipe.category.AbstractRecipeCategory (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.recipe.category;

import net.minecraft.network.chat.Component;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.RecipeType;

public abstract class AbstractRecipeCategory<T> implements IRecipeCategory<T> {
    private final RecipeType<T> type;
    private final Component title;
    private final IDrawable icon;
    private final int width, height;

    protected AbstractRecipeCategory(RecipeType<T> type, Component title, IDrawable icon, int width, int height) {
        this.type = type; this.title = title; this.icon = icon; this.width = width; this.height = height;
    }

    @Override public RecipeType<T> getRecipeType() { return type; }
    @Override public Component getTitle() { return title; }
    @Override public IDrawable getIcon() { return icon; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
}
