// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

/**
 * Keeps five of Minecraft's tree settings, without decorators, root placer, ignore_vines or
 * force_dirt, and does here the placing Minecraft leaves to its tree feature.
 */
public record TreeConfiguration(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
                                BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(TreeConfiguration::trunkProvider),
            StraightTrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(TreeConfiguration::trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(TreeConfiguration::foliageProvider),
            BlobFoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(TreeConfiguration::foliagePlacer),
            TwoLayersFeatureSize.CODEC.fieldOf("minimum_size").forGetter(TreeConfiguration::minimumSize)).apply(i, TreeConfiguration::new));

    // A plain tree: on dirt, a straight trunk with room to stand, then a blob of leaves around its top.
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        BlockState ground = level.getBlockState(origin.below());
        int height = trunkPlacer.getTreeHeight(random);
        if (!ground.is(BlockTags.DIRT) && !ground.is(Blocks.GRASS_BLOCK) || origin.getY() + height + 2 > level.getMaxBuildHeight()) return false;
        for (int y = 0; y < height + minimumSize.limit(); y++) if (!free(level, origin.above(y))) return false;
        // Ground under the trunk is left as it is; Minecraft's trunk placers turn grass there into
        // dirt.
        for (int y = 0; y < height; y++) level.setBlock(origin.above(y), trunkProvider.getState(random, origin.above(y)), 19);
        BlockPos top = origin.above(height + foliagePlacer.offset().getValue());
        for (int dy = -foliagePlacer.height(); dy <= 0; dy++) {
            int r = foliagePlacer.radius().getValue() - (dy == 0 ? 1 : 0);
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = top.offset(dx, dy, dz);
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (dy == 0 || random.nextBoolean()) || !free(level, p)) continue;
                    int distance = Math.min(7, Math.max(1, Math.abs(dx) + Math.abs(dz) + (dy == 0 ? 1 : 0)));
                    level.setBlock(p, foliageProvider.getState(random, p).trySetValue(LeavesBlock.DISTANCE, distance), 19);
                }
        }
        return true;
    }

    private static boolean free(WorldGenLevel level, BlockPos pos) { return level.isEmptyBlock(pos) || level.getBlockState(pos).canBeReplaced(); }

    public static class TreeConfigurationBuilder {
        private final TreeConfiguration config;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
            this.config = new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, minimumSize);
        }

        /**
         * Returns the instance the constructor built; Minecraft's builder also sets ignoreVines,
         * forceDirt and decorators.
         */
        public TreeConfiguration build() { return config; }
    }
}
