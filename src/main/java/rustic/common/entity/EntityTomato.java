/*
 * A thrown tomato projectile, created from an entity type, from a thrower or at fixed coordinates,
 * always with ModEntities.TOMATO as its type. When it hits a living entity, m_5790_ gives that
 * entity a SHAME effect. On any hit, m_6532_ checks the level's f_46443_ flag; when it is false,
 * it plays a sound, sends event byte 3 and passes the tomato to m_146870_. m_7822_ then turns byte
 * 3 into a burst of item particles and hands every other byte to the parent.
 */
package rustic.common.entity;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import rustic.common.registry.ModEffects;
import rustic.common.registry.ModEntities;
import rustic.common.registry.ModItems;

public class EntityTomato extends ThrowableItemProjectile {
    public EntityTomato(EntityType<? extends EntityTomato> type, Level level) {
        super(type, level);
    }

    public EntityTomato(Level level, LivingEntity thrower) {
        super(ModEntities.TOMATO.get(), thrower, level);
    }

    public EntityTomato(Level level, double x, double y, double z) {
        super(ModEntities.TOMATO.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.TOMATO.get();
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        // The parent handling runs first, so the effect below only adds to it; entities that are
        // not living get nothing more.
        super.m_5790_(hit);

        if (!(hit.m_82443_() instanceof LivingEntity living))
            return;
        // The MobEffectInstance lasts 400 ticks, which is 20 seconds at 20 ticks per second, at
        // amplifier 0, with both the ambient and visible flags false.
        living.m_7292_(new MobEffectInstance(ModEffects.SHAME.get(), 400, 0, false, false));
    }

    @Override
    protected void m_6532_(HitResult res) {
        super.m_6532_(res);
        if (!m_9236_().f_46443_) {
            // If the m_188501_ draw lies in [0,1), the pitch runs from 0.4/0.8 = 0.5 for a draw of
            // 0 down to about 0.4/1.2 = 0.33 as the draw nears 1.
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12391_, SoundSource.NEUTRAL, 0.5F,
                    0.4F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));

            // Byte 3 is the value that m_7822_ checks for, which links this hit to the particle
            // burst there.
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    @Override
    public void m_7822_(byte pId) {
        if (pId == 3) {
            var data = new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_());
            for (int i = 0; i < this.f_19796_.m_188503_(8) + 4; ++i) {
                // Each velocity part is a draw times 0.06 minus 0.03, so a draw of 0.5 gives 0 and
                // draws in [0,1) stay within about ±0.03.
                this.m_9236_().m_7106_(data, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188500_() * 0.06D - 0.03D,
                        this.f_19796_.m_188500_() * 0.06D - 0.03D, this.f_19796_.m_188500_() * 0.06D - 0.03D);
            }
        } else {
            super.m_7822_(pId);
        }
    }

}
