// Stand-in for net.minecraft.world.item.UseAnim (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW }
