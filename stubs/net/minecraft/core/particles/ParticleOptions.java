// Stand-in for net.minecraft.core.particles.ParticleOptions (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
