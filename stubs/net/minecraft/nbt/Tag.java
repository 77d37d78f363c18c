// Stand-in for net.minecraft.nbt.Tag (not served here): plain behaviour for this mod's calls only.
package net.minecraft.nbt;

public interface Tag {}
