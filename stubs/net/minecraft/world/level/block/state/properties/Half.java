// Stand-in for net.minecraft.world.level.block.state.properties.Half (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum Half implements StringRepresentable {
    TOP, BOTTOM;

    @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
