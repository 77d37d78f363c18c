// Stand-in for net.minecraft.core.particles.ParticleType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
