// Stand-in for net.minecraft.world.level.border.WorldBorder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** A square border centred on 0, 0. */
public class WorldBorder {
    private double size = 5.9999968E7;

    public void setSize(double size) { this.size = size; }
    public boolean isWithinBounds(BlockPos pos) {
        double half = size / 2;
        return pos.getX() + 1 > -half && pos.getX() < half && pos.getZ() + 1 > -half && pos.getZ() < half;
    }
}
