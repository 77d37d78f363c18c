// Stand-in for net.minecraft.world.effect.MobEffectCategory (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
