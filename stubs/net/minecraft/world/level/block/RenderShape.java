// Stand-in for net.minecraft.world.level.block.RenderShape (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
