// Stand-in for net.minecraft.util.StringRepresentable (not served here): plain behaviour for this mod's calls only.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
