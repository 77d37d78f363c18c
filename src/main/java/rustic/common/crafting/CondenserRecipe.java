/*
 * Describes a condenser recipe: an input fluid with a minimum amount, an item ingredient used as a
 * catalyst, and a result fluid. The nested Serializer builds recipes from JSON and moves them over
 * the network in the order input fluid, catalyst, result. Machine code can check a tank and an
 * item with matches(FluidStack, ItemStack) and read fluid copies through the getters. The
 * overrides that return ItemStack values give ItemStack.f_41583_ or a condenser block stack, so
 * the recipe's product is carried as the result fluid.
 */
package rustic.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

import rustic.common.registry.ModBlocks;
import rustic.common.registry.ModRecipeTypes;

public class CondenserRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final FluidStack inputFluid;
    private final Ingredient catalyst;
    private final FluidStack result;

    public CondenserRecipe(ResourceLocation id,
                                FluidStack inputFluid,
                                Ingredient catalyst,
                                FluidStack result) {
        this.id = id;
        this.inputFluid = inputFluid;
        this.catalyst = catalyst;
        this.result = result;
    }

    /**
     * Returns a copy, so a caller that drains or changes the stack does not alter the amount
     * stored in the recipe.
     */
    public FluidStack getInputFluid() {
        return inputFluid.copy();
    }

    public Ingredient getCatalyst() {
        return catalyst;
    }

    public FluidStack getResultFluid() {
        return result.copy();
    }

    /**
     * The fluid must be the same fluid and at least the recipe amount; more is accepted, so a tank
     * holding 1000 passes a recipe asking for 250. A null fluid fails before any other check, and
     * the catalyst ingredient must also accept the item.
     */
    public boolean matches(FluidStack fluidIn, ItemStack catalystIn) {
        boolean fluidOk = (fluidIn != null)
                && (fluidIn.getFluid() == inputFluid.getFluid())
                && (fluidIn.getAmount() >= inputFluid.getAmount());
        return fluidOk && catalyst.test(catalystIn);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only the catalyst is tested, against m_8020_(0) of the container; no fluid is checked
        // here, so this alone is a weaker test than matches(FluidStack, ItemStack).
        return catalyst.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.CONDENSER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CONDENSER_TYPE.get();
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(ModBlocks.CONDENSER.get());
    }

    public static class Serializer implements RecipeSerializer<CondenserRecipe> {
        @Override
        public CondenserRecipe m_6729_(ResourceLocation id, JsonObject json) {
            FluidStack input = FluidStackHelper.fromJson(GsonHelper.m_13930_(json, "input_fluid"));
            Ingredient catalyst;
            // Only catalyst is optional; a recipe without that key gets Ingredient.f_43901_
            // instead of failing, while input_fluid and result are always read.
            if (json.has("catalyst")) {
                JsonObject obj = GsonHelper.m_13930_(json, "catalyst");
                catalyst = Ingredient.m_43917_(obj);
            } else {
                catalyst = Ingredient.f_43901_;
            }
            FluidStack result = FluidStackHelper.fromJson(GsonHelper.m_13930_(json, "result"));
            return new CondenserRecipe(id, input, catalyst, result);
        }

        @Override
        public CondenserRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads in exactly the order m_6178_ writes: input fluid, catalyst, result. Changing
            // one side without the other misaligns the buffer.
            FluidStack input = FluidStackHelper.fromNetwork(buf);
            Ingredient catalyst = Ingredient.m_43940_(buf);
            FluidStack result = FluidStackHelper.fromNetwork(buf);
            return new CondenserRecipe(id, input, catalyst, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, CondenserRecipe recipe) {
            FluidStackHelper.toNetwork(buf, recipe.inputFluid);
            recipe.catalyst.m_43923_(buf);
            FluidStackHelper.toNetwork(buf, recipe.result);
        }
    }
}
