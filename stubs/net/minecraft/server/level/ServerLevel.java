// Stand-in for net.minecraft.server.level.ServerLevel (not served here): plain behaviour for this mod's calls only.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level implements net.minecraft.world.level.WorldGenLevel {
    // One biome over the whole level; a level without one has a plain biome of no tags.
    private final net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome;

    public ServerLevel() { this(OVERWORLD, net.minecraft.core.Holder.direct(new net.minecraft.world.level.biome.Biome())); }
    public ServerLevel(net.minecraft.resources.ResourceKey<Level> dimension, net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome) {
        super(false);
        this.dimension = dimension;
        this.biome = biome;
    }

    @Override public ServerLevel getLevel() { return this; }
    @Override public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos) { return biome; }

    /**
     * Sends nothing and returns count; the host returns how many players it sent the particles to.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    /** The random tick the host gives a block now and then. */
    public void randomTick(BlockPos pos) {
        var state = getBlockState(pos);
        if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
    }
}
