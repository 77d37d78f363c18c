/*
 * Calls the CraftTweaker recipe managers directly and then checks that machines in a server level
 * act on the changed recipes. Before each test the launcher starts on a fresh temporary directory
 * and the loaded recipe list is copied as the baseline. Helpers wrap vanilla stacks as
 * CraftTweaker stacks, place a machine at one fixed position, tick the level and simulate a player
 * crushing in the tub. Recipe counts by type are compared against the generated totals.
 */
package rustic.crafttweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.blamejared.crafttweaker.api.fluid.IFluidStack;
import com.blamejared.crafttweaker.api.ingredient.IIngredient;
import com.blamejared.crafttweaker.api.item.IItemStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import rustic.content.blockentity.CondenserBlockEntity;
import rustic.content.blockentity.CrushingTubBlockEntity;
import rustic.content.blockentity.EvaporatingBasinBlockEntity;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.CondenserRecipe;
import standin.Launcher;

/** Calls the managers as a script's lines would; each test puts the generated recipes back. */
class CraftTweakerManagersTest {
    /**
     * Every machine in these tests sits here, so placing a new one replaces the last.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    List<RecipeHolder<?>> generated;
    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void start() throws Exception {
        Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        // Copied after the launcher has loaded the generated recipes, so it is the baseline that
        // the no-match removal test compares the full list against.
        generated = List.copyOf(RecipeManager.HOST.getRecipes());
    }

    @AfterEach
    void restore() { RecipeManager.HOST.replaceRecipes(generated); }

    /**
     * Wraps vanilla stacks as the CraftTweaker types a script would pass to the managers.
     */
    static IItemStack item(Item item, int n) { return IItemStack.of(new ItemStack(item, n)); }
    static IFluidStack fluid(Fluid fluid, int n) { return IFluidStack.of(new FluidStack(fluid, n)); }

    <T> T place(Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        // Unchecked cast to whatever type the caller assigns; a wrong type fails with
        // ClassCastException at that assignment.
        @SuppressWarnings("unchecked") T be = (T) level.getBlockEntity(POS);
        return be;
    }

    void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** The player puts the held stack into the tub and jumps on it. */
    void crush(ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // The hit is aimed at the block centre from above.
        level.getBlockState(POS).useItemOn(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        level.getBlockState(POS).getBlock().stepOn(level, POS, level.getBlockState(POS), player);
    }

    /**
     * Matches recipe types by identity.
     */
    static long count(Object type) { return RecipeManager.HOST.getRecipes().stream().filter(h -> h.value().getType() == type).count(); }

    @Test
    void crushingTubRunsAnAddedRecipeUntilItsFluidIsRemoved() {
        CrushingTubBlockEntity tub = place(RusticMachineBlocks.CRUSHING_TUB.get());
        CrushingTubRecipeManager.INSTANCE.add("dirt_water", item(Items.DIRT, 1), fluid(Fluids.WATER, 300));
        // Four dirt go in and one is crushed into the 300 mB the added recipe gives.
        crush(new ItemStack(Items.DIRT, 4));
        assertTrue(tub.getTank().getFluid().is(Fluids.WATER));
        assertEquals(300, tub.getTank().getFluidAmount());
        // Water of any amount removes the added recipe and the generated sugar cane one.
        CrushingTubRecipeManager.INSTANCE.removeByOutputFluid(fluid(Fluids.WATER, 1));
        // An empty hand adds nothing, so this step only crushes what is already inside; with no
        // recipe left, the tank and the three remaining dirt stay unchanged.
        crush(ItemStack.EMPTY);
        assertEquals(300, tub.getTank().getFluidAmount());
        assertEquals(3, tub.getItemHandler().getStackInSlot(0).getCount());
        // The 10 generated tub recipes plus the added one, minus the two water ones, leave 9.
        assertEquals(9, count(CrushingTubRecipeManager.INSTANCE.getRecipeType()));
    }

    @Test
    void crushingTubDropsOnlyAGivenByproductAndANullOneIsNone() {
        CrushingTubBlockEntity tub = place(RusticMachineBlocks.CRUSHING_TUB.get());
        // A null byproduct is accepted and means none.
        CrushingTubRecipeManager.INSTANCE.addWithByproduct("stick_water", item(Items.STICK, 1), fluid(Fluids.WATER, 100), null);
        CrushingTubRecipeManager.INSTANCE.addWithByproduct("dirt_water", item(Items.DIRT, 1), fluid(Fluids.WATER, 100), item(Items.SUGAR, 1));
        crush(new ItemStack(Items.STICK));
        assertEquals(100, tub.getTank().getFluidAmount());
        // Crushing the stick dropped no item entity at all.
        assertEquals(List.of(), level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).toList());
        crush(new ItemStack(Items.DIRT));
        // The dirt recipe adds its 100 mB to the water already in the tank, 200 in total, and
        // drops exactly one sugar.
        assertEquals(200, tub.getTank().getFluidAmount());
        assertEquals(List.of(Items.SUGAR), level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().getItem()).toList());
    }

    @Test
    void evaporatingBasinRunsAnAddedRecipeUntilItsFluidIsRemoved() {
        EvaporatingBasinBlockEntity basin = place(RusticMachineBlocks.EVAPORATING_BASIN.get());
        EvaporatingBasinRecipeManager.INSTANCE.add("water_diamond", item(Items.DIAMOND, 1), fluid(Fluids.WATER, 10));
        // Filled after the recipe is added; ten ticks turn 10 mB of it into one diamond.
        basin.getTank().fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        tick(10);
        assertTrue(ItemStack.matches(new ItemStack(Items.DIAMOND), basin.getItemHandler().getStackInSlot(0)));
        EvaporatingBasinRecipeManager.INSTANCE.removeByInputFluid(fluid(Fluids.WATER, 1));
        tick(10);
        // Still 990 after removal: 1000 minus the single 10 mB batch, with no second diamond.
        assertEquals(990, basin.getTank().getFluidAmount());
        assertEquals(1, basin.getItemHandler().getStackInSlot(0).getCount());
    }

    @Test
    void simpleCondenserRunsAnAddedRecipeUntilItsOutputIsRemoved() {
        CondenserBlockEntity condenser = place(RusticMachineBlocks.CONDENSER.get());
        // Makes a diamond from one dirt and a glass bottle, using 125 mB of water over 5 ticks.
        CondenserRecipeManager.INSTANCE.add("dirt_diamond", item(Items.DIAMOND, 1), new IIngredient[] {item(Items.DIRT, 1)},
                item(Items.GLASS_BOTTLE, 1), fluid(Fluids.WATER, 125), 5);
        condenser.getTank().fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        condenser.getItemHandler().setStackInSlot(CondenserBlockEntity.SLOT_FUEL, new ItemStack(Items.COAL));
        condenser.getItemHandler().setStackInSlot(CondenserBlockEntity.SLOT_BOTTLE, new ItemStack(Items.GLASS_BOTTLE, 2));
        // Two dirt go into slot 3, the slot checked again after the removal.
        condenser.getItemHandler().setStackInSlot(3, new ItemStack(Items.DIRT, 2));
        tick(5);
        assertTrue(ItemStack.matches(new ItemStack(Items.DIAMOND), condenser.getItemHandler().getStackInSlot(CondenserBlockEntity.SLOT_RESULT)));
        // The 64 count differs from the recipe's 1, yet the recipe is removed, as the unchanged
        // dirt count below shows.
        CondenserRecipeManager.INSTANCE.removeByOutput(item(Items.DIAMOND, 64));
        tick(5);
        assertEquals(1, condenser.getItemHandler().getStackInSlot(3).getCount());
        // Back to the 31 generated condenser recipes once the added one is gone.
        assertEquals(31, count(CondenserRecipeManager.INSTANCE.getRecipeType()));
    }

    @Test
    void addAdvancedIsAdvancedOnlyWithANonEmptyModifier() {
        IIngredient[] inputs = {item(Items.DIRT, 1)};
        // Both recipes share their inputs; only the modifier differs, a sugar stack in one and an
        // empty stack in the other.
        CondenserRecipeManager.INSTANCE.addAdvanced("with_modifier", item(Items.DIAMOND, 1), inputs, item(Items.GLASS_BOTTLE, 1), fluid(Fluids.WATER, 125), 5, item(Items.SUGAR, 1));
        CondenserRecipeManager.INSTANCE.addAdvanced("empty_modifier", item(Items.DIAMOND, 1), inputs, item(Items.GLASS_BOTTLE, 1), fluid(Fluids.WATER, 125), 5, IItemStack.of(ItemStack.EMPTY));
        CondenserRecipe with = condenser("with_modifier"), without = condenser("empty_modifier");
        assertTrue(with.isAdvanced() && with.getModifier().test(new ItemStack(Items.SUGAR)));
        assertTrue(!without.isAdvanced() && without.getModifier().isEmpty());
    }

    static CondenserRecipe condenser(String name) {
        // Recipes added through the managers are stored under the crafttweaker namespace with the
        // given name; orElseThrow fails the test if one is missing.
        return (CondenserRecipe) RecipeManager.HOST.byKey(ResourceLocation.fromNamespaceAndPath("crafttweaker", name)).orElseThrow().value();
    }

    @Test
    void aRemoveThatMatchesNothingLeavesEveryRecipe() {
        // Targets that no recipe has: a diamond sword output and lava fluids.
        CondenserRecipeManager.INSTANCE.removeByOutput(item(Items.DIAMOND_SWORD, 1));
        CrushingTubRecipeManager.INSTANCE.removeByOutputFluid(fluid(Fluids.LAVA, 1000));
        EvaporatingBasinRecipeManager.INSTANCE.removeByInputFluid(fluid(Fluids.LAVA, 1000));
        // Compares the full lists, so both order and content must be unchanged.
        assertEquals(generated, List.copyOf(RecipeManager.HOST.getRecipes()));
    }
}
