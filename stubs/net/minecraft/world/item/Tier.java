// Stand-in for net.minecraft.world.item.Tier (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public interface Tier {}
