/*
 * Runs the brewing barrel through a full cycle: a juice bucket shift-clicked in, its fluid moved
 * into the input tank, fermentation over the configured maximum brew time into wine with a quality
 * value, the client's synced view of the barrel, and bottling from the output tank. The second
 * test checks when brewing must not start or finish: with no recipe, or with a different fluid
 * already in the output. It also checks how a quality-tagged culture in the auxiliary tank seeds
 * the quality, and that bottling needs a whole 1000 mB. quality builds a fluid stack tagged with
 * the QUALITY data component for those checks.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.fluid;
import static rustic.machines.Play.stack;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import rustic.config.RusticConfig;
import rustic.content.blockentity.BrewingBarrelBlockEntity;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.items.ItemFluidBottle;
import rustic.content.menu.BrewingBarrelMenu;
import rustic.content.menu.RusticMenus;

class BrewingBarrelTest {
    /**
     * Returns a FluidStack of the given id and amount carrying QUALITY q, for example 1000 mB of
     * cider at 0.8 for the culture tank.
     */
    private static FluidStack quality(String id, int mb, float q) {
        FluidStack s = fluid(id, mb);
        s.set(RusticDataComponents.QUALITY.get(), q);
        return s;
    }

    @Test
    void barrelOpensTakesAJuiceBucketFermentsItIntoWineAndBottlesIt() {
        Play p = new Play();
        BlockPos pos = new BlockPos(20, 64, 0);
        BrewingBarrelBlockEntity barrel = p.place("rustic:brewing_barrel", pos);
        p.use(pos, ItemStack.EMPTY);
        BrewingBarrelMenu menu = (BrewingBarrelMenu) p.player.containerMenu;
        assertSame(RusticMenus.BREWING_BARREL.get(), menu.getType());
        p.player.getInventory().items.set(9, stack("rustic:grape_juice_bucket", 1));
        menu.quickMoveStack(p.player, 6); // shift-click from the first inventory slot
        // One tick empties the bucket: its 1000 mB go into the input tank and the empty bucket
        // lands in handler slot 3.
        p.tick(1);
        assertEquals("1000 rustic:grape_juice", barrel.getInputTank().getFluid().toString());
        assertEquals(Items.BUCKET, barrel.getItemHandler().getStackInSlot(3).getItem());
        // the client's menu finds its barrel from the position the server wrote, with the synced tank
        BrewingBarrelMenu client = (BrewingBarrelMenu) Minecraft.getInstance().player.containerMenu;
        assertTrue(client.getTile() != null && client.getTile().getBlockPos().equals(pos));
        // Ticks so far total 1 + 99 = 100, which the client's barrel must report as its brew time
        // once the server broadcasts.
        p.tick(99);
        menu.broadcastChanges(); // the server sends the menu's data each tick; the screen reads it from the client's barrel
        assertEquals(100, client.getTile().getBrewTime());
        assertEquals(RusticConfig.MAX_BREW_TIME.get(), client.getTile().getMaxBrewTime());
        // The remaining MAX_BREW_TIME - 100 ticks complete exactly one brew: all 1000 mB come out
        // as wine at quality 0.5, and the input tank is empty.
        p.tick(RusticConfig.MAX_BREW_TIME.get() - 100);
        assertEquals(0.5F, barrel.getOutputTank().getFluid().get(RusticDataComponents.QUALITY.get()));
        assertEquals(1000, barrel.getOutputTank().getFluidAmount());
        assertTrue(barrel.getInputTank().isEmpty());
        p.use(pos, ItemStack.EMPTY); // opened again, the client's barrel shows the synced tanks
        FluidStack shown = ((BrewingBarrelMenu) Minecraft.getInstance().player.containerMenu).getTile().getOutputTank().getFluid();
        assertEquals(1000, shown.getAmount());
        assertEquals(0.5F, shown.get(RusticDataComponents.QUALITY.get()));
        // The menu is read again because the second use opened a new one.
        menu = (BrewingBarrelMenu) p.player.containerMenu;
        // Slot 1 takes bottles only, so olives are refused.
        assertFalse(menu.getSlot(1).mayPlace(stack("rustic:olives", 1)));
        // Setting the slot directly, one tick fills a bottle into slot 4 with the wine and its 0.5
        // quality, draining the 1000 mB output tank to empty.
        menu.getSlot(1).set(new ItemStack(Items.GLASS_BOTTLE));
        p.tick(1);
        ItemStack bottle = barrel.getItemHandler().getStackInSlot(4);
        assertEquals(fluid("rustic:wine"), ItemFluidBottle.getFluidContent(bottle).getFluid());
        assertEquals(0.5F, ItemFluidBottle.getFluidContent(bottle).get(RusticDataComponents.QUALITY.get()));
        assertTrue(barrel.getOutputTank().isEmpty());
    }

    @Test
    void barrelBrewsOnlyWithARecipeAndRoomSeedsQualityFromTheCultureAndBottlesOnlyFullLitres() {
        Play p = new Play();
        BlockPos pos = new BlockPos(21, 64, 0);
        BrewingBarrelBlockEntity barrel = p.place("rustic:brewing_barrel", pos);
        int time = RusticConfig.MAX_BREW_TIME.get();
        // The top face's handler fills the input tank. Olive oil has no barrel recipe, so a full
        // brew time passes with brew time still 0 and the oil untouched.
        var pipe = p.level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP);
        pipe.fill(fluid("rustic:olive_oil", 1000), FluidAction.EXECUTE); // no recipe
        p.tick(time);
        assertEquals(0, barrel.getBrewTime());
        assertEquals("1000 rustic:olive_oil", barrel.getInputTank().getFluid().toString());
        barrel.getInputTank().setFluid(fluid("rustic:apple_juice", 1000));
        barrel.getOutputTank().setFluid(fluid("rustic:wine", 500)); // cider cannot join wine
        // With wine in the output, the cider brew cannot finish, so the apple juice stays in the
        // input.
        p.tick(time);
        assertEquals("1000 rustic:apple_juice", barrel.getInputTank().getFluid().toString());
        barrel.getOutputTank().setFluid(FluidStack.EMPTY);
        // With the output cleared and cider of quality 0.8 in the auxiliary tank, the brew runs.
        // The result's quality must fall between 0.75 and 0.9, and the culture is not used up: it
        // keeps its 1000 mB.
        barrel.getAuxiliaryTank().setFluid(quality("rustic:cider", 1000, 0.8F));
        p.tick(time);
        float q = barrel.getOutputTank().getFluid().get(RusticDataComponents.QUALITY.get());
        assertTrue(q >= 0.75F && q <= 0.9F, "quality " + q);
        assertEquals(1000, barrel.getAuxiliaryTank().getFluidAmount());
        // A simulated drain from the top face returns cider, so pipes drain the output tank.
        assertEquals(fluid("rustic:cider"), pipe.drain(1000, FluidAction.SIMULATE).getFluid());
        // Taking away 1 mB leaves 999 mB in the output, which must leave the bottle in slot 1
        // unfilled.
        barrel.getOutputTank().drain(1, FluidAction.EXECUTE);
        barrel.getItemHandler().insertItem(1, new ItemStack(Items.GLASS_BOTTLE), false);
        p.tick(1); // 999 mB is not a bottle
        assertEquals(Items.GLASS_BOTTLE, barrel.getItemHandler().getStackInSlot(1).getItem());
    }
}
