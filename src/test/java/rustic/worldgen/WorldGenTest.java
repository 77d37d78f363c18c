/*
 * Tests the mod's world-generation features against its common config file. Once per class, it
 * starts the game and registers four test biomes in the t10 namespace with NeoForge convention
 * biome tags. Before each test it reads the config file; after each test it writes that text back
 * and reloads it. Each test builds flat 16x16 levels from chosen blocks and a biome, sets keys
 * with config before decorating, and runs DataLoader.decorateChunk with seed 10. It then scans a
 * box around the chunk for the blocks the features placed.
 */
package rustic.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.Tags.Biomes;

import org.junit.jupiter.api.*;

import rustic.content.blocks.*;
import rustic.content.world.RusticConfigGatedFeature;
import rustic.content.world.RusticGenKnob;
import standin.DataLoader;
import standin.Launcher;

class WorldGenTest {
    /**
     * Static and filled once in startAndRegisterBiomes, then shared by every test through chunk.
     */
    private static final Map<String, Holder<Biome>> BIOMES = new HashMap<>();
    private Path file;
    private String original;

    @BeforeAll
    static void startAndRegisterBiomes() throws Exception {
        Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        // The cast to MappedRegistry gives access to register and bindTags, which the test biomes
        // need.
        MappedRegistry<Biome> reg = (MappedRegistry<Biome>) BuiltInRegistries.byKey(Registries.BIOME);
        Map<TagKey<Biome>, List<Holder<Biome>>> tags = new HashMap<>();
        Map<String, List<TagKey<Biome>>> defs = Map.of("forest", List.of(Biomes.IS_OVERWORLD, Biomes.IS_FOREST),
                "snowy_forest", List.of(Biomes.IS_OVERWORLD, Biomes.IS_FOREST, Biomes.IS_SNOWY),
                "jungle", List.of(Biomes.IS_OVERWORLD, Biomes.IS_JUNGLE), "nether", List.of(Biomes.IS_NETHER));
        defs.forEach((name, ts) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("t10", name);
            // A holder already present for the id is reused instead of registering the biome a
            // second time.
            Holder<Biome> h = reg.getHolder(id).orElseGet(() -> reg.register(ResourceKey.create(Registries.BIOME, id), new Biome()));
            BIOMES.put(name, h);
            // Each holder joins every tag listed for its name; for example, snowy_forest joins the
            // overworld, forest and snowy tags.
            ts.forEach(t -> tags.computeIfAbsent(t, k -> new ArrayList<>()).add(h));
        });
        // All collected tag lists are bound to the registry in one call.
        reg.bindTags(tags);
    }

    @BeforeEach
    void readConfig() throws Exception {
        // Files.readString throws if the file is absent, so every test needs the common config
        // file written in the config directory.
        file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        original = Files.readString(file);
    }

    @AfterEach
    void restoreConfig() throws Exception {
        // Writing back the text read before the test and reloading keeps one test's settings from
        // carrying into the next.
        Files.writeString(file, original);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    /** Sets key/value pairs in the config file and reloads it. */
    private void config(String... kv) throws Exception {
        // Every call starts again from the text read before the test, so each call replaces
        // earlier config edits; that is why later calls repeat keys such as netherSlate and the
        // attempt counts.
        String text = original;
        for (int i = 0; i < kv.length; i += 2) {
            // The multiline pattern matches a line of optional indentation, the key and " = ", and
            // keeps that prefix while replacing the rest; for example, "maxHerbAttempts = ..."
            // becomes "maxHerbAttempts = 64". The key goes into the regex unescaped.
            String next = text.replaceAll("(?m)^(\\s*" + kv[i] + " = ).*$", "$1" + kv[i + 1]);
            // The assertion fails when the key is missing or already holds the new value, since
            // the text would be unchanged either way.
            assertNotEquals(text, next, kv[i]);
            text = next;
        }
        Files.writeString(file, text);
        // Reloading the COMMON configs from the config directory makes the edited values take
        // effect before the next decoration.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    /** A 16x16 chunk at the origin of a fresh level, with layers of blocks: block, fromY, toY, ... */
    private static ServerLevel chunk(ResourceKey<Level> dim, String biome, Object... layers) {
        ServerLevel level = new ServerLevel(dim, BIOMES.get(biome));
        // Layers come in triples of block, fromY and toY, both bounds inclusive; Blocks.STONE, 0,
        // 90 fills 91 full 16x16 layers.
        for (int i = 0; i < layers.length; i += 3)
            for (int y = (int) layers[i + 1]; y <= (int) layers[i + 2]; y++)
                for (int x = 0; x < 16; x++)
                    for (int z = 0; z < 16; z++) level.setBlock(new BlockPos(x, y, z), ((Block) layers[i]).defaultBlockState(), 18);
        return level;
    }

    private static int decorate(ServerLevel level) {
        // The fixed seed 10 makes each run place the same features; the returned int is what the
        // whitelist check expects to be 0.
        return DataLoader.decorateChunk(level, BlockPos.ZERO, RandomSource.create(10));
    }

    private static List<BlockPos> find(ServerLevel level, Predicate<BlockState> what) {
        List<BlockPos> out = new ArrayList<>();
        // The box runs from -8 to 24 in x and z and from -64 to 140 in y, reaching past the 0-15
        // chunk so features spilling over its edges are still found. immutable is needed because
        // betweenClosed hands out one reused mutable position.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-8, -64, -8), new BlockPos(24, 140, 24))) if (what.test(level.getBlockState(p))) out.add(p.immutable());
        return out;
    }

    private static Predicate<BlockState> is(Block block) {
        return s -> s.is(block);
    }

    private static ServerLevel overworldStone() {
        return chunk(Level.OVERWORLD, "forest", Blocks.STONE, 0, 90);
    }

    private static ServerLevel netherrack() {
        return chunk(Level.NETHER, "nether", Blocks.NETHERRACK, 0, 127);
    }

    @Test
    void slateVeinsGenerateInTheOneDimensionTheSwitchesPick() throws Exception {
        Predicate<BlockState> slate = is(RusticBlocks.SLATE.get());
        ServerLevel overworld = overworldStone(), nether = netherrack();
        decorate(overworld);
        decorate(nether);
        // With the file's settings, slate veins appear in overworld stone and none in the nether.
        assertFalse(find(overworld, slate).isEmpty());
        assertTrue(find(nether, slate).isEmpty());

        // Turning netherSlate on moves the veins: none in the overworld, some in netherrack.
        config("netherSlate", "true", "slateVeinsPerChunk", "4");
        overworld = overworldStone();
        nether = netherrack();
        decorate(overworld);
        decorate(nether);
        assertTrue(find(overworld, slate).isEmpty());
        assertFalse(find(nether, slate).isEmpty());

        // The nether off its whitelist, then slate switched off.
        config("netherSlate", "true", "netherGenerationWhitelist", "[0]");
        nether = netherrack();
        decorate(nether);
        assertTrue(find(nether, slate).isEmpty());
        // netherSlate is set again because each config call starts from the unchanged file text.
        config("netherSlate", "true", "enableSlate", "false");
        nether = netherrack();
        decorate(nether);
        assertTrue(find(nether, slate).isEmpty());
    }

    private static ServerLevel grass(String biome) {
        return chunk(Level.OVERWORLD, biome, Blocks.GRASS_BLOCK, 64, 64);
    }

    @Test
    void wildTreesGrowOnGrassInTheirBiomesButNotTheAppleTree() throws Exception {
        Block olive = RusticBlocks.olive().log().get(), ironwood = RusticBlocks.ironwood().log().get();
        // Eight attempts each for olive and ironwood trees in the grass chunk.
        config("maxOliveGenAttempts", "8", "maxIronwoodGenAttempts", "8");
        ServerLevel forest = grass("forest");
        decorate(forest);
        // At least one olive log must stand at y 65 directly on the grass layer at 64.
        assertTrue(find(forest, is(olive)).stream().anyMatch(p -> p.getY() == 65 && forest.getBlockState(p.below()).is(Blocks.GRASS_BLOCK)));
        assertFalse(find(forest, is(ironwood)).isEmpty());
        // Ordinary decoration never places the apple tree, so no apple leaves appear.
        assertTrue(find(forest, is(RusticFarmBlocks.APPLE_LEAVES.get())).isEmpty());
        // The apple tree is only there for the sapling: oak trunk, apple leaves.
        ServerLevel apple = grass("forest");
        // Places the apple tree feature directly at 8, 65, 8 with seed 1 and a null chunk
        // generator; it must report success.
        assertTrue(BuiltInRegistries.byKey(Registries.CONFIGURED_FEATURE).get(ResourceLocation.parse("rustic:apple_tree"))
                .place(apple, null, RandomSource.create(1), new BlockPos(8, 65, 8)));
        assertTrue(apple.getBlockState(new BlockPos(8, 65, 8)).is(Blocks.OAK_LOG));
        assertFalse(find(apple, is(RusticFarmBlocks.APPLE_LEAVES.get())).isEmpty());

        // Olive shuns snowy biomes; ironwood does not.
        ServerLevel snowy = grass("snowy_forest");
        decorate(snowy);
        assertTrue(find(snowy, is(olive)).isEmpty());
        assertFalse(find(snowy, is(ironwood)).isEmpty());
        // Chance 0 stops olive only.
        config("maxOliveGenAttempts", "8", "maxIronwoodGenAttempts", "8", "oliveGenChance", "0.0");
        ServerLevel none = grass("forest");
        decorate(none);
        assertTrue(find(none, is(olive)).isEmpty());
        assertFalse(find(none, is(ironwood)).isEmpty());
    }

    private static Predicate<BlockState> grownHerb(List<? extends Block> set) {
        // set.contains is tested first, so getValue(AGE) is reached only for blocks in the set;
        // age 3 is what these tests count as fully grown.
        return s -> set.contains(s.getBlock()) && s.getValue(HerbBlock.AGE) == 3;
    }

    @Test
    void herbsGrowFullyOnTheSurfaceOnCaveFloorsAndOnNetherFloors() throws Exception {
        config("maxHerbAttempts", "64");
        // Jungle: its own set on the grass at 65, cave herbs on the stone floor at 4.
        ServerLevel jungle = chunk(Level.OVERWORLD, "jungle", Blocks.STONE, 3, 3, Blocks.GRASS_BLOCK, 64, 64);
        decorate(jungle);
        List<HerbBlock> jungleSet = Stream.of(RusticFarmBlocks.BLOOD_ORCHID, RusticFarmBlocks.HORSETAIL, RusticFarmBlocks.MARSH_MALLOW, RusticFarmBlocks.MOONCAP_MUSHROOM).map(h -> h.get()).toList();
        List<HerbBlock> caveSet = List.of(RusticFarmBlocks.CORE_ROOT.get(), RusticFarmBlocks.MOONCAP_MUSHROOM.get());
        List<BlockPos> herbs = find(jungle, s -> s.getBlock() instanceof HerbBlock);
        assertFalse(herbs.isEmpty());
        // Every herb must be either at 65 and from the jungle set or at 4 and from the cave set;
        // the mooncap mushroom is in both.
        for (BlockPos p : herbs) assertTrue(p.getY() == 65 && grownHerb(jungleSet).test(jungle.getBlockState(p)) || p.getY() == 4 && grownHerb(caveSet).test(jungle.getBlockState(p)), p.toString());
        assertTrue(herbs.stream().anyMatch(p -> p.getY() == 4) && herbs.stream().anyMatch(p -> p.getY() == 65));
        // Nether: deathstalk on the floor, reached from at most 24 blocks above.
        ServerLevel nether = chunk(Level.NETHER, "nether", Blocks.NETHERRACK, 31, 31);
        decorate(nether);
        List<BlockPos> stalks = find(nether, s -> s.getBlock() instanceof HerbBlock);
        assertFalse(stalks.isEmpty());
        for (BlockPos p : stalks) assertTrue(p.getY() == 32 && grownHerb(List.of(RusticFarmBlocks.DEATHSTALK_MUSHROOM.get())).test(nether.getBlockState(p)));

        // A 0.0 herb chance stops cave herbs too, not just surface ones.
        config("maxHerbAttempts", "64", "herbGenChance", "0.0");
        ServerLevel off = chunk(Level.OVERWORLD, "jungle", Blocks.STONE, 3, 3, Blocks.GRASS_BLOCK, 64, 64);
        decorate(off);
        assertTrue(find(off, s -> s.getBlock() instanceof HerbBlock).isEmpty());
    }

    @Test
    void wildberryBushesGrowAtAnyAgeOnGrass() throws Exception {
        config("maxWildberryAttempts", "32");
        ServerLevel forest = grass("forest");
        decorate(forest);
        List<BlockPos> bushes = find(forest, is(RusticFarmBlocks.WILDBERRY_BUSH.get()));
        // Every bush stands at 65, and more than two distinct ages among them shows their age
        // varies.
        assertTrue(bushes.stream().allMatch(p -> p.getY() == 65));
        assertTrue(bushes.stream().map(p -> forest.getBlockState(p).getValue(BerryBushBlock.AGE)).distinct().count() > 2);
        // The overworld off its whitelist: nothing at all.
        config("overworldGenerationWhitelist", "[1]");
        // With only dimension 1 on the overworld whitelist, decorating the forest chunk places
        // nothing.
        assertEquals(0, decorate(grass("forest")));
    }

    @Test
    void oneBeehiveHangsUnderTheLeavesFacingASide() throws Exception {
        config("maxBeehiveAttempts", "8");
        // Grass at 64 and two layers of oak leaves at 70-71 leave an air gap from 65 to 69 under
        // the canopy.
        ServerLevel canopy = chunk(Level.OVERWORLD, "forest", Blocks.GRASS_BLOCK, 64, 64, Blocks.OAK_LEAVES, 70, 71);
        decorate(canopy);
        List<BlockPos> hives = find(canopy, is(RusticFarmBlocks.BEEHIVE.get()));
        // Exactly one hive appears despite 8 attempts, at y 69, just below the lowest leaf layer.
        assertEquals(1, hives.size());
        assertEquals(69, hives.get(0).getY());
        // The hive faces one of the four horizontal sides, never up or down.
        assertTrue(canopy.getBlockState(hives.get(0)).getValue(BlockRotatable.FACING).getAxis().isHorizontal());
        // Without leaves (a stone roof) there is nowhere to hang one.
        ServerLevel roof = chunk(Level.OVERWORLD, "forest", Blocks.GRASS_BLOCK, 64, 64, Blocks.STONE, 70, 71);
        decorate(roof);
        assertTrue(find(roof, is(RusticFarmBlocks.BEEHIVE.get())).isEmpty());
    }

    @Test
    void configGatedFeatureLoadsFromADataPack() throws Exception {
        // A temporary data pack whose configured features land in the t10 namespace.
        Path pack = Files.createTempDirectory("t10pack"), dir = pack.resolve("data/t10/worldgen/configured_feature");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("berries.json"), "{\"type\": \"rustic:config_gated\", \"config\": {\"inner\": \"rustic:wildberries\", \"knob\": \"WILDBERRY\"}}");
        // NO_SUCH names no knob, so this entry must fail to load.
        Files.writeString(dir.resolve("bad.json"), "{\"type\": \"rustic:config_gated\", \"config\": {\"inner\": \"rustic:wildberries\", \"knob\": \"NO_SUCH\"}}");
        // The pack's root is loaded after the launcher's own data roots.
        Path[] roots = Stream.concat(Stream.of(Launcher.dataRoots()), Stream.of(pack)).toArray(Path[]::new);
        // Only errors mentioning t10 count: exactly one, for t10:bad, so t10:berries loaded
        // cleanly.
        List<String> errors = DataLoader.load(roots).stream().filter(e -> e.contains("t10")).toList();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("t10:bad"), errors.get(0));

        Registry<ConfiguredFeature<?, ?>> features = BuiltInRegistries.byKey(Registries.CONFIGURED_FEATURE);
        ConfiguredFeature<?, ?> gated = features.get(ResourceLocation.parse("t10:berries"));
        RusticConfigGatedFeature.Configuration c = (RusticConfigGatedFeature.Configuration) gated.config();
        assertEquals(RusticGenKnob.WILDBERRY, c.knob());
        // The gated feature's feature stream includes the rustic:wildberries feature it wraps.
        assertTrue(gated.getFeatures().anyMatch(f -> f == features.get(ResourceLocation.parse("rustic:wildberries"))));
        config("maxWildberryAttempts", "16");
        ServerLevel forest = grass("forest");
        // Placing the loaded feature directly with seed 3 at the origin must succeed and grow
        // bushes.
        assertTrue(gated.place(forest, null, RandomSource.create(3), BlockPos.ZERO));
        assertFalse(find(forest, is(RusticFarmBlocks.WILDBERRY_BUSH.get())).isEmpty());
    }
}
