/*
 * Shows a RecipeNonIngredientReturn crafting recipe in JEI as a four-wide grid of ingredient slots
 * with the result on the right, marked shapeless. No machine makes these, so the title comes from
 * a translation key and the icon is a glass bottle, and the plugin registers no catalyst for this
 * category.
 */
package rustic.jei.category;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;

import rustic.content.crafting.RecipeNonIngredientReturn;

/**
 * JEI category for shapeless crafting recipes of type RecipeNonIngredientReturn.
 *
 * Layout (120 × 70):
 *   [Ingredients, four per row] → [Output]
 */
public class NonIngredientReturnRecipeCategory extends AbstractRecipeCategory<RecipeHolder<RecipeNonIngredientReturn>> {
    /**
     * A height of 70 px fits three rows of the ingredient grid.
     */
    public NonIngredientReturnRecipeCategory(IGuiHelper guiHelper,
                                     RecipeType<RecipeHolder<RecipeNonIngredientReturn>> type) {
        super(
                type,
                Component.translatable("jei.rustic.non_ingredient_return"),
                guiHelper.createDrawableItemLike(Items.GLASS_BOTTLE),
                120,
                70
        );
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          RecipeHolder<RecipeNonIngredientReturn> holder,
                          IFocusGroup focuses) {
        RecipeNonIngredientReturn recipe = holder.value();

        // Ingredient grid
        List<Ingredient> ings = recipe.getIngredients();
        for (int i = 0; i < ings.size(); i++) {
            // Four columns 20 pixels apart from x=4; index 5 lands at (24, 32). The third row, for
            // up to nine ingredients, ends at y=70, the category's height.
            int gx = 4 + (i % 4) * 20;
            int gy = 12  + (i / 4) * 20;
            var slot = builder.addInputSlot(gx, gy);
            slot.setStandardSlotBackground();
            slot.addIngredients(ings.get(i));
        }
        // Output
        ItemStack result = recipe.getResultItem(null);
        // x=100 sits past the fourth column, which ends at 82, on the first row's y.
        var outputSlot = builder.addOutputSlot(100, 12);
        outputSlot.setOutputSlotBackground();
        outputSlot.addItemStack(result);
        // Marks the layout shapeless so JEI shows that slot positions don't matter; the grid
        // simply follows the recipe's ingredient order.
        builder.setShapeless();
    }
}
