/*
 * Builds the datapack world-generation entries for the "rustic" namespace by feeding three
 * bootstrap callbacks into one RegistrySetBuilder: configured features, then placed features, then
 * NeoForge biome modifiers. The three layers are linked only through the ResourceKey constants
 * declared here. A placed feature looks up a configured key, and a biome modifier looks up a
 * placed key plus a biome tag. Most configured features are registered twice, once bare and once
 * wrapped by gated() with a generation knob, and only the wrapped copy is placed. The surface herb
 * paths, key arrays, biome tags and block-state providers are parallel arrays that the loops walk
 * by shared index.
 */
package rustic.data;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import rustic.content.blocks.BerryBushBlock;
import rustic.content.blocks.HerbBlock;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.world.RusticConfigGatedFeature;
import rustic.content.world.RusticGenKnob;
import rustic.content.world.RusticWorldGenFeatures;
import rustic.world.RusticWorldGen;

/**
 * Datapack-registered world generation for Rustic:
 * <ul>
 *   <li>Configured + placed veins of slate for the overworld and nether.</li>
 *   <li>Olive and ironwood trees, plus the unplaced apple tree.</li>
 *   <li>Surface + cave + nether herb patches.</li>
 *   <li>Wildberry bushes at any growth stage.</li>
 *   <li>Wild beehives.</li>
 *   <li>Biome modifiers that add the placed features to their biome tags.</li>
 * </ul>
 *
 * Every placed feature except the beehive goes through a {@link RusticConfigGatedFeature gating wrapper}
 * tied to a {@link RusticGenKnob}, so each one can be disabled independently.
 */
public class RusticWorldGenProvider extends DatapackBuiltinEntriesProvider {

    /**
     * Passes "rustic" as the set of namespaces to generate, which matches the namespace every key
     * helper below builds its ResourceLocation with.
     */
    public RusticWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries,
                new RegistrySetBuilder()
                        .add(Registries.CONFIGURED_FEATURE, RusticWorldGenProvider::bootstrapConfiguredFeatures)
                        .add(Registries.PLACED_FEATURE, RusticWorldGenProvider::bootstrapPlacedFeatures)
                        .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, RusticWorldGenProvider::bootstrapBiomeModifiers),
                Set.of("rustic"));
    }

    /**
     * Shared by both slate veins as the OreConfiguration size argument, so changing it resizes the
     * overworld and nether veins together.
     */
    private static final int SLATE_VEIN_SIZE = 20;

    // ---- Slate ------------------------------------------------------------------------------

    private static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ORE_OVERWORLD = configuredKey("slate_ore_overworld");
    private static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ORE_NETHER = configuredKey("slate_ore_nether");
    /**
     * The _gated keys name the wrapped copies. The placed slate features reference these rather
     * than the bare veins, which is what lets the knobs switch veins off.
     */
    private static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ORE_OVERWORLD_GATED = configuredKey("slate_ore_overworld_gated");
    private static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ORE_NETHER_GATED = configuredKey("slate_ore_nether_gated");

    /**
     * placedKey appends "_placed", so this resolves to rustic:slate_ore_overworld_placed while the
     * matching configured and biome modifier keys keep the plain path.
     */
    private static final ResourceKey<PlacedFeature> SLATE_ORE_OVERWORLD_PLACED = placedKey("slate_ore_overworld");
    private static final ResourceKey<PlacedFeature> SLATE_ORE_NETHER_PLACED = placedKey("slate_ore_nether");

    /**
     * Olive and ironwood have no bare keys in this class. Their bare trees are registered under
     * keys from RusticWorldGen, and only these wrapped copies are named locally.
     */
    private static final ResourceKey<ConfiguredFeature<?, ?>> OLIVE_TREE_GATED = configuredKey("olive_tree_gated");
    private static final ResourceKey<ConfiguredFeature<?, ?>> IRONWOOD_TREE_GATED = configuredKey("ironwood_tree_gated");

    private static final ResourceKey<PlacedFeature> OLIVE_TREE_PLACED = placedKey("olive_tree");
    private static final ResourceKey<PlacedFeature> IRONWOOD_TREE_PLACED = placedKey("ironwood_tree");

    // ---- Biome modifiers --------------------------------------------------------------------

    private static final ResourceKey<BiomeModifier> SLATE_ORE_OVERWORLD_BM = biomeModifierKey("slate_ore_overworld");
    private static final ResourceKey<BiomeModifier> SLATE_ORE_NETHER_BM = biomeModifierKey("slate_ore_nether");
    private static final ResourceKey<BiomeModifier> OLIVE_TREE_BM = biomeModifierKey("olive_tree");
    private static final ResourceKey<BiomeModifier> IRONWOOD_TREE_BM = biomeModifierKey("ironwood_tree");

    // ---- Herbs / Wildberries / Beehives. Configured features and biome modifiers use the
    // "{name}" key, gated features "{name}_gated" and placed features "{name}_placed". -------

    static final String[] SURFACE_HERB_PATHS = {
            "herbs_jungle", "herbs_sandy", "herbs_savanna", "herbs_mesa",
            "herbs_mountain", "herbs_swamp", "herbs_forest", "herbs_plains"
    };

    /**
     * Built from SURFACE_HERB_PATHS in order, so index i of every SURFACE_HERB_* array refers to
     * the same patch. For example, index 3 is "herbs_mesa" in all four.
     */
    static final ResourceKey<ConfiguredFeature<?, ?>>[] SURFACE_HERB_BARE = configuredKeys(SURFACE_HERB_PATHS);
    static final ResourceKey<ConfiguredFeature<?, ?>>[] SURFACE_HERB_GATED = gatedKeys(SURFACE_HERB_PATHS);
    static final ResourceKey<PlacedFeature>[] SURFACE_HERB_PLACED = placedKeys(SURFACE_HERB_PATHS);
    /**
     * Biome modifier keys use the bare path with no suffix, so they share a name with the bare
     * configured feature but live in a different registry.
     */
    static final ResourceKey<BiomeModifier>[] SURFACE_HERB_BM = biomeModifierKeys(SURFACE_HERB_PATHS);

    /** Biome tags matching SURFACE_HERB_PATHS pair-for-pair, so biome modifiers can be
     * looked up alongside their specific feature set. */
    private static final TagKey<Biome>[] SURFACE_HERB_BIOME_TAGS = tags(
            Tags.Biomes.IS_JUNGLE,
            Tags.Biomes.IS_SANDY,
            Tags.Biomes.IS_SAVANNA,
            Tags.Biomes.IS_BADLANDS,
            Tags.Biomes.IS_MOUNTAIN,
            Tags.Biomes.IS_SWAMP,
            Tags.Biomes.IS_FOREST,
            Tags.Biomes.IS_PLAINS
    );

    /**
     * Cave and nether herbs are single patches rather than arrays, but follow the same four-key
     * naming scheme as the surface herbs.
     */
    private static final ResourceKey<ConfiguredFeature<?, ?>> CAVE_HERBS = configuredKey("herbs_cave");
    private static final ResourceKey<ConfiguredFeature<?, ?>> CAVE_HERBS_GATED = gatedKey("herbs_cave");
    private static final ResourceKey<PlacedFeature> CAVE_HERBS_PLACED = placedKey("herbs_cave");
    private static final ResourceKey<BiomeModifier> CAVE_HERBS_BM = biomeModifierKey("herbs_cave");

    private static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_HERBS = configuredKey("herbs_nether");
    private static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_HERBS_GATED = gatedKey("herbs_nether");
    private static final ResourceKey<PlacedFeature> NETHER_HERBS_PLACED = placedKey("herbs_nether");
    private static final ResourceKey<BiomeModifier> NETHER_HERBS_BM = biomeModifierKey("herbs_nether");

    private static final ResourceKey<ConfiguredFeature<?, ?>> WILDBERRIES = configuredKey("wildberries");
    private static final ResourceKey<ConfiguredFeature<?, ?>> WILDBERRIES_GATED = gatedKey("wildberries");
    private static final ResourceKey<PlacedFeature> WILDBERRIES_PLACED = placedKey("wildberries");
    private static final ResourceKey<BiomeModifier> WILDBERRIES_BM = biomeModifierKey("wildberries");

    /**
     * No gated key exists for the beehive. Its placed feature points straight at this bare
     * configured feature, so no knob can disable it.
     */
    private static final ResourceKey<ConfiguredFeature<?, ?>> BEEHIVE = configuredKey("beehive");
    private static final ResourceKey<PlacedFeature> BEEHIVE_PLACED = placedKey("beehive");
    private static final ResourceKey<BiomeModifier> BEEHIVE_BM = biomeModifierKey("beehive");

    // ---- Builder steps ----------------------------------------------------------------------

    private static void bootstrapConfiguredFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // ---- Slate veins -----------------------------------------------------------------
        // Slate replaces stone-ore-replaceable blocks in the overworld and netherrack in the
        // nether, SLATE_VEIN_SIZE blocks per vein.
        Holder.Reference<ConfiguredFeature<?, ?>> slateOverworld = context.register(SLATE_ORE_OVERWORLD,
                new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(
                        new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES),
                        RusticBlocks.SLATE.get().defaultBlockState(),
                        SLATE_VEIN_SIZE)));
        // The wrapper holds the Holder.Reference returned by register, so it refers to the bare
        // entry by registry reference rather than embedding its configuration.
        context.register(SLATE_ORE_OVERWORLD_GATED, gated(slateOverworld, RusticGenKnob.SLATE_OVERWORLD));

        // Same ore setup as the overworld vein, except the target is a single block match on
        // netherrack instead of the stone-replaceables tag.
        Holder.Reference<ConfiguredFeature<?, ?>> slateNether = context.register(SLATE_ORE_NETHER,
                new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(
                        new BlockMatchTest(Blocks.NETHERRACK),
                        RusticBlocks.SLATE.get().defaultBlockState(),
                        SLATE_VEIN_SIZE)));
        context.register(SLATE_ORE_NETHER_GATED, gated(slateNether, RusticGenKnob.SLATE_NETHER));

        // ---- Trees -----------------------------------------------------------------------
        // Real trees from the wood families' log + leaves. Both gated.
        Holder.Reference<ConfiguredFeature<?, ?>> olive = context.register(RusticWorldGen.OLIVE_TREE,
                new ConfiguredFeature<>(Feature.TREE, oliveTree()));
        // The bare olive tree stays registered under RusticWorldGen.OLIVE_TREE next to its wrapped
        // copy.
        context.register(OLIVE_TREE_GATED, gated(olive, RusticGenKnob.OLIVE));

        Holder.Reference<ConfiguredFeature<?, ?>> ironwood = context.register(RusticWorldGen.IRONWOOD_TREE,
                new ConfiguredFeature<>(Feature.TREE, ironwoodTree()));
        context.register(IRONWOOD_TREE_GATED, gated(ironwood, RusticGenKnob.IRONWOOD));

        // ---- Apple trees ------------------------------------------------------------------
        // Standard oak trunk + the apple-leaves block. Registered ungated and not placed.
        context.register(RusticWorldGen.APPLE_TREE, new ConfiguredFeature<>(Feature.TREE, appleTree()));

        // ---- Herbs -----------------------------------------------------------------------
        // Each patch feature uses SimpleBlockFeature placing the max-age state of one or
        // more herb species.
        for (int i = 0; i < SURFACE_HERB_BARE.length; i++) {
            // SURFACE_HERB_SETS is indexed with the length of SURFACE_HERB_BARE. A shorter
            // SURFACE_HERB_SETS would throw ArrayIndexOutOfBoundsException here, and extra entries
            // would be ignored.
            Holder.Reference<ConfiguredFeature<?, ?>> bare = context.register(SURFACE_HERB_BARE[i],
                    new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                            new SimpleBlockConfiguration(SURFACE_HERB_SETS[i])));
            // All eight surface patches share the one SURFACE_HERB knob, so they switch on and off
            // together rather than per biome.
            context.register(SURFACE_HERB_GATED[i], gated(bare, RusticGenKnob.SURFACE_HERB));
        }

        Holder.Reference<ConfiguredFeature<?, ?>> cave = context.register(CAVE_HERBS,
                new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(caveHerbs())));
        // Cave herbs get their own knob, separate from both the surface and the nether herbs.
        context.register(CAVE_HERBS_GATED, gated(cave, RusticGenKnob.CAVE_HERB));

        Holder.Reference<ConfiguredFeature<?, ?>> nether = context.register(NETHER_HERBS,
                new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(netherHerbs())));
        context.register(NETHER_HERBS_GATED, gated(nether, RusticGenKnob.NETHER_HERB));

        // ---- Wildberries (bushes of any growth stage) ------------------------------------
        Holder.Reference<ConfiguredFeature<?, ?>> berries = context.register(WILDBERRIES,
                new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(wildberryBush())));
        // Wildberries are configured like herbs, but from wildberryBush(), which includes every
        // growth age rather than only the mature one.
        context.register(WILDBERRIES_GATED, gated(berries, RusticGenKnob.WILDBERRY));

        // ---- Beehives --------------------------------------------------------------------
        context.register(BEEHIVE, new ConfiguredFeature<>(
                RusticWorldGenFeatures.BEEHIVE.get(), NoneFeatureConfiguration.INSTANCE));
    }

    /** Wrap an inner configured feature in the config-gating wrapper. */
    private static ConfiguredFeature<?, ?> gated(Holder<ConfiguredFeature<?, ?>> inner, RusticGenKnob knob) {
        // Builds a configured feature of the CONFIG_GATED type whose configuration carries the
        // inner holder and the knob. The .get() call here requires
        // RusticWorldGenFeatures.CONFIG_GATED to be resolvable when the bootstrap runs.
        return new ConfiguredFeature<>(RusticWorldGenFeatures.CONFIG_GATED.get(),
                new RusticConfigGatedFeature.Configuration(inner, knob));
    }

    /**
     * Trees and slate veins also get an empty modifier list, like the herbs below. None of these
     * placed features carries count, height, rarity or biome-filter modifiers of its own.
     */
    private static void bootstrapPlacedFeatures(BootstrapContext<PlacedFeature> context) {
        // getOrThrow resolves keys against the configured features that
        // bootstrapConfiguredFeatures registers in the same builder. A key that is never
        // registered there fails the data run.
        HolderGetter<ConfiguredFeature<?, ?>> configured = context.lookup(Registries.CONFIGURED_FEATURE);
        context.register(SLATE_ORE_OVERWORLD_PLACED, new PlacedFeature(
                configured.getOrThrow(SLATE_ORE_OVERWORLD_GATED), List.of()));
        context.register(SLATE_ORE_NETHER_PLACED, new PlacedFeature(
                configured.getOrThrow(SLATE_ORE_NETHER_GATED), List.of()));
        context.register(OLIVE_TREE_PLACED, new PlacedFeature(
                configured.getOrThrow(OLIVE_TREE_GATED), List.of()));
        context.register(IRONWOOD_TREE_PLACED, new PlacedFeature(
                configured.getOrThrow(IRONWOOD_TREE_GATED), List.of()));
        // Herbs / wildberries / beehives are placed without any placement modifiers.
        for (int i = 0; i < SURFACE_HERB_PLACED.length; i++) {
            // Pairs SURFACE_HERB_PLACED[i] with SURFACE_HERB_GATED[i], both derived from the same
            // path. For example, index 0 links herbs_jungle_placed to herbs_jungle_gated.
            context.register(SURFACE_HERB_PLACED[i],
                    new PlacedFeature(configured.getOrThrow(SURFACE_HERB_GATED[i]), List.of()));
        }
        context.register(CAVE_HERBS_PLACED, new PlacedFeature(
                configured.getOrThrow(CAVE_HERBS_GATED), List.of()));
        context.register(NETHER_HERBS_PLACED, new PlacedFeature(
                configured.getOrThrow(NETHER_HERBS_GATED), List.of()));
        context.register(WILDBERRIES_PLACED, new PlacedFeature(
                configured.getOrThrow(WILDBERRIES_GATED), List.of()));
        // References the bare BEEHIVE key directly, since no gated beehive entry exists.
        context.register(BEEHIVE_PLACED, new PlacedFeature(
                configured.getOrThrow(BEEHIVE), List.of()));
    }

    /**
     * Each modifier adds one placed feature to every biome in a tag at a given decoration step.
     * The tag decides where the feature runs, and the step decides when it runs during chunk
     * decoration relative to other features.
     */
    private static void bootstrapBiomeModifiers(BootstrapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        HolderGetter<PlacedFeature> placed = context.lookup(Registries.PLACED_FEATURE);

        // Overworld slate runs in UNDERGROUND_ORES across every biome tagged IS_OVERWORLD. The
        // nether vein below uses the same step with IS_NETHER.
        context.register(SLATE_ORE_OVERWORLD_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(SLATE_ORE_OVERWORLD_PLACED),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(SLATE_ORE_NETHER_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_NETHER),
                placed.getOrThrow(SLATE_ORE_NETHER_PLACED),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Both trees go into every overworld biome at VEGETAL_DECORATION. The biome set is not
        // narrowed by climate here.
        context.register(OLIVE_TREE_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(OLIVE_TREE_PLACED),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.register(IRONWOOD_TREE_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(IRONWOOD_TREE_PLACED),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // Per-pair surface herbs: each herb set goes to its matching biome tag.
        for (int i = 0; i < SURFACE_HERB_PLACED.length; i++) {
            // SURFACE_HERB_BIOME_TAGS is indexed in step with SURFACE_HERB_PLACED, so for i = 3
            // the mesa herb feature goes to IS_BADLANDS. Each modifier adds its feature
            // independently, so a biome carrying two of these tags, such as forest and mountain,
            // receives both patches.
            context.register(SURFACE_HERB_BM[i], addFeatures(
                    biomes.getOrThrow(SURFACE_HERB_BIOME_TAGS[i]),
                    placed.getOrThrow(SURFACE_HERB_PLACED[i]),
                    GenerationStep.Decoration.VEGETAL_DECORATION));
        }

        // Cave herbs use UNDERGROUND_DECORATION across overworld biomes, while the nether herbs
        // below use VEGETAL_DECORATION in nether biomes.
        context.register(CAVE_HERBS_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(CAVE_HERBS_PLACED),
                GenerationStep.Decoration.UNDERGROUND_DECORATION));

        context.register(NETHER_HERBS_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_NETHER),
                placed.getOrThrow(NETHER_HERBS_PLACED),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.register(WILDBERRIES_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(WILDBERRIES_PLACED),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // Beehives go to every overworld biome, and no gating knob applies to them.
        context.register(BEEHIVE_BM, addFeatures(
                biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD),
                placed.getOrThrow(BEEHIVE_PLACED),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Wraps the single placed feature in a direct HolderSet because AddFeaturesBiomeModifier takes
     * a set of features. Every call in this class adds exactly one.
     */
    private static BiomeModifiers.AddFeaturesBiomeModifier addFeatures(HolderSet<Biome> biomes,
                                                                      Holder<PlacedFeature> feature,
                                                                      GenerationStep.Decoration step) {
        return new BiomeModifiers.AddFeaturesBiomeModifier(biomes, HolderSet.direct(feature), step);
    }

    // ---- Tree builders ----------------------------------------------------------------------

    private static TreeConfiguration oliveTree() {
        RusticBlocks.WoodFamily olive = RusticBlocks.olive();
        // With base 4 and randomness 3, the olive trunk is 4 to 7 blocks tall.
        return oakStyleTree(olive.log().get(), olive.leaves().get(), 4, 3);
    }

    private static TreeConfiguration ironwoodTree() {
        RusticBlocks.WoodFamily ironwood = RusticBlocks.ironwood();
        return oakStyleTree(ironwood.log().get(), ironwood.leaves().get(), 7, 6);
    }

    private static TreeConfiguration appleTree() {
        // Apple trees reuse the vanilla oak log and only swap in the apple leaves block. Base 5
        // plus randomness 2 gives a trunk of 5 to 7 blocks.
        return oakStyleTree(Blocks.OAK_LOG, RusticFarmBlocks.APPLE_LEAVES.get(), 5, 2);
    }

    /** Generic oak-shaped tree config — straight trunk, blob foliage. Trunk height
     * `base` plus up to `firstRandomness`, leaf radius 2 with no jitter. */
    private static TreeConfiguration oakStyleTree(Block log, Block leaves, int base, int firstRandomness) {
        // Trunk height is base, plus a random 0..firstRandomness, plus a random 0..0 from the
        // third argument. For example, ironwood's (7, 6) gives 7 to 13 blocks. BlobFoliagePlacer
        // gets radius 2, offset 0 and foliage height 2. TwoLayersFeatureSize(1, 0, 1) requires
        // clearance radius 0 at the trunk's bottom layer and radius 1 from height 1 upward.
        return new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(log),
                new StraightTrunkPlacer(base, firstRandomness, 0),
                BlockStateProvider.simple(leaves),
                new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 2),
                new TwoLayersFeatureSize(1, 0, 1))
                .build();
    }

    // ---- Herb / wildberry / beehive feature builders ---------------------------------------

    /** Surface herb species per biome, index-aligned with SURFACE_HERB_PATHS. */
    private static final BlockStateProvider[] SURFACE_HERB_SETS = {
            weightedHerbs(RusticFarmBlocks.BLOOD_ORCHID, RusticFarmBlocks.HORSETAIL,
                    RusticFarmBlocks.MARSH_MALLOW, RusticFarmBlocks.MOONCAP_MUSHROOM),     // jungle
            weightedHerbs(RusticFarmBlocks.ALOE_VERA),                                      // sandy
            weightedHerbs(RusticFarmBlocks.ALOE_VERA),                                      // savanna
            weightedHerbs(RusticFarmBlocks.ALOE_VERA),                                      // mesa
            weightedHerbs(RusticFarmBlocks.WIND_THISTLE, RusticFarmBlocks.CLOUDSBLUFF),     // mountain
            weightedHerbs(RusticFarmBlocks.CHAMOMILE, RusticFarmBlocks.HORSETAIL,
                    RusticFarmBlocks.MARSH_MALLOW),                                         // swamp
            weightedHerbs(RusticFarmBlocks.CHAMOMILE, RusticFarmBlocks.COHOSH,
                    RusticFarmBlocks.GINSENG, RusticFarmBlocks.HORSETAIL,
                    RusticFarmBlocks.VANTA_LILY),                                           // forest
            weightedHerbs(RusticFarmBlocks.CHAMOMILE, RusticFarmBlocks.GINSENG,
                    RusticFarmBlocks.HORSETAIL, RusticFarmBlocks.WIND_THISTLE,
                    RusticFarmBlocks.VANTA_LILY)                                            // plains
    };

    /**
     * Runs while SURFACE_HERB_SETS is initialized, so the herb blocks are resolved when this class
     * loads, not when the bootstrap runs. Each herb is added once at the builder's default weight
     * of 1, so species are equally likely. The four-species jungle set gives each a 1 in 4 chance
     * per placement, and listing a herb twice would double its share.
     */
    private static BlockStateProvider weightedHerbs(DeferredBlock<HerbBlock>... herbs) {
        SimpleWeightedRandomList.Builder<BlockState> list = SimpleWeightedRandomList.builder();
        for (DeferredBlock<HerbBlock> herb : herbs) {
            // The age is read from each block's own getMaxAge, so the placed state follows
            // whatever age range that HerbBlock defines.
            list.add(herb.get().getStateForAge(herb.get().getMaxAge()));
        }
        return new WeightedStateProvider(list);
    }

    /**
     * Mooncap also appears in the jungle surface set, so it can generate both on jungle surfaces
     * and in caves.
     */
    private static BlockStateProvider caveHerbs() {
        // Two cave-tolerant herbs (core roots + mooncap mushrooms).
        return weightedHerbs(
                RusticFarmBlocks.CORE_ROOT,
                RusticFarmBlocks.MOONCAP_MUSHROOM);
    }

    private static BlockStateProvider netherHerbs() {
        // A single-entry weighted list, so every nether herb placement is a deathstalk mushroom.
        return weightedHerbs(RusticFarmBlocks.DEATHSTALK_MUSHROOM);
    }

    /**
     * Unlike weightedHerbs, this adds every age at weight 1, so each growth stage is equally
     * likely. With a max age of 3, that would be four states at 1 in 4 each.
     */
    private static BlockStateProvider wildberryBush() {
        SimpleWeightedRandomList.Builder<BlockState> list = SimpleWeightedRandomList.builder();
        BerryBushBlock bush = RusticFarmBlocks.WILDBERRY_BUSH.get();
        // The <= bound includes the max age itself, so a bush with max age 0 would still yield one
        // state.
        for (int age = 0; age <= bush.getMaxAge(); age++) {
            list.add(bush.getStateForAge(age));
        }
        return new WeightedStateProvider(list);
    }

    // ---- Resource-key helpers ---------------------------------------------------------------

    private static ResourceKey<ConfiguredFeature<?, ?>> configuredKey(String path) {
        // Every key helper uses the "rustic" namespace, matching the namespace set passed to the
        // parent constructor.
        return ResourceKey.create(Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("rustic", path));
    }

    private static ResourceKey<PlacedFeature> placedKey(String path) {
        // Only placed keys get a suffix here. Configured and biome modifier keys use the path as
        // given, and gated keys add "_gated" through configuredKey.
        return ResourceKey.create(Registries.PLACED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("rustic", path + "_placed"));
    }

    private static ResourceKey<BiomeModifier> biomeModifierKey(String path) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("rustic", path));
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> gatedKey(String path) {
        // For example, "herbs_cave" becomes rustic:herbs_cave_gated in the configured-feature
        // registry.
        return configuredKey(path + "_gated");
    }

    private static ResourceKey<ConfiguredFeature<?, ?>>[] configuredKeys(String... paths) {
        // The stream keeps input order, which preserves index alignment with SURFACE_HERB_PATHS.
        // The raw ResourceKey[] constructor is used because Java cannot create a generic array
        // directly.
        return Arrays.stream(paths).map(RusticWorldGenProvider::configuredKey)
                .toArray(ResourceKey[]::new);
    }

    private static ResourceKey<ConfiguredFeature<?, ?>>[] gatedKeys(String... paths) {
        return Arrays.stream(paths).map(RusticWorldGenProvider::gatedKey)
                .toArray(ResourceKey[]::new);
    }

    private static ResourceKey<PlacedFeature>[] placedKeys(String... paths) {
        return Arrays.stream(paths).map(RusticWorldGenProvider::placedKey)
                .toArray(ResourceKey[]::new);
    }

    private static ResourceKey<BiomeModifier>[] biomeModifierKeys(String... paths) {
        return Arrays.stream(paths).map(RusticWorldGenProvider::biomeModifierKey)
                .toArray(ResourceKey[]::new);
    }

    /**
     * Returns the varargs array itself, which builds a TagKey<Biome>[] without a generic array
     * creation expression. The argument order fixes the pairing with SURFACE_HERB_PATHS.
     */
    @SafeVarargs
    private static TagKey<Biome>[] tags(TagKey<Biome>... biomes) {
        return biomes;
    }
}
