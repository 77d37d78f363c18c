/*
 * Describes to JEI how a vanta oil recipe is shown, as a 110 by 40 panel with a weapon slot and an
 * oil slot as inputs and one output slot, all at y 12. The constructor gives JEI the translated
 * title and an icon drawn from a 1000 mB vanta oil stack. JEI then calls setRecipe for each recipe
 * holder to place the slots.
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

import rustic.content.crafting.RecipeVantaOil;
import rustic.content.fluids.RusticFluids;

public class VantaOilRecipeCategory extends AbstractRecipeCategory<RecipeHolder<RecipeVantaOil>> {

	public VantaOilRecipeCategory(IGuiHelper guiHelper, RecipeType<RecipeHolder<RecipeVantaOil>> recipeType) {
		super(recipeType, Component.translatable("jei.rustic.vanta_oiling"), guiHelper.createDrawableIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack((Fluid) RusticFluids.VANTA_OIL.get(), 1000)), 110, 40);
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<RecipeVantaOil> holder, IFocusGroup focuses) {
		IRecipeSlotBuilder weapon = builder.addInputSlot(4, 12);
		weapon.setStandardSlotBackground();
		weapon.addIngredients(Ingredient.of(Items.DIAMOND_SWORD));
		IRecipeSlotBuilder oil = builder.addInputSlot(28, 12);
		oil.setStandardSlotBackground();
		// The capacity of 1 is far below the 1000 mB added below, so the fluid fills the whole 16
		// by 16 slot.
		oil.setFluidRenderer(1, false, 16, 16);
		oil.addFluidStack((Fluid) RusticFluids.VANTA_OIL.get(), 1000);
		IRecipeSlotBuilder output = builder.addOutputSlot(84, 12);
		output.setOutputSlotBackground();
		output.addItemStack(new ItemStack(Items.DIAMOND_SWORD));
		builder.setShapeless();
	}

}
