/*
 * Tests the crushing tub, evaporating basin and liquid barrel by driving them the way a player
 * would, through the Play helper. Each test places one machine at POS in a fresh level. It then
 * stomps on it, right-clicks it with stacks, ticks the level or reaches it through its block
 * capabilities. It checks tank contents, slot counts, the stack left in hand and the item entities
 * picked up by drops(). The asserted numbers tie the machines' rates together; for example, 4
 * stomps on 16 olives leave 12 olives and 1000 mB of olive oil.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.fluid;
import static rustic.machines.Play.stack;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.CrushingTubBlockEntity;
import rustic.content.blockentity.EvaporatingBasinBlockEntity;
import rustic.content.blockentity.LiquidBarrelBlockEntity;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.items.ItemFluidBottle;

class FluidMachinesTest {
    /**
     * All tests use this one position, which cannot clash because each test builds its own Play
     * with its own level.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * The block state is read once and Block.stepOn is called with the player directly, standing
     * in for each step onto the block; times is how many steps.
     */
    private static void stomp(Play p, int times) {
        var state = p.level.getBlockState(POS);
        for (int i = 0; i < times; i++) state.getBlock().stepOn(p.level, POS, state, p.player);
    }

    @Test
    void tubTakesOlivesCrushesThemUnderfootAndFillsABottle() {
        Play p = new Play();
        CrushingTubBlockEntity tub = p.place("rustic:crushing_tub", POS);
        // An empty hand afterwards shows the tub took the whole 16-olive stack into its slot.
        assertTrue(p.use(POS, stack("rustic:olives", 16)).isEmpty());
        stomp(p, 4);
        // 16 - 4 = 12: each stomp crushed exactly one olive, so four crushes made the 1000 mB
        // checked next.
        assertEquals(12, tub.getItemHandler().getStackInSlot(0).getCount());
        assertEquals("1000 rustic:olive_oil", tub.getTank().getFluid().toString());
        // Using an empty fluid bottle draws from the tank; the tank being empty afterwards shows
        // one bottle took all 1000 mB.
        ItemStack bottle = p.use(POS, stack("rustic:fluid_bottle", 1));
        assertEquals(fluid("rustic:olive_oil"), ItemFluidBottle.getFluidContent(bottle).getFluid());
        assertTrue(tub.getTank().isEmpty());
        // With sneaking on, the empty-hand use takes the remaining olives out, and they come out
        // as a dropped item rather than into the hand.
        p.player.setShiftKeyDown(true);
        p.use(POS, ItemStack.EMPTY);
        assertEquals(12, p.drops().get(0).getCount());
        assertTrue(tub.getItemHandler().getStackInSlot(0).isEmpty());
    }

    @Test
    void tubDropsTheByproductAndRefusesOtherFluidOverflowNoRecipeAndOutsideFill() {
        Play p = new Play();
        CrushingTubBlockEntity tub = p.place("rustic:crushing_tub", POS);
        // Stomping with nothing in the slot must neither fail nor add fluid.
        stomp(p, 1); // empty slot: nothing happens
        p.use(POS, stack("minecraft:sugar_cane", 1));
        stomp(p, 1);
        assertEquals("250 minecraft:water", tub.getTank().getFluid().toString());
        // Crushing one sugar cane gives 250 mB of water and also drops a byproduct stack of 2
        // items, which drops() collects.
        assertEquals(2, p.drops().get(0).getCount());
        p.use(POS, stack("minecraft:apple", 1));
        stomp(p, 1); // apple juice does not mix with water
        assertEquals(250, tub.getTank().getFluidAmount());
        // A refused crush consumes nothing: the apple stays in the slot and no byproduct drops.
        assertEquals(1, tub.getItemHandler().getStackInSlot(0).getCount());
        assertTrue(p.drops().isEmpty());
        tub.getItemHandler().setStackInSlot(0, stack("minecraft:sugar_cane", 64));
        stomp(p, 40); // 31 more fit the 8000 mB tank, the rest stays
        assertEquals(8000, tub.getTank().getFluidAmount());
        // 8000 - 250 = 7750 mB of room, and 7750 / 250 = 31 crushes, so 64 - 31 = 33 canes stay;
        // the last nine stomps do nothing.
        assertEquals(33, tub.getItemHandler().getStackInSlot(0).getCount());
        tub.getItemHandler().setStackInSlot(0, stack("minecraft:dirt", 1));
        // Emptying the water means the dirt can only be refused because it has no recipe, not
        // because of a fluid mismatch.
        tub.getTank().setFluid(fluid("rustic:olive_oil", 0));
        stomp(p, 1); // no recipe
        assertEquals(1, tub.getItemHandler().getStackInSlot(0).getCount());
        // The tub's fluid handler seen from the top refuses an outside fill, reporting 0 mB
        // accepted even into an empty tank.
        var pipe = p.level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.UP);
        assertEquals(0, pipe.fill(fluid("rustic:olive_oil", 1000), FluidAction.EXECUTE));
    }

    @Test
    void basinEvaporatesJuiceIntoDustGivesItByHandAndDropsItWhenBroken() {
        Play p = new Play();
        EvaporatingBasinBlockEntity basin = p.place("rustic:evaporating_basin", POS);
        // Pouring a juice bucket leaves an empty bucket in hand and 1000 mB in the basin.
        assertEquals(Items.BUCKET, p.use(POS, stack("rustic:ironberry_juice_bucket", 1)).getItem());
        assertEquals(1000, basin.getTank().getFluidAmount());
        // After 499 ticks there is still no dust; the 500th tick produces the first one.
        p.tick(499);
        assertTrue(basin.getItemHandler().getStackInSlot(0).isEmpty());
        p.tick(1);
        assertEquals(stack("rustic:dust_tiny_iron", 1).getItem(), basin.getItemHandler().getStackInSlot(0).getItem());
        // 600 more ticks produce the second tiny iron dust and use up the rest of the 1000 mB.
        p.tick(600);
        assertEquals(2, basin.getItemHandler().getStackInSlot(0).getCount());
        assertTrue(basin.getTank().isEmpty());
        // The empty-hand use hands the dust out as an item entity, which is why drops() sees both
        // pieces.
        p.use(POS, ItemStack.EMPTY);
        assertEquals(2, p.drops().get(0).getCount());
        p.use(POS, stack("rustic:olive_oil_bucket", 1));
        p.tick(10); // no recipe: the oil stays
        assertEquals(1000, basin.getTank().getFluidAmount());
        basin.getItemHandler().setStackInSlot(0, stack("rustic:dust_gold", 3));
        // Breaking the basin drops its slot contents (3 gold dust) as well as the basin item
        // itself.
        p.breakBlock(POS);
        List<ItemStack> drops = p.drops();
        assertTrue(drops.stream().anyMatch(s -> s.is(stack("rustic:dust_gold", 1).getItem()) && s.getCount() == 3), drops.toString());
        assertTrue(drops.stream().anyMatch(s -> s.is(stack("rustic:evaporating_basin", 1).getItem())), drops.toString());
    }

    @Test
    void basinBacklogBehindAFullSlotComesOutAsExactlyTheDustItsFluidMakes() {
        Play p = new Play();
        EvaporatingBasinBlockEntity basin = p.place("rustic:evaporating_basin", POS);
        p.use(POS, stack("rustic:golden_apple_juice_bucket", 1));
        // A full stack of 64 leaves no room for new dust, so output backs up.
        basin.getItemHandler().setStackInSlot(0, stack("rustic:dust_gold", 64));
        p.tick(500);
        // 500 mB were used in 500 ticks even with the slot full, so evaporation goes on while the
        // dust is held back.
        assertEquals(500, basin.getTank().getFluidAmount());
        // The item handler seen from below lets a hopper-like pull empty the whole slot.
        var hopper = p.level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.DOWN);
        assertEquals(64, hopper.extractItem(0, 64, false).getCount());
        p.tick(1);
        // One tick after the slot frees up, the held-back output arrives as 5 dust for the 500 mB
        // used; the next 100 ticks add exactly one more.
        assertEquals(5, basin.getItemHandler().getStackInSlot(0).getCount());
        p.tick(100);
        assertEquals(6, basin.getItemHandler().getStackInSlot(0).getCount());
    }

    @Test
    void liquidBarrelHoldsSixteenBucketsOfOneFluidAndKeepsItWhenBroken() {
        Play p = new Play();
        LiquidBarrelBlockEntity barrel = p.place("rustic:liquid_barrel", POS);
        // Each of 16 honey buckets is accepted and returns an empty bucket, reaching 16 × 1000 =
        // 16000 mB.
        for (int i = 0; i < 16; i++) assertEquals(Items.BUCKET, p.use(POS, stack("rustic:honey_bucket", 1)).getItem());
        assertEquals(16000, barrel.getTank().getFluidAmount());
        // A 17th bucket is refused at the 16000 mB limit and stays full in hand.
        assertEquals(stack("rustic:honey_bucket", 1).getItem(), p.use(POS, stack("rustic:honey_bucket", 1)).getItem());
        ItemStack bottle = p.use(POS, stack("rustic:fluid_bottle", 1));
        assertEquals(fluid("rustic:honey"), ItemFluidBottle.getFluidContent(bottle).getFluid());
        // One bottle draws 1000 mB, from 16000 down to 15000.
        assertEquals(15000, barrel.getTank().getFluidAmount());
        // A different fluid cannot be poured onto the honey, so the apple juice bucket stays full.
        assertEquals(stack("rustic:apple_juice_bucket", 1).getItem(), p.use(POS, stack("rustic:apple_juice_bucket", 1)).getItem());
        // A plain glass bottle is not filled from the barrel.
        assertEquals(Items.GLASS_BOTTLE, p.use(POS, new ItemStack(Items.GLASS_BOTTLE)).getItem());
        p.breakBlock(POS);
        // kept is copied before dropped goes into the hand, so the crafting check still has the
        // filled barrel item after placement has used the held stack.
        ItemStack dropped = p.drops().get(0), kept = dropped.copy();
        BlockPos again = POS.east();
        p.player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, dropped);
        LiquidBarrelBlockEntity placed = p.placeHeld(again);
        // The 15000 mB of honey moved with the item and reappears in the new barrel one block
        // east.
        assertEquals("15000 rustic:honey", placed.getTank().getFluid().toString());
        var input = CraftingInput.of(1, 1, List.of(kept));
        // The filled barrel alone in a 1x1 crafting grid matches a recipe whose result is the same
        // barrel without its stored fluid.
        var emptied = RecipeManager.HOST.getRecipeFor(RecipeType.CRAFTING, input, p.level).orElseThrow().value().assemble(input, null);
        assertTrue(emptied.is(kept.getItem()) && !emptied.has(RusticDataComponents.FLUID_CONTENT.get()));
    }
}
