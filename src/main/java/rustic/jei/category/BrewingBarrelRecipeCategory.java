/*
 * Shows a brewing barrel recipe in JEI as one input fluid slot and one output fluid slot, each
 * filled with the recipe's fluid and amount. The title and icon come from the brewing barrel
 * block.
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
import rustic.content.crafting.BrewingBarrelRecipe;

/**
 * JEI category for the Brewing Barrel.
 *
 * Layout (110×40):
 *   [Fluid In] → [Fluid Out]
 */
public class BrewingBarrelRecipeCategory extends AbstractRecipeCategory<RecipeHolder<BrewingBarrelRecipe>> {

    /**
     * The type comes from the plugin, so this category and its registered recipes share one JEI
     * type; 110 by 40 is the drawn area in pixels.
     */
    public BrewingBarrelRecipeCategory(IGuiHelper guiHelper,
                                       RecipeType<RecipeHolder<BrewingBarrelRecipe>> type) {
        super(
                type,
                Component.translatable(RusticMachineBlocks.BREWING_BARREL.get().getDescriptionId()),
                guiHelper.createDrawableItemLike(RusticMachineBlocks.BREWING_BARREL.get().asItem()),
                110,
                40
        );
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          RecipeHolder<BrewingBarrelRecipe> holder,
                          IFocusGroup focuses) {
        BrewingBarrelRecipe recipe = holder.value();

        FluidStack inputFluid = recipe.getInput();

        // Input fluid slot
        var inputSlot = builder.addInputSlot(6, 12);
        inputSlot.setStandardSlotBackground();
        // With capacity 1 and no capacity shown, any positive amount fills the whole 16×16 area,
        // so the slot reads as an icon while the tooltip still carries the real amount.
        inputSlot.setFluidRenderer(1, false, 16, 16);
        inputSlot.addFluidStack(inputFluid.getFluid(), inputFluid.getAmount());

        FluidStack outputFluid = recipe.getOutputFluid();

        // Output fluid slot
        var outputSlot = builder.addOutputSlot(84, 12);
        outputSlot.setOutputSlotBackground();
        outputSlot.setFluidRenderer(1, false, 16, 16);
        // Both slots are drawn the same way and differ only in their input or output role, which
        // JEI uses for lookups in each direction.
        outputSlot.addFluidStack(outputFluid.getFluid(), outputFluid.getAmount());
    }
}
