// Stand-in for net.minecraft.world.level.block.SupportType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft, these values carry no isSupporting check.
 */
public enum SupportType { FULL, CENTER, RIGID }
