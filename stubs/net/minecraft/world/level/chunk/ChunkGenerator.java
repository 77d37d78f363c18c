// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.chunk;

// Terrain shaping is not modelled; features receive the generator only to hand it on.
public abstract class ChunkGenerator {
}
