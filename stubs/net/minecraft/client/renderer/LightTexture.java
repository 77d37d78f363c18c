// Stand-in for net.minecraft.client.renderer.LightTexture (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer;

import net.minecraft.world.level.dimension.DimensionType;

public class LightTexture {
    public static float getBrightness(DimensionType dimensionType, int lightLevel) { return DimensionType.brightness(dimensionType, lightLevel); }
}
