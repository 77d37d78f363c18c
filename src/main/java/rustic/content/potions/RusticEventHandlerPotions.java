/*
 * Gives the mod's effects their behaviour by reacting to game events. Fullmetal stops jumps, plays
 * an anvil sound on landing and cancels most damage. Full, Magic Resistance and Wither Ward shrink
 * starvation, magic and wither damage. Undying cancels a player's death, and a vanta-oiled weapon
 * hands on its stored effect with each melee hit. Every listener is static and keeps no state, and
 * they exist only after register() has been called. doFirePowerAttack is not registered and runs
 * only when called.
 */
package rustic.content.potions;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Game-bus handlers for the effects whose behaviour is not in their own tick: Fullmetal, Full,
 * Magic Resistance, Wither Ward, Undying and Fire Power, plus vanta-oiled weapon hits.
 */
public final class RusticEventHandlerPotions {

	/**
	 * Adds every handler to NeoForge.EVENT_BUS; call once during mod construction.
	 */
	public static void register() {
		NeoForge.EVENT_BUS.addListener(RusticEventHandlerPotions::onLivingJump);
		NeoForge.EVENT_BUS.addListener(RusticEventHandlerPotions::onFall);
		NeoForge.EVENT_BUS.addListener(RusticEventHandlerPotions::onHurt);
		// At HIGHEST priority the Undying check runs before normal-priority death listeners.
		// Cancelling here means later listeners that skip cancelled events never see the death.
		NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, RusticEventHandlerPotions::onDeath);
		NeoForge.EVENT_BUS.addListener(RusticEventHandlerPotions::onVantaHit);
	}

	private static void onLivingJump(LivingEvent.LivingJumpEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity != null) {
			if (entity.hasEffect(RusticMobEffects.FULLMETAL)) {
				// Zeroing only the vertical speed cancels the upward push of the jump while
				// keeping horizontal motion.
				entity.setDeltaMovement(entity.getDeltaMovement().x, 0.0D, entity.getDeltaMovement().z);
			}
		}

	}

	private static void onFall(LivingFallEvent event) {
		LivingEntity entity = event.getEntity();
		// Falls shorter than 0.6 blocks, and landings in water or lava, make no sound.
		if(entity.hasEffect(RusticMobEffects.FULLMETAL) && event.getDistance() >= 0.6F && !entity.isInWater() && !entity.isInLava()) {
			entity.playSound(SoundEvents.ANVIL_LAND, 1.0F, 1.0F);
		}
	}

	private static void onHurt(LivingIncomingDamageEvent event) {
		DamageSource source = event.getSource();
		LivingEntity livingEntity = event.getEntity();


		// Fullmetal zeroes every hit except those tagged as bypassing invulnerability or bypassing
		// effects. The return skips the reductions below, since nothing is left to reduce.
		if (livingEntity.hasEffect(RusticMobEffects.FULLMETAL)) {
			if (!source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && !source.is(DamageTypeTags.BYPASSES_EFFECTS)) {
				event.setAmount(0);
				return;
			}
		}

		if(source.is(DamageTypes.STARVE)) {
			MobEffectInstance effect = livingEntity.getEffect(RusticMobEffects.FULL);
			if(effect == null)
				return;
			// Full subtracts its level from starvation damage, floored at 0. For example, 1 damage
			// against Full I (amplifier 0) becomes max(1 - 1, 0) = 0.
			event.setAmount(Math.max(event.getAmount() - (effect.getAmplifier() + 1), 0));
			return;
		}


		if(source.is(DamageTypes.MAGIC)) {
			MobEffectInstance effect = livingEntity.getEffect(RusticMobEffects.MAGIC_RESISTANCE);
			if(effect == null)
				return;
			event.setAmount(event.getAmount() / (2.0F * (effect.getAmplifier() + 1F)));
			return;
		}

		if(source.is(DamageTypes.WITHER)) {
			MobEffectInstance effect = livingEntity.getEffect(RusticMobEffects.WITHER_WARD);
			if(effect == null)
				return;
			// Wither Ward uses the same division as Magic Resistance, applied to wither damage.
			event.setAmount(event.getAmount() / (2.0F * (effect.getAmplifier() + 1F)));
			return;
		}
	}

	private static void onDeath(LivingDeathEvent event) {
		LivingEntity livingEntity = event.getEntity();

		// Only players are saved; other living entities die as usual.
		if(livingEntity instanceof Player p) {
			MobEffectInstance effect = p.getEffect(RusticMobEffects.UNDYING);
			if(effect == null)
				return;

			// The player is left at 1 health with every effect cleared. They then get Regeneration
			// II for 900 ticks (45 seconds) and Absorption II for 100 ticks.
			p.removeEffect(RusticMobEffects.UNDYING);
			p.setHealth(1.0F);
			p.removeAllEffects();
			p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
			p.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
			p.level().broadcastEntityEvent(p, (byte)35);

			// Higher levels keep the effect, one amplifier lower
			if (effect.getAmplifier() > 0) {
				// This is re-added after removeAllEffects with the same remaining duration, so
				// each death costs one level. Amplifier 2 cancels three deaths: 2 becomes 1, 1
				// becomes 0, and 0 is not re-added.
				p.addEffect(new MobEffectInstance(RusticMobEffects.UNDYING, effect.getDuration(), effect.getAmplifier() -1, effect.isAmbient(), effect.isVisible()));
			}

			// Cancelling the death event keeps the player alive.
			event.setCanceled(true);
			return;
		}
	}

	/**
	 * A melee hit with a vanta-oiled weapon gives the target the next share of the stored effect
	 * (ElixirUtils.getNextVantaHitDuration, one use for an instant effect) and takes that share
	 * off the weapon; the component goes once nothing is left.
	 */
	private static void onVantaHit(LivingDamageEvent.Post event) {
		DamageSource source = event.getSource();
		// The direct entity must be the living attacker and the damage type must be a player or
		// mob attack. A hit whose direct entity is a projectile is ignored.
		if (!(source.getDirectEntity() instanceof LivingEntity attacker)
				|| !(source.is(DamageTypes.PLAYER_ATTACK) || source.is(DamageTypes.MOB_ATTACK)))
			return;
		ItemStack weapon = attacker.getMainHandItem();
		MobEffectInstance oil = ElixirUtils.getVantaOilEffect(weapon);
		if (oil == null)
			return;
		MobEffect effect = oil.getEffect().value();
		int used;
		// An instant effect fires once at the stored amplifier, with the attacker as both source
		// and indirect source, and costs one use. A lasting effect gives the target the next share
		// of ticks.
		if (effect.isInstantenous()) {
			used = 1;
			effect.applyInstantenousEffect(attacker, attacker, event.getEntity(), oil.getAmplifier(), 1.0);
		} else {
			used = ElixirUtils.getNextVantaHitDuration(oil.getDuration());
			event.getEntity().addEffect(new MobEffectInstance(oil.getEffect(), used, oil.getAmplifier()));
		}
		// A duration below 1 fails validation, which removes the component.
		ElixirUtils.setVantaOilEffect(weapon, new MobEffectInstance(oil.getEffect(), oil.getDuration() - used, oil.getAmplifier()));
	}

	/**
	 * Server side only. Nothing happens unless the player has Fire Power.
	 */
	public static void doFirePowerAttack(Player p) {
		if(p != null && !p.level().isClientSide) {
			if(!p.hasEffect(RusticMobEffects.FIRE_POWER))
				return;
			MobEffectInstance effect = p.getEffect(RusticMobEffects.FIRE_POWER);
			if(effect == null)
				return;
			Level level = p.level();
			Vec3 look = p.getLookAngle();
			// The look vector scaled by 40 gives the fireball's direction; the constructor normalises it
			// to the fireball's own acceleration.
			Vec3 movement = look.scale(40.0);
			// The fireball starts one block along the look direction from the player's feet,
			// raised to eye height.
			double startX = p.getX() + look.x;
			double startY = p.getY() + p.getEyeHeight() + look.y;
			double startZ = p.getZ() + look.z;
			if(effect.getAmplifier() > 0) {
				LargeFireball fb = new LargeFireball(level, p, movement, effect.getAmplifier());
				fb.setPos(startX, startY, startZ);
				level.addFreshEntity(fb);
			}
			else {
				SmallFireball fb = new SmallFireball(level, p, movement);
				fb.setPos(startX, startY, startZ);
				level.addFreshEntity(fb);
			}
			// A null player means everyone nearby hears it, the caster included. The pitch 0.4 /
			// (r × 0.4 + 1.2) lies between 0.25 and about 0.33.
			level.playSound(null, p.getX(), p.getY(), p.getZ(), SoundEvents.FIRECHARGE_USE, SoundSource.NEUTRAL, 1.0F, 0.4F / (p.getRandom().nextFloat() * 0.4F + 1.2F));
		}
	}

	private RusticEventHandlerPotions() {
	}
}
