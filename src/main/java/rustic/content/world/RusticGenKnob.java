/*
 * Generation presets, each bundling a dimension route, an optional chance and an attempt count
 * from the mod config, a scatter strategy and biome tag filters. Features call dimensionAllows,
 * then biomeAllows, then the chance accessors, then scatter().apply once per attempt. Each scatter
 * picks a spot inside the 16 by 16 area starting at the origin, or returns null to reject that
 * attempt. Config values are read on every accessor call, so config changes affect later
 * generation without rebuilding anything.
 */
package rustic.content.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.Tags;

import rustic.config.RusticConfig;

public enum RusticGenKnob {

    // Dimension routing only - no chance roll, no biome filter.
    SLATE_OVERWORLD (Routing.OVERWORLD_SLATE,     null, RusticConfig.SLATE_VEINS_PER_CHUNK, Scatter.ORE_OVERWORLD, List.of(),                                                                                                                                                                                                     List.of()),
    /**
     * Slate presets pass a null chance, so rollsChance is false and chance() reports 1.0. Their
     * attempt count is the veins-per-chunk setting.
     */
    SLATE_NETHER    (Routing.NETHER_SLATE,        null, RusticConfig.SLATE_VEINS_PER_CHUNK, Scatter.ORE_NETHER,    List.of(),                    List.of()),

    /**
     * Olive needs a forest, plains or mountain tag, and is still rejected if the biome is also
     * snowy.
     */
    OLIVE           (Routing.OVERWORLD,            RusticConfig.OLIVE_GEN_CHANCE,     RusticConfig.MAX_OLIVE_GEN_ATTEMPTS,     Scatter.TREE,      List.of(Tags.Biomes.IS_FOREST, Tags.Biomes.IS_PLAINS, Tags.Biomes.IS_MOUNTAIN),                                                                                                                                    List.of(Tags.Biomes.IS_SNOWY)),
    IRONWOOD        (Routing.OVERWORLD,            RusticConfig.IRONWOOD_GEN_CHANCE,  RusticConfig.MAX_IRONWOOD_GEN_ATTEMPTS,  Scatter.TREE,      List.of(Tags.Biomes.IS_FOREST, Tags.Biomes.IS_PLAINS, Tags.Biomes.IS_MOUNTAIN, Tags.Biomes.IS_SWAMP, Tags.Biomes.IS_JUNGLE), List.of(Tags.Biomes.IS_DRY)),

    /**
     * An empty anyOf list lets every biome through the whitelist step, so only snowy biomes are
     * excluded here.
     */
    SURFACE_HERB    (Routing.OVERWORLD,            RusticConfig.HERB_GEN_CHANCE,      RusticConfig.MAX_HERB_ATTEMPTS,          Scatter.SURFACE,   List.of(),                                                                                                                                                                                                     List.of(Tags.Biomes.IS_SNOWY)),
    /**
     * Cave and nether herbs share the herb chance and attempt settings but differ in dimension
     * route and scatter.
     */
    CAVE_HERB       (Routing.OVERWORLD,            RusticConfig.HERB_GEN_CHANCE,      RusticConfig.MAX_HERB_ATTEMPTS,          Scatter.CAVE,      List.of(), List.of()),
    NETHER_HERB     (Routing.NETHER,               RusticConfig.HERB_GEN_CHANCE,      RusticConfig.MAX_HERB_ATTEMPTS,          Scatter.NETHER_HERB, List.of(), List.of()),

    /**
     * Wildberries have no whitelist, only a long blacklist.
     */
    WILDBERRY       (Routing.OVERWORLD,            RusticConfig.WILDBERRY_GEN_CHANCE, RusticConfig.MAX_WILDBERRY_ATTEMPTS,     Scatter.WILDBERRY, List.of(), List.of(Tags.Biomes.IS_COLD, Tags.Biomes.IS_SNOWY, Tags.Biomes.IS_SANDY, Tags.Biomes.IS_SAVANNA,
                                                   Tags.Biomes.IS_BADLANDS, Tags.Biomes.IS_MUSHROOM, Tags.Biomes.IS_NETHER,  Tags.Biomes.IS_END,
                                                   Tags.Biomes.IS_DEAD,     Tags.Biomes.IS_WASTELAND)),

    BEEHIVE         (Routing.OVERWORLD,            RusticConfig.BEEHIVE_GEN_CHANCE,   RusticConfig.MAX_BEEHIVE_ATTEMPTS,      Scatter.BEEHIVE,   List.of(), List.of(Tags.Biomes.IS_SNOWY));

    private final Routing                                routing;
    private final ModConfigSpec.DoubleValue              chance;      // null = no chance roll
    private final ModConfigSpec.IntValue                 attempts;    // loop count
    private final Scatter                                scatter;
    private final List<TagKey<Biome>>                    anyOf;       // empty = no whitelist
    private final List<TagKey<Biome>>                    noneOf;      // empty = no blacklist

    /** Selects the dimension whitelist and slate toggles that gate generation. */
    private enum Routing {
        /**
         * The two slate routes add the slate toggles on top of the plain dimension whitelists.
         */
        OVERWORLD, NETHER, OVERWORLD_SLATE, NETHER_SLATE
    }

    RusticGenKnob(Routing routing, ModConfigSpec.DoubleValue chance, ModConfigSpec.IntValue attempts, Scatter scatter, List<TagKey<Biome>> anyOf, List<TagKey<Biome>> noneOf) {
        this.routing = routing;
        this.chance = chance;
        this.attempts = attempts;
        this.scatter = scatter;
        this.anyOf = anyOf;
        this.noneOf = noneOf;
    }

    /**
     * Converts dim to its legacy numeric id and checks it against the route's config list; the
     * switch covers every Routing value.
     */
    public boolean dimensionAllows(ResourceKey<Level> dim) {
        return switch (this.routing) {
            case OVERWORLD       -> whitelisted(RusticConfig.OVERWORLD_GENERATION_WHITELIST, dim);
            case NETHER          -> whitelisted(RusticConfig.NETHER_GENERATION_WHITELIST,    dim);
            // When slate is enabled, the nether-slate toggle picks which slate preset runs. If it
            // is off only the Overworld preset passes; if on, only the Nether one.
            case OVERWORLD_SLATE -> whitelisted(RusticConfig.OVERWORLD_GENERATION_WHITELIST, dim) && RusticConfig.ENABLE_SLATE.get() && !RusticConfig.NETHER_SLATE.get();
            case NETHER_SLATE    -> whitelisted(RusticConfig.NETHER_GENERATION_WHITELIST,    dim) && RusticConfig.ENABLE_SLATE.get() &&  RusticConfig.NETHER_SLATE.get();
        };
    }

    public boolean biomeAllows(WorldGenLevel level, BlockPos pos) {
        // The biome is sampled only at pos, which the features pass as the origin, not at the
        // scattered positions.
        Holder<Biome> biome = level.getBiome(pos);
        // The whitelist passes if the biome carries at least one anyOf tag.
        if (!this.anyOf.isEmpty() && this.anyOf.stream().noneMatch(biome::is)) return false;
        // Any single blacklist tag rejects, even when a whitelist tag also matched.
        for (TagKey<Biome> tag : this.noneOf) if (biome.is(tag)) return false;
        return true;
    }

    public boolean rollsChance() { return this.chance != null; }
    /**
     * With no configured chance this returns 1.0, so a caller's nextFloat() >= chance() test never
     * rejects, since nextFloat is below 1.
     */
    public float   chance()      { return this.chance == null ? 1.0F : this.chance.get().floatValue(); }
    public int     attempts()    { return this.attempts.get(); }
    public Scatter scatter()     { return this.scatter; }

    /**
     * Tree-only. When the natural tree placement option is on, the chance is rolled
     * once per attempt instead of once per placement.
     */
    public boolean naturalSpread() {
        // Every non-TREE scatter returns false here, whatever the config says.
        return this.scatter == Scatter.TREE && RusticConfig.NATURAL_TREE_PLACEMENT.get();
    }

    // Matches the dimension against a whitelist of legacy numeric dimension ids.
    private static boolean whitelisted(ModConfigSpec.ConfigValue<List<? extends Integer>> whitelist, ResourceKey<Level> id) {
        // A null list rejects every dimension.
        List<? extends Integer> dimensionIds = whitelist.get();
        return dimensionIds != null
                && dimensionIds.contains(legacyDimensionId(id));
    }

    /**
     * The Overworld, Nether and End map to 0, -1 and 1. Any other dimension gets Integer.MIN_VALUE
     * and passes only if a whitelist contains that value.
     */
    private static int legacyDimensionId(ResourceKey<Level> dim) {
        if (dim.equals(Level.OVERWORLD)) return  0;
        if (dim.equals(Level.NETHER))    return -1;
        if (dim.equals(Level.END))       return  1;
        return Integer.MIN_VALUE;
    }

    /** Placement element for scatter-based gen; null = skip this iteration. */
    public enum Scatter {

        // Beehives hang under a canopy: find a leaf at the top of the MOTION_BLOCKING heightmap,
        // descend through the leaves and use the block below if it is empty.
        BEEHIVE {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                // Column offsets are 0 to 15 on both x and z.
                int x = origin.getX() + r.nextInt(16);
                int z = origin.getZ() + r.nextInt(16);
                int surfaceY = canopySurface(level, x, z);
                // The MOTION_BLOCKING height is the first free block above the column, so surfaceY
                // - 1 is the topmost blocking block, which must be leaves.
                BlockPos leafPos = new BlockPos(x, surfaceY - 1, z);
                if (!(level.getBlockState(leafPos).getBlock() instanceof LeavesBlock)) return null;
                BlockPos pos = leafPos;
                while (level.getBlockState(pos).getBlock() instanceof LeavesBlock) pos = pos.below();
                return level.isEmptyBlock(pos) ? pos : null;
            }
        },

        ORE_OVERWORLD {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                // y = 4 + 0..79, so Overworld ore positions span y 4 to 83.
                return new BlockPos(origin.getX() + r.nextInt(16), 4 + r.nextInt(80), origin.getZ() + r.nextInt(16));
            }
        },

        ORE_NETHER {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                // y = 8 + 0..111, so Nether ore positions span y 8 to 119.
                return new BlockPos(origin.getX() + r.nextInt(16), 8 + r.nextInt(112), origin.getZ() + r.nextInt(16));
            }
        },

        TREE {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                int x = origin.getX() + r.nextInt(16);
                int z = origin.getZ() + r.nextInt(16);
                // This heightmap skips leaves, so a column under a canopy still finds the ground
                // rather than the treetop.
                int topY = vegetationSurface(level, x, z);
                BlockPos ground = new BlockPos(x, topY - 1, z);
                BlockState groundState = level.getBlockState(ground);
                // The block below must be in the dirt tag or be a grass block; the tree position
                // is the block directly above it.
                if (!groundState.is(BlockTags.DIRT) && !groundState.is(Blocks.GRASS_BLOCK)) return null;
                return new BlockPos(x, topY, z);
            }
        },

        SURFACE {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                return surfaceScatter(r, level, origin);
            }
        },

        WILDBERRY {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                BlockPos pos = surfaceScatter(r, level, origin);
                // Reuses the surface spot but rejects it if that position holds any fluid.
                return level.getFluidState(pos).isEmpty() ? pos : null;
            }
        },

        CAVE {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                int x = origin.getX() + r.nextInt(16);
                int z = origin.getZ() + r.nextInt(16);
                // Starts at y 10 to 41 and must start in an empty block. The drop has no step
                // limit but never goes below y 4.
                BlockPos pos = new BlockPos(x, 10 + r.nextInt(32), z);
                return level.isEmptyBlock(pos) ? dropToFloor(level, pos, 4, -1) : null;
            }
        },

        NETHER_HERB {
            @Override public BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin) {
                int x = origin.getX() + r.nextInt(16);
                int z = origin.getZ() + r.nextInt(16);
                // Starts at y 32 to 127 with no floor, and descends at most 24 blocks.
                BlockPos pos = new BlockPos(x, 32 + r.nextInt(96), z);
                return level.isEmptyBlock(pos) ? dropToFloor(level, pos, Integer.MIN_VALUE, 24) : null;
            }
        };

        /**
         * Returns the position for one attempt, or null to skip that attempt.
         */
        public abstract BlockPos apply(RandomSource r, WorldGenLevel level, BlockPos origin);

        // Random column in the chunk, at the top of the MOTION_BLOCKING_NO_LEAVES heightmap.
        static BlockPos surfaceScatter(RandomSource r, WorldGenLevel level, BlockPos origin) {
            int x = origin.getX() + r.nextInt(16);
            int z = origin.getZ() + r.nextInt(16);
            // Gives the first free block above the ground in a random column, ignoring leaves.
            return new BlockPos(x, vegetationSurface(level, x, z), z);
        }

        static int vegetationSurface(WorldGenLevel level, int x, int z) {
            return level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        }

        static int canopySurface(WorldGenLevel level, int x, int z) {
            return level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
        }

        // Descends from pos through empty blocks, stopping at floorY or after maxDrop steps
        // (negative = unbounded), and returns the lowest empty position reached.
        // Returns pos unchanged if the descent stops immediately.
        static BlockPos dropToFloor(WorldGenLevel level, BlockPos pos, int floorY, int maxDrop) {
            int i = 0;
            while (level.isEmptyBlock(pos.below(i))
                    && pos.getY() - i >= floorY
                    && (maxDrop < 0 || i < maxDrop)) {
                i++;
            }
            // i counts the empty blocks passed, so below(i - 1) is the lowest empty one. Example:
            // starting at y 20 with 20 to 15 empty and 14 solid, i reaches 6 and the result is y
            // 15. If every block is empty with a 24-step limit, the result is 23 blocks down.
            return pos.below(Math.max(1, i) - 1);
        }
    }
}
