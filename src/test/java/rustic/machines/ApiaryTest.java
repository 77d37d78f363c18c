/*
 * Tests the apiary block entity in a simulated world. It covers opening the menu, which slots take
 * bees and honeycombs by shift-click and by hopper from above and below, the bees dropped when the
 * block is broken, and the timing of comb making, breeding and crop growth under different config
 * multipliers. withConfig rewrites the common config file, reloads it, runs the body, and then
 * restores and reloads the original even when the body fails, so each configured run is scoped to
 * its body. Each test builds its own Play and places its apiary at its own position.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.stack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.ApiaryBlockEntity;
import rustic.content.menu.ApiaryMenu;
import rustic.content.menu.RusticMenus;

class ApiaryTest {
    /** Runs the body with the apiary multipliers set in the config file, then restores the file. */
    private static void withConfig(String honeycomb, String growth, Runnable body) throws IOException {
        // The Play is built only for its side effects; the instance is not kept.
        new Play();
        Path file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        String original = Files.readString(file);
        try {
            // String.replace matches only the text "= 1.0" exactly. If the file holds any other
            // value there, the multiplier is silently left as it was.
            Files.writeString(file, original.replace("beeHoneycombMultiplier = 1.0", "beeHoneycombMultiplier = " + honeycomb)
                    .replace("beeGrowthMultiplier = 1.0", "beeGrowthMultiplier = " + growth));
            // Reloading COMMON after the write is what makes the new multipliers visible to config
            // reads during body.run().
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            body.run();
        } finally {
            // This runs even when an assertion in body throws, so a failing test cannot leave
            // later tests with altered multipliers.
            Files.writeString(file, original);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        }
    }

    @Test
    void apiaryOpensAndTakesOnlyBeesAndCombsInTheirSlotsByHandAndByHopper() {
        Play p = new Play();
        BlockPos pos = new BlockPos(60, 64, 0);
        ApiaryBlockEntity apiary = p.place("rustic:apiary", pos);
        p.use(pos, ItemStack.EMPTY);
        ApiaryMenu menu = (ApiaryMenu) p.player.containerMenu;
        assertSame(RusticMenus.APIARY.get(), menu.getType());
        assertTrue(Minecraft.getInstance().player.containerMenu instanceof ApiaryMenu);
        // The apiary's own slots come first (0 for bees, 1 for combs), so menu index 2 is the
        // stack at inventory index 9. Dirt must stay there with all 5 items.
        p.player.getInventory().items.set(9, stack("minecraft:dirt", 5));
        menu.quickMoveStack(p.player, 2);
        assertEquals(5, p.player.getInventory().items.get(9).getCount());
        p.player.getInventory().items.set(9, stack("rustic:bee", 5));
        menu.quickMoveStack(p.player, 2);
        assertEquals(5, apiary.getBeeCount());
        assertFalse(menu.getSlot(1).mayPlace(stack("rustic:bee", 1)));
        assertFalse(menu.getSlot(0).mayPlace(stack("rustic:honeycomb", 1)));
        var hopper = p.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
        // From above, dirt is refused and all 3 come back as remainder, while 2 bees are taken
        // fully: 5 + 2 = 7.
        assertEquals(3, hopper.insertItem(0, stack("minecraft:dirt", 3), false).getCount());
        assertTrue(hopper.insertItem(0, stack("rustic:bee", 2), false).isEmpty());
        assertEquals(7, apiary.getBeeCount());
        // From below, slot 0 of the handler reaches the comb slot: 4 combs go in and the same 4
        // come back out.
        var below = p.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.DOWN);
        assertTrue(below.insertItem(0, stack("rustic:honeycomb", 4), false).isEmpty());
        assertEquals(4, below.extractItem(0, 64, false).getCount());
        p.breakBlock(pos);
        // Breaking the block drops the 7 stored bees as one stack among the other drops; the
        // filter picks that stack out.
        assertEquals(7, p.drops().stream().filter(s -> s.is(stack("rustic:bee", 1).getItem())).findFirst().orElseThrow().getCount());
    }

    @Test
    void beesBreedAndMakeCombsOnTheConfiguredTimes() throws IOException {
        Play p = new Play();
        BlockPos pos = new BlockPos(62, 64, 0);
        ApiaryBlockEntity apiary = p.place("rustic:apiary", pos);
        // With no bees, 2000 ticks leave the production timer untouched.
        p.tick(2000); // no bees: nothing happens
        assertEquals(0, apiary.productionTimer);
        // The bee goes straight into the bee handler, bypassing the menu.
        apiary.getBeeHandler().insertItem(0, stack("rustic:bee", 1), false);
        // A growth multiplier of 0 rules out crop growth. With one bee at honeycomb 1.0, the first
        // comb lands on tick 761 and not 760, and by tick 1523 the bee count has doubled to 2.
        withConfig("1.0", "0.0", () -> {
            p.tick(760);
            assertEquals(0, apiary.getHoneyCombCount());
            p.tick(1);
            assertEquals(1, apiary.getHoneyCombCount());
            p.tick(1523 - 761);
            assertEquals(2, apiary.getBeeCount());
        });
        withConfig("0.5", "0.0", () -> {
            // Resetting the timer makes the 363-tick interval count from here; combs is captured
            // so the check is relative to the combs already made.
            apiary.productionTimer = 0;
            int combs = apiary.getHoneyCombCount();
            p.tick(362); // two bees at 0.5: (int) (0.5 * 800 / 1.1) = 363 ticks
            assertEquals(combs, apiary.getHoneyCombCount());
            // The 363rd tick adds exactly one comb.
            p.tick(1);
            assertEquals(combs + 1, apiary.getHoneyCombCount());
        });
    }

    @Test
    void aFullHiveGrowsTheCropsAroundItButNotAtGrowthMultiplierZero() throws IOException {
        Play p = new Play();
        BlockPos pos = new BlockPos(64, 64, 0);
        ApiaryBlockEntity apiary = p.place("rustic:apiary", pos);
        // 64 bees make a full stack, which the test treats as a full hive.
        apiary.getBeeHandler().insertItem(0, stack("rustic:bee", 64), false);
        // Puts wheat on farmland in every cell of the 9x9 square around the apiary at its own
        // height, skipping the apiary's column, for 80 crops.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                if (x != 0 || z != 0) {
                    p.level.setBlock(pos.offset(x, -1, z), Blocks.FARMLAND.defaultBlockState(), 3);
                    p.level.setBlock(pos.offset(x, 0, z), Blocks.WHEAT.defaultBlockState(), 3);
                }
        // At growth 0.0, 400 ticks must leave every crop at age 0.
        withConfig("1.0", "0.0", () -> {
            p.tick(400);
            assertEquals(0, ages(p, pos));
        });
        withConfig("1.0", "1.0", () -> {
            p.tick(400); // about one roll in 32 ticks, a third of them grow the crop
            assertTrue(ages(p, pos) > 0);
            // Growing crops must not change the hive, so the bee count stays at 64.
            assertEquals(64, apiary.getBeeCount());
        });
    }

    /**
     * Sums crop ages over the same 9x9 square. The centre holds the apiary, which fails the
     * CropBlock check and adds nothing, as does any cell without a crop.
     */
    private static int ages(Play p, BlockPos pos) {
        int sum = 0;
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                if (p.level.getBlockState(pos.offset(x, 0, z)).getBlock() instanceof CropBlock crop)
                    sum += crop.getAge(p.level.getBlockState(pos.offset(x, 0, z)));
        return sum;
    }
}
