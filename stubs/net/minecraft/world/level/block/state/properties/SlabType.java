// Stand-in for net.minecraft.world.level.block.state.properties.SlabType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum SlabType implements StringRepresentable {
    TOP, BOTTOM, DOUBLE;

    @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
