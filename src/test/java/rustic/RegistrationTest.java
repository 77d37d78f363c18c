/*
 * Checks that starting the mod fills the game's registries, sets fire odds during common setup,
 * builds creative tabs that follow the common config, and gates the silver block set on a flag
 * read before registration. Most tests start the game through TestGame. The config test rewrites
 * rustic-common.toml on disk and reloads it, then restores and reloads the original in a finally
 * block so later tests see the file unchanged.
 */
package rustic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import rustic.content.RusticCreativeTabs;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.ItemFluidBottle;

class RegistrationTest {
    /**
     * Every id checked here lives in the rustic namespace, so tests pass bare paths.
     */
    private static ResourceLocation rl(String path) { return ResourceLocation.fromNamespaceAndPath("rustic", path); }

    /**
     * Fails on the first missing path, naming the registry and the path so a failure shows which
     * list broke.
     */
    private static void assertHas(Registry<?> registry, String... paths) {
        for (String p : paths) assertTrue(registry.containsKey(rl(p)), registry.key().location() + " lacks " + p);
    }

    @Test
    void everyRegistryResolvesTheModsIds() {
        TestGame.start();
        assertHas(BuiltInRegistries.BLOCK, "stairs_slate_roof", "olive_slab", "painted_wood_silver", "chair_big_oak", "crushing_tub", "apiary", "grape_leaves", "olive_oil");
        assertHas(BuiltInRegistries.ITEM, "fluid_bottle", "chair_big_oak", "crushing_tub", "tomato", "elixir", "olive_oil_bucket");
        assertHas(BuiltInRegistries.BLOCK_ENTITY_TYPE, "crushing_tub", "evaporating_basin", "condenser", "condenser_advanced", "apiary", "liquid_barrel", "cabinet", "vase", "barrel", "brewing_barrel");
        assertHas(BuiltInRegistries.MENU, "brewing_barrel", "condenser", "apiary", "vase");
        assertHas(BuiltInRegistries.FLUID, "olive_oil", "wine", "ambrosia");
        assertHas(NeoForgeRegistries.FLUID_TYPES, "olive_oil", "wine");
        assertHas(BuiltInRegistries.MOB_EFFECT, "tipsy", "iron_skin", "fullmetal", "undying", "fire_power");
        assertHas(BuiltInRegistries.ENTITY_TYPE, "tomato", "chair");
        assertHas(BuiltInRegistries.RECIPE_SERIALIZER, "crushing_tub", "evaporating_basin", "brewing_barrel", "condenser", "non_ingredient_return", "olive_oil", "vanta_oil");
        assertHas(BuiltInRegistries.RECIPE_TYPE, "crushing_tub", "evaporating_basin", "brewing_barrel", "condenser");
        assertHas(BuiltInRegistries.CREATIVE_MODE_TAB, "decor", "farming", "alchemy");
        // Also checks that the wine fluid's holder resolves and hands back a bucket item.
        assertTrue(BuiltInRegistries.ITEM.get(rl("chair_big_oak")) != null && RusticFluids.WINE.get().getBucket() != null);
    }

    @Test
    void commonSetupSetsTheFlammability() {
        TestGame.start();
        // Fire odds are read back from the vanilla fire block, which holds the values the mod's
        // common setup registered.
        FireBlock fire = (FireBlock) Blocks.FIRE;
        // encouragement is compared with getIgniteOdds and flammability with getBurnOdds;
        // aloe_vera expects 0 for both.
        record Odds(String block, int encouragement, int flammability) {}
        for (Odds o : List.of(new Odds("painted_wood_red", 5, 20), new Odds("log_olive", 5, 5), new Odds("leaves_olive", 30, 60),
                new Odds("rope", 20, 60), new Odds("chamomile", 60, 100), new Odds("aloe_vera", 0, 0), new Odds("grape_stem", 20, 100),
                new Odds("wildberry_bush", 40, 80), new Odds("chair_big_oak", 5, 20))) {
            Block block = BuiltInRegistries.BLOCK.get(rl(o.block()));
            // The block id is the failure message, so a mismatch names the block.
            assertEquals(o.encouragement(), fire.getIgniteOdds(block.defaultBlockState()), o.block());
            assertEquals(o.flammability(), fire.getBurnOdds(block.defaultBlockState()), o.block());
        }
    }

    @Test
    void creativeTabsListTheirEntriesWithTheConfigGates() throws IOException {
        TestGame.start();
        CreativeModeTab farming = RusticCreativeTabs.FARMING.get();
        farming.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Stacks whose fluid content carries no quality map to null and are dropped, so only
        // quality-bearing bottles remain.
        List<Float> qualities = farming.getDisplayItems().stream().map(s -> ItemFluidBottle.getFluidContent(s).get(RusticDataComponents.QUALITY.get()))
                .filter(q -> q != null).toList();
        // Seven bottles are expected, each at quality 0.75.
        assertEquals(List.of(0.75F, 0.75F, 0.75F, 0.75F, 0.75F, 0.75F, 0.75F), qualities);

        CreativeModeTab decor = RusticCreativeTabs.DECOR.get();
        decor.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertTrue(listed(decor, "chair_big_oak"));
        Path file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        // The file text is kept so the finally block can write it back whatever the assertions do.
        String original = Files.readString(file);
        try {
            // A plain text replace: if the file lacks the exact text "enableChairs = true",
            // nothing changes and the assertion below fails.
            Files.writeString(file, original.replace("enableChairs = true", "enableChairs = false"));
            // Reloading the common configs makes the new value visible; the tab is then rebuilt so
            // its entries follow it.
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            decor.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            assertFalse(listed(decor, "chair_big_oak"));
            // Only chairs are gated; the table of the same wood stays listed.
            assertTrue(listed(decor, "table_big_oak"));
        } finally {
            Files.writeString(file, original);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        }
    }

    /**
     * Compares the registry keys of the listed items, so stack counts and components are ignored.
     */
    private static boolean listed(CreativeModeTab tab, String id) {
        return tab.getDisplayItems().stream().map(ItemStack::getItem).anyMatch(i -> rl(id).equals(BuiltInRegistries.ITEM.getKey(i)));
    }

    @Test
    void theSilverSetFollowsThePrereadFlag() throws Exception {
        // With no config file the defaults apply: the silver set registers and rope is climbable.
        // SilverProbe uses a new JVM because the flag is read before registration, which runs once
        // per process.
        assertEquals("true true", SilverProbe.run(null));
        // Turning the flag off under its TOML section removes the silver set but leaves rope
        // climbable.
        assertEquals("false true", SilverProbe.run("[\"Mod Compatability Related Options\"]\nenable_silver_decoration_blocks = false\n"));
    }
}
