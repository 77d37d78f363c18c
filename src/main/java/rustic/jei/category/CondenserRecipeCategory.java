/*
 * Lays out a condenser recipe in JEI for either the simple or the advanced condenser, chosen once
 * by the constructor flag. The fluid and bottle slots fill the left column, and the advanced
 * variant adds a modifier slot beneath them. The recipe's ingredients fill a grid three wide
 * starting at x=50, and the result sits on the right. The same recipe class serves both variants;
 * the plugin decides which recipes reach which instance.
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
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.CondenserRecipe;

/**
 * JEI category for the Condenser / Advanced Condenser.
 *
 * Layout (150 × 80):
 *   Left column: [Fluid], [Bottle slot], and for advanced only [Modifier] below the bottle.
 *   Ingredient grid (three per row) in the middle, [Output slot] on the right.
 */
public class CondenserRecipeCategory
        extends AbstractRecipeCategory<RecipeHolder<CondenserRecipe>> {

    /**
     * Fixed at construction; it picks the block for title and icon and decides whether setRecipe
     * adds the modifier slot.
     */
    private final boolean advanced;

    public CondenserRecipeCategory(IGuiHelper guiHelper,
                                   RecipeType<RecipeHolder<CondenserRecipe>> type,
                                   boolean advanced) {
        // The same ternary appears twice, so title and icon always come from the same block.
        super(
                type,
                Component.translatable((advanced
                        ? RusticMachineBlocks.CONDENSER_ADVANCED
                        : RusticMachineBlocks.CONDENSER).get().getDescriptionId()),
                guiHelper.createDrawableItemLike((advanced
                        ? RusticMachineBlocks.CONDENSER_ADVANCED
                        : RusticMachineBlocks.CONDENSER).get().asItem()),
                150,
                80
        );
        this.advanced = advanced;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          RecipeHolder<CondenserRecipe> holder,
                          IFocusGroup focuses) {
        CondenserRecipe recipe = holder.value();

        // Fluid input
        FluidStack fluid = recipe.getFluid();
        var fluidSlot = builder.addInputSlot(6, 8);
        fluidSlot.setStandardSlotBackground();
        fluidSlot.setFluidRenderer(1, false, 16, 16);
        fluidSlot.addFluidStack(fluid.getFluid(), fluid.getAmount());

        // Bottle input
        var bottleSlot = builder.addInputSlot(6, 30);
        bottleSlot.setStandardSlotBackground();
        // The bottle is a fixed item stack rather than an ingredient, so only that one item is
        // shown.
        bottleSlot.addItemStack(recipe.getBottle());

        // Modifier slot (advanced only — shown below bottle)
        if (advanced) {
            // The slot is added even when the recipe has no modifier, so every advanced layout
            // keeps the same shape, with an empty slot where needed.
            var modSlot = builder.addInputSlot(6, 52);
            modSlot.setStandardSlotBackground();
            Ingredient mod = recipe.getModifier();
            // A null or empty modifier leaves the slot blank instead of passing nothing to JEI.
            if (mod != null && !mod.isEmpty()) {
                modSlot.addIngredients(mod);
            }
        }

        // Ingredient grid — three slots per row
        List<Ingredient> ings = recipe.getIngredients();
        for (int i = 0; i < ings.size(); i++) {
            // Column is i mod 3 and row is i div 3, 20 px apart; index 4 lands at (70, 28) and
            // index 7 at (70, 48).
            int gx = 50 + (i % 3) * 20;
            int gy = 8  + (i / 3) * 20;
            var slot = builder.addInputSlot(gx, gy);
            slot.setStandardSlotBackground();
            slot.addIngredients(ings.get(i));
        }

        // Output
        ItemStack result = recipe.getResultItem(null);
        // Output at x=124 clears the grid, whose third column ends at 108, and shares the bottle's
        // row.
        var outputSlot = builder.addOutputSlot(124, 30);
        outputSlot.setOutputSlotBackground();
        outputSlot.addItemStack(result);
    }
}
