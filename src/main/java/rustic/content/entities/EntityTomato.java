/*
 * Defines a thrown tomato projectile that splats on impact. When it hits anything, it plays a
 * squelch sound; the server then broadcasts entity event 3 and removes the projectile, and clients
 * turn that event into item particles. Hitting an entity other than its owner deals a zero-damage
 * thrown hit and, on the server only, applies the shame effect.
 */
package rustic.content.entities;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import rustic.content.items.RusticItems;
import rustic.content.potions.RusticMobEffects;

public class EntityTomato extends ThrowableItemProjectile
{
    /**
     * Effect length in ticks: 20 ticks per second times 20 gives 400 ticks, or 20 seconds.
     */
    private static final int SHAME_DURATION = 20 * 20;
    /**
     * Amplifier 0 is the first effect level.
     */
    private static final int SHAME_AMPLIFIER = 0;

    public EntityTomato(EntityType<? extends EntityTomato> entityType, Level level)
    {
        super(entityType, level);
    }

    public EntityTomato(Level level, LivingEntity shooter)
    {
        super(RusticEntities.TOMATO.get(), shooter, level);
    }

    public EntityTomato(Level level, double x, double y, double z)
    {
        super(RusticEntities.TOMATO.get(), x, y, z, level);
    }

    @Override
    protected Item getDefaultItem()
    {
        return RusticItems.TOMATO.get();
    }

    @Override
    public void handleEntityEvent(byte id)
    {
        // Event 3 is the id that onHit broadcasts from the server, so this runs on clients when
        // the tomato splats.
        if (id == 3)
        {
            ItemParticleOption particle = new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(getDefaultItem()));
            // The bound is redrawn on every pass, but it is always between 4 and 11, so each splat
            // spawns 4 to 11 particles.
            for (int i = 0; i < this.random.nextInt(8) + 4; ++i)
            {
                // Each velocity component is drawn from the range -0.03 to 0.03, giving a small
                // scatter around the impact point.
                this.level().addParticle(particle, this.getX(), this.getY(), this.getZ(), this.random.nextDouble() * 0.06D - 0.03D, this.random.nextDouble() * 0.06D - 0.03D, this.random.nextDouble() * 0.06D - 0.03D);
            }
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result)
    {
        super.onHitEntity(result);
        // The thrower is exempt, so a tomato that hits its owner applies neither the hit nor the
        // effect.
        if (result.getEntity() == this.getOwner())
        {
            return;
        }
        // Zero damage still registers as a thrown hit credited to the owner, with no health lost.
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 0);
        // Effects are added only on the server, and only to living targets.
        if (!this.level().isClientSide && result.getEntity() instanceof LivingEntity living)
        {
            living.addEffect(new MobEffectInstance(RusticMobEffects.SHAME, SHAME_DURATION, SHAME_AMPLIFIER, false, true));
        }
    }

    @Override
    protected void onHit(HitResult result)
    {
        super.onHit(result);
        // Pitch is 0.4 divided by a value in the range 0.8 to 1.2, so it lands between about 0.33
        // and 0.5.
        this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.SLIME_ATTACK, this.getSoundSource(), 0.5F, 0.4F / (this.random.nextFloat() * 0.4F + 0.8F), false);
        if (!this.level().isClientSide)
        {
            // The broadcast must come before discard so that clients still get the particle event
            // for this entity.
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }
}
