// Stand-in for net.minecraft.server.level.ServerLevel (not served here): plain behaviour for this mod's calls only.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    /** The random tick the host gives a block now and then. */
    public void randomTick(BlockPos pos) {
        var state = getBlockState(pos);
        if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
    }
}
