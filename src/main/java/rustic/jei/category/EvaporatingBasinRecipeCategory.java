/*
 * Shows an evaporating basin recipe in JEI as an input fluid slot on the left and an output item
 * slot on the right, with title and icon from the evaporating basin block.
 */
package rustic.jei.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.EvaporatingBasinRecipe;

/**
 * JEI category for the Evaporating Basin.
 *
 * Layout (110×40):
 *   [Fluid In] → [Item Out]
 */
public class EvaporatingBasinRecipeCategory extends AbstractRecipeCategory<RecipeHolder<EvaporatingBasinRecipe>> {

    /**
     * The type is handed in by the plugin, which registers recipes under the same object.
     */
    public EvaporatingBasinRecipeCategory(IGuiHelper guiHelper,
                                          RecipeType<RecipeHolder<EvaporatingBasinRecipe>> type) {
        super(
                type,
                Component.translatable(RusticMachineBlocks.EVAPORATING_BASIN.get().getDescriptionId()),
                guiHelper.createDrawableItemLike(RusticMachineBlocks.EVAPORATING_BASIN.get().asItem()),
                110,
                40
        );
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          RecipeHolder<EvaporatingBasinRecipe> holder,
                          IFocusGroup focuses) {
        EvaporatingBasinRecipe recipe = holder.value();

        // Input fluid
        FluidStack input = recipe.getInput();
        var inSlot = builder.addInputSlot(6, 12);
        inSlot.setStandardSlotBackground();
        inSlot.setFluidRenderer(1, false, 16, 16);
        // The full amount is kept so the tooltip shows how much fluid one result needs; capacity 1
        // draws any positive amount as a full area.
        inSlot.addFluidStack(input.getFluid(), input.getAmount());

        // Output item
        var outSlot = builder.addOutputSlot(84, 12);
        outSlot.setOutputSlotBackground();
        // The output is added as a fixed item stack, so only that one item and count are shown.
        outSlot.addItemStack(recipe.getOutput());
    }
}
