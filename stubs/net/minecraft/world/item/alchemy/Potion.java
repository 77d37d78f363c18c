// Stand-in for net.minecraft.world.item.alchemy.Potion (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this.effects = List.of(effects); }

    public List<MobEffectInstance> getEffects() { return effects; }
}
