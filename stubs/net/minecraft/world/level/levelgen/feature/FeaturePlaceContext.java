// Stand-in for net.minecraft.world.level.levelgen.feature.FeaturePlaceContext (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record FeaturePlaceContext<FC extends FeatureConfiguration>(Optional<ConfiguredFeature<?, ?>> topFeature, WorldGenLevel level,
        ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
}
