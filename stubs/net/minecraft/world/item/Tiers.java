// Stand-in for net.minecraft.world.item.Tiers (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public enum Tiers implements Tier { DIAMOND }
