// Stand-in for net.minecraft.world.damagesource.DamageType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.damagesource;

/**
 * Message id only; vanilla also carries scaling, exhaustion and effects.
 */
public record DamageType(String msgId) {}
