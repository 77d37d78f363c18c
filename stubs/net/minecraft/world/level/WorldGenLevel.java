// Stand-in for net.minecraft.world.level.WorldGenLevel (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends LevelAccessor {
    ServerLevel getLevel();
    Holder<Biome> getBiome(BlockPos pos);

    // The first free Y above the highest block the heightmap counts, scanned from the build limit down.
    default int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--)
            if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return getMinBuildHeight();
    }
}
