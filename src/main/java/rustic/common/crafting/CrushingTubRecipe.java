package rustic.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import rustic.common.registry.ModBlocks;
import rustic.common.registry.ModRecipeTypes;

/**
 * Recipe for the crushing tub: one ingredient item is crushed into a result fluid plus an optional
 * item byproduct.
 */
public class CrushingTubRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final FluidStack result;
    private final ItemStack byproduct;

    public CrushingTubRecipe(ResourceLocation id,
                             Ingredient ingredient,
                             FluidStack result,
                             ItemStack byproduct) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.byproduct = byproduct;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public FluidStack getResultFluid() {
        return result.copy();
    }

    public ItemStack getByproduct() {
        // Copies the stack so callers cannot change the stored byproduct count.
        return byproduct.m_41777_();
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 of the container is tested against the ingredient.
        return ingredient.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // The byproduct stands in as the item result; it may be empty when no byproduct is set.
        return byproduct.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return byproduct.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.CRUSHING_TUB_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CRUSHING_TUB_TYPE.get();
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(ModBlocks.CRUSHING_TUB.get());
    }

    public static class Serializer implements RecipeSerializer<CrushingTubRecipe> {
        @Override
        public CrushingTubRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
            FluidStack result = FluidStackHelper.fromJson(GsonHelper.m_13930_(json, "result"));
            // Stays empty unless a byproduct with a registered item and a positive count is given.
            ItemStack byproduct = ItemStack.f_41583_;

            if (json.has("byproduct")) {
                JsonObject by = GsonHelper.m_13930_(json, "byproduct");
                // With no item id, the default leaves the stack empty; count defaults to 1.
                String itemId = GsonHelper.m_13851_(by, "item", "minecraft:air");
                int count = GsonHelper.m_13824_(by, "count", 1);
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
                // An unknown item or a count of zero or less leaves the byproduct empty rather
                // than failing the recipe.
                if (item != null && count > 0) {
                    byproduct = new ItemStack(item, count);
                }
            }


            return new CrushingTubRecipe(id, ingredient, result, byproduct);
        }

        @Override
        public CrushingTubRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Must read in the same order the write method uses: ingredient, result fluid,
            // byproduct.
            Ingredient ingredient = Ingredient.m_43940_(buf);
            FluidStack result = FluidStackHelper.fromNetwork(buf);
            ItemStack byproduct = buf.m_130267_();
            return new CrushingTubRecipe(id, ingredient, result, byproduct);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, CrushingTubRecipe recipe) {
            recipe.ingredient.m_43923_(buf);
            FluidStackHelper.toNetwork(buf, recipe.result);
            buf.m_130055_(recipe.byproduct);
        }
    }
}
