/*
 * Shows a crushing tub recipe in JEI with one input slot filled from the recipe's ingredient and
 * an output fluid slot. A byproduct slot is added only when the recipe has one. Title and icon
 * come from the crushing tub block.
 */
package rustic.jei.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.CrushingTubRecipe;

/**
 * JEI category for the Crushing Tub.
 *
 * Layout (120 × 40):
 *   [Input Item] → [Fluid Out] [Byproduct]
 */
public class CrushingTubRecipeCategory extends AbstractRecipeCategory<RecipeHolder<CrushingTubRecipe>> {

    /**
     * The 120 px width leaves room for the byproduct slot at x=96.
     */
    public CrushingTubRecipeCategory(IGuiHelper guiHelper,
                                     RecipeType<RecipeHolder<CrushingTubRecipe>> type) {
        super(
                type,
                Component.translatable(RusticMachineBlocks.CRUSHING_TUB.get().getDescriptionId()),
                guiHelper.createDrawableItemLike(RusticMachineBlocks.CRUSHING_TUB.get().asItem()),
                120,
                40
        );
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          RecipeHolder<CrushingTubRecipe> holder,
                          IFocusGroup focuses) {
        CrushingTubRecipe recipe = holder.value();

        // Input item
        var inputSlot = builder.addInputSlot(2, 12);
        inputSlot.setStandardSlotBackground();
        // The input is an ingredient, so every item it matches is offered in the slot.
        inputSlot.addIngredients(recipe.getInput());

        // Output fluid
        FluidStack fluid = recipe.getFluid();
        var fluidSlot = builder.addOutputSlot(52, 12);
        fluidSlot.setOutputSlotBackground();
        fluidSlot.setFluidRenderer(1, false, 16, 16);
        // Capacity 1 with no capacity shown draws any positive amount as a full 16×16 fluid area;
        // the amount is still passed on.
        fluidSlot.addFluidStack(fluid.getFluid(), fluid.getAmount());

        // Optional byproduct
        ItemStack byproduct = recipe.getByproduct();
        // An empty byproduct stack adds no slot at all, so recipes without one show only the input
        // and the fluid.
        if (!byproduct.isEmpty()) {
            var byproductSlot = builder.addOutputSlot(96, 12);
            byproductSlot.setOutputSlotBackground();
            byproductSlot.addItemStack(byproduct);
        }
    }
}
