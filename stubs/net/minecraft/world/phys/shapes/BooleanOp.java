// Stand-in for net.minecraft.world.phys.shapes.BooleanOp (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.phys.shapes;

public enum BooleanOp { OR, AND, ONLY_FIRST }
