// Stand-in for net.neoforged.neoforge.event.entity.living.LivingDamageEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;

    protected LivingDamageEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() { return source; }

    /**
     * Unlike NeoForge's Post, this keeps no damage amounts, only the entity and source.
     */
    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, DamageSource source) { super(entity, source); }
    }
}
