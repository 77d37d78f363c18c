// Stand-in for net.minecraft.world.level.block.grower.TreeGrower (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    /**
     * Name, megaTree and flowers are ignored here, so growTree places only the plain tree; the
     * game's grower can also pick 2x2 mega or flower variants.
     */
    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
            Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.tree = tree;
    }

    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        var feature = tree.flatMap(k -> level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(k)).orElse(null);
        if (feature == null) return false;
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
        if (feature.value().place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, 4);
        return false;
    }
}
