// Stand-in for net.minecraft.world.level.dimension.DimensionType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.dimension;

import net.minecraft.util.Mth;

public record DimensionType(float ambientLight) {
    /** Raw light 0..15 curved toward dark, then lifted by the dimension's ambient light. */
    public static float brightness(DimensionType type, int lightLevel) {
        float f = lightLevel / 15.0F;
        return Mth.lerp(type.ambientLight(), f / (4.0F - 3.0F * f), 1.0F);
    }
}
