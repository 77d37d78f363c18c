// Stand-in for net.minecraft.world.level.LevelReader (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default int getMinBuildHeight() { return -64; }
    default int getMaxBuildHeight() { return 320; }
    /**
     * Always full light, unlike the game.
     */
    default int getRawBrightness(BlockPos pos, int darkening) { return 15 - darkening; }
    default int getMaxLocalRawBrightness(BlockPos pos) { return 15; }
}
