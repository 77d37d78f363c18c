package rustic.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import rustic.common.registry.ModBlocks;
import rustic.common.registry.ModRecipeTypes;

/**
 * Recipe for the evaporating basin: a fluid of a given amount turns into an item after a number of
 * ticks.
 */
public class EvaporatingBasinRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final FluidStack fluid;
    private final ItemStack result;
    private final int time;

    public EvaporatingBasinRecipe(ResourceLocation id,
                               FluidStack fluid,
                               ItemStack result,
                               int time) {
        this.id = id;
        this.fluid = fluid;
        this.result = result;
        this.time = time;
    }

    public FluidStack getFluid() {
        return fluid.copy();
    }

    public int getAmount() {
        // The recipe fluid amount the basin has to hold.
        return fluid.getAmount();
    }

    public int getTime() {
        return time;
    }

    public ItemStack getOutput() {
        return result.m_41777_();
    }

    public boolean matchesFluid(FluidStack fs) {
        // Matches on fluid type alone; amount is not compared here.
        return fs != null && fs.getFluid() == fluid.getFluid();
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Never matches through the container lookup, so these recipes are found by fluid through
        // matchesFluid instead.
        return false;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.EVAPORATING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.EVAPORATING_TYPE.get();
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(ModBlocks.EVAPORATING_BASIN.get());
    }

    public static class Serializer implements RecipeSerializer<EvaporatingBasinRecipe> {
        @Override
        public EvaporatingBasinRecipe m_6729_(ResourceLocation id, JsonObject json) {
            FluidStack fluid = FluidStackHelper.fromJson(GsonHelper.m_13930_(json, "fluid"));
            JsonObject res = GsonHelper.m_13930_(json, "result");
            String itemId = GsonHelper.m_13906_(res, "item");
            int count = GsonHelper.m_13824_(res, "count", 1);
            // An unregistered item id gives an empty result instead of an error.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
            ItemStack result = item == null ? ItemStack.f_41583_ : new ItemStack(item, count);
            // Time defaults to 1600 when the field is absent.
            int time = GsonHelper.m_13824_(json, "time", 1600);
            return new EvaporatingBasinRecipe(id, fluid, result, time);
        }

        @Override
        public EvaporatingBasinRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Order is fluid, result item, then time as a varint, matching the write method.
            FluidStack fluid = FluidStackHelper.fromNetwork(buf);
            ItemStack result = buf.m_130267_();
            int time = buf.m_130242_();
            return new EvaporatingBasinRecipe(id, fluid, result, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, EvaporatingBasinRecipe recipe) {
            FluidStackHelper.toNetwork(buf, recipe.fluid);
            buf.m_130055_(recipe.result);
            buf.m_130130_(recipe.time);
        }
    }
}
