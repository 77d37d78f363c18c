// Stand-in for net.minecraft.client.renderer.BiomeColors (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.FoliageColor;

/** The stand-in world has no biome colour maps, so every position tints with the default foliage colour. */
public class BiomeColors {
    public static int getAverageFoliageColor(BlockAndTintGetter level, BlockPos pos) { return FoliageColor.getDefaultColor(); }
}
