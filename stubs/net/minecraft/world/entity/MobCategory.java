// Stand-in for net.minecraft.world.entity.MobCategory (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity;

/**
 * Minecraft has more categories.
 */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
