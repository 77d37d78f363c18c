// Stand-in for net.minecraft.core.particles.ParticleTypes (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * None of these are registered, unlike the game's particle types.
     */
    public static final SimpleParticleType SMOKE = new SimpleParticleType();
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>();
    public static final SimpleParticleType FLAME = new SimpleParticleType();
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType();
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType();
    public static final SimpleParticleType DRIPPING_HONEY = new SimpleParticleType();
    public static final SimpleParticleType SPLASH = new SimpleParticleType();
    public static final SimpleParticleType ENCHANT = new SimpleParticleType();
}
