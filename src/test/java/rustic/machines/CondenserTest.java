/*
 * Covers the basic and advanced condensers. The checks include two-block placement and facing, the
 * retort beside them, opening the menu from the top half, distilling an elixir from water, a
 * bottle, two herbs and fuel, and the client's progress values. It also checks that the advanced
 * condenser uses a modifier slot and is the only one to run a recipe marked advanced, by swapping
 * in a temporary recipe list and restoring it afterwards. Finally it checks that brewing waits for
 * fuel, a bottle, exactly matching ingredients and water. result looks up a condenser recipe's
 * output, and load fills the tank and shift-clicks items into an opened menu.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.stack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.CondenserBlockEntityBase;
import rustic.content.blocks.CondenserBlock;
import rustic.content.crafting.CondenserRecipe;
import rustic.content.menu.CondenserAdvancedMenu;
import rustic.content.menu.CondenserMenu;
import rustic.content.menu.RusticMenus;

class CondenserTest {
    private static ItemStack result(String recipe) {
        // Looks up rustic:condenser/<recipe> by id and returns its result item; orElseThrow fails
        // the test if the recipe is not there.
        return RecipeManager.HOST.byKey(ResourceLocation.parse("rustic:condenser/" + recipe)).orElseThrow().value().getResultItem(null);
    }

    /** Water by bucket, then the menu opened and the stacks shift-clicked in from the inventory. */
    private static CondenserMenu load(Play p, BlockPos pos, String... items) {
        // The water bucket is used first to fill the tank with 1000 mB; only then does an
        // empty-hand use open the menu.
        p.use(pos, new ItemStack(Items.WATER_BUCKET));
        p.use(pos, ItemStack.EMPTY);
        CondenserMenu menu = (CondenserMenu) p.player.containerMenu;
        // The 36 player inventory slots come last in the menu, so size - 36 is the first of them,
        // the one showing inventory index 9. Each item is put there and shift-clicked into
        // whichever machine slot accepts it.
        int machine = menu.slots.size() - 36;
        for (String id : items) {
            p.player.getInventory().items.set(9, stack(id, 1));
            menu.quickMoveStack(p.player, machine);
        }
        return menu;
    }

    @Test
    void condenserStandsTwoHighAndDistilsAnElixirFromWaterBottleHerbsAndFuel() {
        Play p = new Play();
        BlockPos pos = new BlockPos(40, 64, 0);
        // With a yaw of 90 the player looks west, so the condenser placed next faces east, toward
        // the player.
        p.player.setYRot(90); // looking west
        CondenserBlockEntityBase be = p.place("rustic:condenser", pos);
        assertEquals(Direction.EAST, p.level.getBlockState(pos.above()).getValue(CondenserBlock.FACING));
        assertTrue(p.level.getBlockState(pos.above()).getValue(CondenserBlock.TOP));
        // A retort placed beside the condenser takes its east facing.
        p.place("rustic:retort", pos.south());
        assertEquals(Direction.EAST, p.level.getBlockState(pos.south()).getValue(CondenserBlock.FACING));
        // Stone above the north cell leaves no room for a top half, so no condenser is placed
        // there at all.
        p.level.setBlock(pos.north().above(), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
        p.place("rustic:condenser", pos.north()); // no room for the top half
        assertTrue(p.level.getBlockState(pos.north()).isAir());
        // The menu is opened from the top half, yet be, the bottom block's entity, is the one that
        // gets the water.
        CondenserMenu menu = load(p, pos.above(), "minecraft:glass_bottle", "rustic:chamomile", "minecraft:beef", "minecraft:coal");
        assertSame(RusticMenus.CONDENSER.get(), menu.getType());
        assertTrue(Minecraft.getInstance().player.containerMenu instanceof CondenserMenu c && c.getBlockEntity() != null);
        assertEquals(1000, be.getTank().getFluidAmount());
        p.tick(200);
        menu.broadcastChanges();
        CondenserMenu client = (CondenserMenu) Minecraft.getInstance().player.containerMenu;
        // After 200 ticks the client reads brew progress 12 and burn progress 12 * 1400 / 1600 =
        // 16800 / 1600 = 10 with integer division.
        assertEquals(12, client.getBrewProgress());
        assertEquals(12 * 1400 / 1600, client.getBurnProgress());
        // At tick 399 slot 0 is still empty. The 400th tick makes the elixir, uses 125 mB of water
        // (1000 to 875) and empties slots 2 to 4, which held the bottle and herbs.
        p.tick(199);
        assertTrue(be.getItemHandler().getStackInSlot(0).isEmpty());
        p.tick(1);
        assertTrue(ItemStack.isSameItemSameComponents(result("heal_basic"), be.getItemHandler().getStackInSlot(0)));
        assertEquals(875, be.getTank().getFluidAmount());
        for (int slot = 2; slot < 5; slot++) assertTrue(be.getItemHandler().getStackInSlot(slot).isEmpty(), "slot " + slot);
        // Breaking the top half also removes the bottom, and drops only the elixir and a single
        // condenser item.
        p.breakBlock(pos.above());
        assertTrue(p.level.getBlockState(pos).isAir());
        List<ItemStack> drops = p.drops();
        assertEquals(2, drops.size(), drops.toString()); // the elixir and one condenser
    }

    @Test
    void advancedCondenserUsesTheModifierAndTakesAdvancedRecipesTheBasicOneRefuses() {
        Play p = new Play();
        BlockPos pos = new BlockPos(42, 64, 0);
        CondenserBlockEntityBase be = p.place("rustic:condenser_advanced", pos);
        // The five items are a bottle, the modifier, two herbs and coal; shift-click routes the
        // coal to slot 1.
        CondenserMenu menu = load(p, pos, "minecraft:glass_bottle", "rustic:marsh_mallow", "rustic:cohosh", "rustic:honeycomb", "minecraft:coal");
        assertTrue(menu instanceof CondenserAdvancedMenu && menu.getType() == RusticMenus.CONDENSER_ADVANCED.get());
        assertEquals(Items.COAL, be.getItemHandler().getStackInSlot(1).getItem());
        p.tick(300);
        assertTrue(ItemStack.isSameItemSameComponents(result("regeneration_strong"), be.getItemHandler().getStackInSlot(0)));

        // an advanced recipe that would fit the basic condenser's two slots
        List<RecipeHolder<?>> before = new ArrayList<>(RecipeManager.HOST.getRecipes()), with = new ArrayList<>(before);
        // A copy of the list gets the test recipe at index 0, while before keeps the original for
        // the restore; the true flag is what differs between the two condenser kinds here.
        with.add(0, new RecipeHolder<>(ResourceLocation.parse("rustic:test_advanced"), new CondenserRecipe(true, Ingredient.EMPTY,
                List.of(Ingredient.of(Items.DIRT), Ingredient.of(Items.SAND)), Play.fluid("minecraft:water", 125), new ItemStack(Items.GLASS_BOTTLE), result("speed_basic"), 300)));
        RecipeManager.HOST.replaceRecipes(with);
        try {
            for (String id : new String[] {"rustic:condenser", "rustic:condenser_advanced"}) {
                // Offsetting by the id lengths (16 and 25) keeps the two test blocks apart.
                BlockPos at = pos.offset(id.length(), 0, 0);
                CondenserBlockEntityBase c = p.place(id, at);
                load(p, at, "minecraft:glass_bottle", "minecraft:coal");
                int first = id.endsWith("advanced") ? 4 : 3; // past the advanced one's modifier slot
                c.getItemHandler().setStackInSlot(first, new ItemStack(Items.DIRT));
                c.getItemHandler().setStackInSlot(first + 1, new ItemStack(Items.SAND));
                p.tick(300);
                // Only the advanced condenser may make anything from the dirt and sand.
                assertEquals(id.endsWith("advanced"), !c.getItemHandler().getStackInSlot(0).isEmpty(), id);
            }
        } finally {
            // Restores the original recipes even if an assertion fails, so later tests see the
            // real list.
            RecipeManager.HOST.replaceRecipes(before);
        }
    }

    @Test
    void condenserWaitsForFuelBottleAndExactlyTheIngredients() {
        Play p = new Play();
        BlockPos pos = new BlockPos(44, 64, 0);
        CondenserBlockEntityBase be = p.place("rustic:condenser", pos);
        // Herbs and a bottle are loaded but no fuel, so 450 ticks must leave brewTime at 0.
        load(p, pos, "rustic:chamomile", "minecraft:beef", "minecraft:glass_bottle");
        p.tick(450); // no fuel
        assertEquals(0, be.brewTime);
        // Slot 2 holds the bottle. With it cleared and coal in slot 1, the coal must stay unburnt
        // at a count of 1.
        be.getItemHandler().setStackInSlot(2, ItemStack.EMPTY);
        be.getItemHandler().setStackInSlot(1, new ItemStack(Items.COAL));
        p.tick(450); // no bottle: the coal is not lit either
        assertEquals(1, be.getItemHandler().getStackInSlot(1).getCount());
        be.getItemHandler().setStackInSlot(2, new ItemStack(Items.GLASS_BOTTLE));
        // Swapping beef for sugar in slot 4 leaves no matching recipe, so nothing is made and
        // brewTime stays 0.
        be.getItemHandler().setStackInSlot(4, stack("minecraft:sugar", 1)); // chamomile + sugar: no recipe
        p.tick(450);
        assertTrue(be.getItemHandler().getStackInSlot(0).isEmpty());
        assertEquals(0, be.brewTime);
        // Draining all the water and putting the beef back gives valid ingredients with no water,
        // and still nothing is made.
        be.getTank().drain(1000, net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
        be.getItemHandler().setStackInSlot(4, stack("minecraft:beef", 1));
        p.tick(450); // no water
        assertTrue(be.getItemHandler().getStackInSlot(0).isEmpty());
    }
}
