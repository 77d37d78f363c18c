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

public class TreeConfiguration implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(c -> c.trunkProvider),
            StraightTrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(c -> c.trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(c -> c.foliageProvider),
            BlobFoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(c -> c.foliagePlacer),
            TwoLayersFeatureSize.CODEC.fieldOf("minimum_size").forGetter(c -> c.minimumSize)).apply(i, TreeConfiguration::new));

    public final BlockStateProvider trunkProvider;
    public final StraightTrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final BlobFoliagePlacer foliagePlacer;
    public final TwoLayersFeatureSize minimumSize;

    TreeConfiguration(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
        this.trunkProvider = trunkProvider;
        this.trunkPlacer = trunkPlacer;
        this.foliageProvider = foliageProvider;
        this.foliagePlacer = foliagePlacer;
        this.minimumSize = minimumSize;
    }

    // A plain tree: on dirt, a straight trunk with room to stand, then a blob of leaves around its top.
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        BlockState ground = level.getBlockState(origin.below());
        if (!ground.is(BlockTags.DIRT) && !ground.is(Blocks.GRASS_BLOCK)) return false;
        int height = trunkPlacer.getTreeHeight(random);
        if (origin.getY() + height + 2 > level.getMaxBuildHeight()) return false;
        for (int y = 0; y < height + minimumSize.limit(); y++)
            if (!level.isEmptyBlock(origin.above(y)) && !level.getBlockState(origin.above(y)).canBeReplaced()) return false;
        for (int y = 0; y < height; y++) level.setBlock(origin.above(y), trunkProvider.getState(random, origin.above(y)), 19);
        BlockPos top = origin.above(height);
        int radius = foliagePlacer.radius().getValue();
        for (int dy = -foliagePlacer.height(); dy <= 0; dy++) {
            int r = dy == 0 ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = top.offset(dx, dy + foliagePlacer.offset().getValue(), dz);
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (dy == 0 || random.nextBoolean())) continue;
                    if (!level.isEmptyBlock(p) && !level.getBlockState(p).canBeReplaced()) continue;
                    BlockState leaves = foliageProvider.getState(random, p);
                    int distance = Math.min(7, Math.max(1, Math.abs(dx) + Math.abs(dz) + Math.max(0, p.getY() - top.getY() + 1)));
                    level.setBlock(p, leaves.trySetValue(LeavesBlock.DISTANCE, distance), 19);
                }
        }
        return true;
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final StraightTrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final BlobFoliagePlacer foliagePlacer;
        private final TwoLayersFeatureSize minimumSize;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfiguration build() { return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, minimumSize); }
    }
}
