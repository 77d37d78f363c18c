// Stand-in for net.minecraft.core.particles.SimpleParticleType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    @Override public SimpleParticleType getType() { return this; }
}
