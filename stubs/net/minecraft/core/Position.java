// Stand-in for net.minecraft.core.Position (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

public interface Position { double x(); double y(); double z(); }
