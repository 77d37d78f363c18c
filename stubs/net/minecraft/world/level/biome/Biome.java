// Stand-in for net.minecraft.world.level.biome.Biome (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.biome;

// A biome is only its registry entry and tags here; climate and colours are not modelled.
public final class Biome {
}
