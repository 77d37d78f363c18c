/*
 * Describes to JEI how an olive oil recipe is shown, as a 110 by 40 panel with two input slots and
 * one output slot in a row at y 12. The constructor gives JEI the translated title and an icon
 * drawn from a 1000 mB olive oil stack. JEI then calls setRecipe for each recipe holder to place
 * the slots.
 */
package rustic.jei.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.neoforge.NeoForgeTypes;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.crafting.RecipeOliveOil;
import rustic.content.fluids.RusticFluids;

public class OliveOilRecipeCategory extends AbstractRecipeCategory<RecipeHolder<RecipeOliveOil>> {

	public OliveOilRecipeCategory(IGuiHelper guiHelper, RecipeType<RecipeHolder<RecipeOliveOil>> recipeType) {
		super(recipeType, Component.translatable("jei.rustic.olive_oiling"), guiHelper.createDrawableIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack((Fluid) RusticFluids.OLIVE_OIL.get(), 1000)), 110, 40);
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<RecipeOliveOil> holder, IFocusGroup focuses) {
		IRecipeSlotBuilder food = builder.addInputSlot(4, 12);
		food.setStandardSlotBackground();
		food.addIngredients(Ingredient.of(Items.BREAD));
		IRecipeSlotBuilder oil = builder.addInputSlot(28, 12);
		oil.setStandardSlotBackground();
		// The capacity of 1 is far below the 1000 mB added below, so the fluid fills the whole 16
		// by 16 slot.
		oil.setFluidRenderer(1, false, 16, 16);
		oil.addFluidStack((Fluid) RusticFluids.OLIVE_OIL.get(), 1000);
		IRecipeSlotBuilder output = builder.addOutputSlot(84, 12);
		output.setOutputSlotBackground();
		output.addItemStack(new ItemStack(Items.BREAD));
		// Marks the layout as shapeless, so JEI treats the two inputs as unordered.
		builder.setShapeless();
	}

}
