// Stand-in for net.minecraft.world.item.Rarity (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
