// Stand-in for net.minecraft.core.particles.ItemParticleOption (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, ItemStack getItem) implements ParticleOptions {
}
