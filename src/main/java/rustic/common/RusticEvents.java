package rustic.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import rustic.common.registry.ModCreativeTabs;
import rustic.common.registry.ModEffects;
import rustic.common.registry.ModItems;

/**
 * These handlers are instance methods, so this class has to be registered as an instance on the
 * event bus, not as a class.
 */
public class RusticEvents {

	@SubscribeEvent
	public void onLivingJump(LivingEvent.LivingJumpEvent event) {
		LivingEntity livEv = event.getEntity();
		if (livEv != null) {
			if (livEv.m_21023_(ModEffects.FULLMETAL.get())) {
				// Keeps the horizontal motion and sets the vertical speed to zero, so the jump
				// gives no height.
				livEv.m_20334_(livEv.m_20184_().f_82479_, 0.0D, livEv.m_20184_().f_82481_);
			}
		}

	}

	@SubscribeEvent
	public void onFall(LivingFallEvent event) {
		LivingEntity livEv = event.getEntity();
		// Falls shorter than 0.6 blocks make no sound, and neither do falls that end in water or
		// lava.
		if(livEv.m_21023_(ModEffects.FULLMETAL.get()) && event.getDistance() >= 0.6F && !livEv.m_20069_() && !livEv.m_20077_()) {
			livEv.m_5496_(SoundEvents.f_11668_, 1.0F, 1.0F);
		}
	}

	@SubscribeEvent
	public void onHurt(LivingHurtEvent event) {
		DamageSource source = event.getSource();
		LivingEntity livingEntity = event.getEntity();


		// The effect cancels all damage except the two tagged kinds checked below. Those go on to
		// the rest of the checks.
		if (livingEntity.m_21023_(ModEffects.FULLMETAL.get())) {
			if (!source.m_269533_(DamageTypeTags.f_268738_) && !source.m_269533_(DamageTypeTags.f_268437_)) {
				event.setAmount(0);
				return;
			}
		}

		if(source.m_276093_(DamageTypes.f_268441_)) {
			MobEffectInstance effect = livingEntity.m_21124_(ModEffects.FULL.get());
			if(effect == null)
				return;
			// Each level takes one more point off: at amplifier 1 a 5 point hit becomes 5 - 2 = 3.
			// Damage never goes below zero.
			event.setAmount(Math.max(event.getAmount() - (effect.m_19564_() + 1), 0));
			return;
		}


		if(source.m_276093_(DamageTypes.f_268515_)) {
			MobEffectInstance effect = livingEntity.m_21124_(ModEffects.MAGIC_RESISTANCE.get());
			if(effect == null)
				return;
			// The damage is divided by 2 times (amplifier + 1): at amplifier 0 a 6 point hit
			// becomes 3, and at amplifier 1 it becomes 1.5.
			event.setAmount(event.getAmount() / (2.0F * (effect.m_19564_() + 1F)));
			return;
		}

		if(source.m_276093_(DamageTypes.f_268493_)) {
			MobEffectInstance effect = livingEntity.m_21124_(ModEffects.WITHER_WARD.get());
			if(effect == null)
				return;
			event.setAmount(event.getAmount() / (2.0F * (effect.m_19564_() + 1F)));
			return;
		}
	}

	/**
	 * Runs at the highest priority so the death can be cancelled before handlers of lower priority
	 * act on it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onDeath(LivingDeathEvent event) {
		LivingEntity livingEntity = event.getEntity();

		if(livingEntity instanceof Player p) {
			MobEffectInstance effect = p.m_21124_(ModEffects.UNDYING.get());
			if(effect == null)
				return;

			// The effect is removed before the other effects are given, so it cannot fire again
			// inside this same death.
			p.m_21195_(ModEffects.UNDYING.get());
			// The health must be set above zero, or cancelling the death leaves the player at zero
			// health.
			p.m_21153_(1.0F);
			p.m_21219_();
			p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
			p.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
			// Sends entity event 35, the vanilla totem of undying animation and sound.
			p.m_9236_().m_7605_(p, (byte)35);

			// Higher levels keep the effect, one amplifier lower
			if (effect.m_19564_() > 0) {
				// The remaining duration and both flags are kept; only the amplifier drops by one,
				// so amplifier 2 leaves 1, and 1 leaves 0.
				p.m_7292_(new MobEffectInstance(ModEffects.UNDYING.get(), effect.m_19557_(), effect.m_19564_() -1, effect.m_19571_(), effect.m_19572_()));
			}

			// Cancelling the event is what keeps the player alive. Deaths of entities that are not
			// players are not handled here.
			event.setCanceled(true);
			return;
		}
	}

	public static void doFirePowerAttack(Player p) {
		// Fireballs are only spawned on the server side; on the client this does nothing.
		if(p != null && !p.m_9236_().f_46443_) {
			if(!p.m_21023_(ModEffects.FIRE_POWER.get()))
				return;
			MobEffectInstance effect = p.m_21124_(ModEffects.FIRE_POWER.get());
			if(effect == null)
				return;
			Level level = p.m_9236_();
			Vec3 look = p.m_20154_();
			// The look vector is scaled by 40 and used as the fireball's acceleration.
			double d1 = look.f_82479_ * 40.0;
			double d2 = look.f_82480_ * 40.0;
			double d3 = look.f_82481_ * 40.0;
			// The fireball starts one block along the look vector from the player's eyes, so it
			// does not spawn inside the player.
			double startX = p.m_20185_() + look.f_82479_;
			double startY = p.m_20186_() + p.m_20192_() + look.f_82480_;
			double startZ = p.m_20189_() + look.f_82481_;
			if(effect.m_19564_() > 0) {
				// Amplifier 1 and above fire a large, exploding fireball, and the amplifier is its
				// explosion power. Amplifier 0 fires a small fireball instead.
				LargeFireball fb = new LargeFireball(level, p, d1, d2, d3, effect.m_19564_());
				fb.m_6034_(startX, startY, startZ);
				level.m_7967_(fb);
			}
			else {
				SmallFireball fb = new SmallFireball(level, p, d1, d2, d3);
				fb.m_6034_(startX, startY, startZ);
				level.m_7967_(fb);
			}
			// The pitch is 0.4 / (r * 0.4 + 1.2), where r is from 0 to 1, so it varies between
			// about 0.25 and about 0.33.
			level.m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_11874_, SoundSource.NEUTRAL, 1.0F, 0.4F / (p.m_217043_().m_188501_() * 0.4F + 1.2F));
		}
	}

	@Mod.EventBusSubscriber(modid = "rustic", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ModBusEvents {
		@SubscribeEvent
		public static void buildTabs(BuildCreativeModeTabContentsEvent event) {
			ResourceKey<CreativeModeTab> key = event.getTabKey();
			// The tab keys are compared by reference with ==, not by equals, so this only matches
			// if both sides hold the same key object.
			if (key == ModCreativeTabs.FARMING_TAB.getKey()) {
				addAll(event, ModItems.OLIVES, ModItems.WILDBERRIES, ModItems.IRONBERRIES, ModItems.GRAPES,
						ModItems.TOMATO, ModItems.CHILI_PEPPER, ModItems.GHOST_PEPPER, ModItems.CORN,
						ModItems.CUCUMBER, ModItems.ONION, ModItems.GARLIC, ModItems.AGAVE, ModItems.BARLEY,
						ModItems.TOMATO_SEEDS, ModItems.CHILI_PEPPER_SEEDS, ModItems.CORN_SEEDS,
						ModItems.CUCUMBER_SEEDS, ModItems.AGAVE_SEEDS, ModItems.BARLEY_SEEDS,
						ModItems.HERB_BASIL, ModItems.HERB_MINT, ModItems.HERB_THYME,
						ModItems.HERB_SAGE, ModItems.HERB_ROSEMARY, ModItems.HERB_LAVENDER,
						ModItems.HERB_CHAMOMILE, ModItems.HERB_ALOE,
						ModItems.BEE, ModItems.HONEYCOMB_RUSTIC, ModItems.BEESWAX, ModItems.TALLOW,
						ModItems.APPLE_SEEDS_ITEM, ModItems.APPLE_SAPLING_ITEM,
						ModItems.OLIVE_SAPLING_ITEM, ModItems.IRONWOOD_SAPLING_ITEM,
						ModItems.WILDBERRY_BUSH_ITEM, ModItems.IRONBERRY_BUSH_ITEM,
						ModItems.CROP_STAKE_ITEM, ModItems.ROPE_ITEM, ModItems.FERTILE_SOIL_ITEM);
			} else if (key == ModCreativeTabs.ALCHEMY_TAB.getKey()) {
				addAll(event, ModItems.ELIXIR, ModItems.FLUID_BOTTLE,
						ModItems.CRUSHING_TUB_ITEM, ModItems.EVAPORATING_BASIN_ITEM,
						ModItems.CONDENSER_ITEM, ModItems.RETORT_ITEM,
						ModItems.CONDENSER_ADVANCED_ITEM, ModItems.RETORT_ADVANCED_ITEM,
						ModItems.BREWING_BARREL_ITEM, ModItems.LIQUID_BARREL_ITEM,
						ModItems.IRON_DUST_TINY, ModItems.GOLD_DUST,
						ModItems.RUSTIC_BOOK);
			} else if (key == ModCreativeTabs.DECOR_TAB.getKey()) {
				addAll(event,
						ModItems.SLATE_ITEM, ModItems.SLATE_ROOF_ITEM,
						ModItems.SLATE_TILE_ITEM, ModItems.SLATE_BRICK_ITEM,
						ModItems.SLATE_CHISELED_ITEM,
						ModItems.SLATE_ROOF_SLAB_ITEM, ModItems.SLATE_ROOF_STAIRS_ITEM,
						ModItems.SLATE_BRICK_SLAB_ITEM, ModItems.SLATE_BRICK_STAIRS_ITEM,
						ModItems.STONE_PILLAR_ITEM, ModItems.ANDESITE_PILLAR_ITEM,
						ModItems.DIORITE_PILLAR_ITEM, ModItems.GRANITE_PILLAR_ITEM,
						ModItems.SLATE_PILLAR_ITEM,
						ModItems.CLAY_WALL_ITEM, ModItems.CLAY_WALL_CROSS_ITEM,
						ModItems.CLAY_WALL_DIAG_ITEM,
						ModItems.CHAIN_LINK_ITEM, ModItems.CANDLE_WHITE_ITEM,
						ModItems.CANDLE_BROWN_ITEM, ModItems.CANDLE_DOUBLE_ITEM,
						ModItems.CANDLE_LEVER_ITEM, ModItems.CHANDELIER_ITEM,
						ModItems.IRON_TORCH_ITEM,
						ModItems.CHAIN_GOLD_ITEM, ModItems.CANDLE_GOLD_ITEM,
						ModItems.CANDLE_DOUBLE_GOLD_ITEM, ModItems.CANDLE_LEVER_GOLD_ITEM,
						ModItems.CHANDELIER_GOLD_ITEM,
						ModItems.CHAIN_SILVER_ITEM, ModItems.CANDLE_SILVER_ITEM,
						ModItems.CANDLE_DOUBLE_SILVER_ITEM, ModItems.CANDLE_LEVER_SILVER_ITEM,
						ModItems.CHANDELIER_SILVER_ITEM,
						ModItems.LANTERN_ITEM, ModItems.LANTERN_GOLD_ITEM,
						ModItems.LANTERN_SILVER_ITEM, ModItems.LANTERN_WOOD_ITEM,
						ModItems.LATTICE_ITEM,
						ModItems.BEEHIVE_ITEM, ModItems.APIARY_ITEM,
						ModItems.CHAIR_OAK_ITEM, ModItems.CHAIR_DARK_OAK_ITEM,
						ModItems.CHAIR_BIRCH_ITEM, ModItems.CHAIR_SPRUCE_ITEM,
						ModItems.CHAIR_ACACIA_ITEM, ModItems.CHAIR_JUNGLE_ITEM,
						ModItems.CHAIR_OLIVE_ITEM, ModItems.CHAIR_IRONWOOD_ITEM,
						ModItems.TABLE_OAK_ITEM, ModItems.TABLE_DARK_OAK_ITEM,
						ModItems.TABLE_BIRCH_ITEM, ModItems.TABLE_SPRUCE_ITEM,
						ModItems.TABLE_ACACIA_ITEM, ModItems.TABLE_JUNGLE_ITEM,
						ModItems.TABLE_OLIVE_ITEM, ModItems.TABLE_IRONWOOD_ITEM,
						ModItems.VASE_ITEM, ModItems.BARREL_ITEM,
						ModItems.GARGOYLE_ITEM, ModItems.CABINET_ITEM,
						ModItems.OLIVE_LOG_ITEM, ModItems.IRONWOOD_LOG_ITEM,
						ModItems.OLIVE_PLANKS_ITEM, ModItems.IRONWOOD_PLANKS_ITEM,
						ModItems.OLIVE_LEAVES_ITEM, ModItems.IRONWOOD_LEAVES_ITEM,
						ModItems.OLIVE_SLAB_ITEM, ModItems.IRONWOOD_SLAB_ITEM,
						ModItems.OLIVE_STAIRS_ITEM, ModItems.IRONWOOD_STAIRS_ITEM,
						ModItems.OLIVE_FENCE_ITEM, ModItems.IRONWOOD_FENCE_ITEM,
						ModItems.OLIVE_FENCE_GATE_ITEM, ModItems.IRONWOOD_FENCE_GATE_ITEM,
						ModItems.DOOR_OLIVE_ITEM, ModItems.DOOR_IRONWOOD_ITEM,
						ModItems.PAINTED_WOOD_WHITE_ITEM, ModItems.PAINTED_WOOD_ORANGE_ITEM,
						ModItems.PAINTED_WOOD_MAGENTA_ITEM, ModItems.PAINTED_WOOD_LIGHT_BLUE_ITEM,
						ModItems.PAINTED_WOOD_YELLOW_ITEM, ModItems.PAINTED_WOOD_LIME_ITEM,
						ModItems.PAINTED_WOOD_PINK_ITEM, ModItems.PAINTED_WOOD_GRAY_ITEM,
						ModItems.PAINTED_WOOD_SILVER_ITEM, ModItems.PAINTED_WOOD_CYAN_ITEM,
						ModItems.PAINTED_WOOD_PURPLE_ITEM, ModItems.PAINTED_WOOD_BLUE_ITEM,
						ModItems.PAINTED_WOOD_BROWN_ITEM, ModItems.PAINTED_WOOD_GREEN_ITEM,
						ModItems.PAINTED_WOOD_RED_ITEM, ModItems.PAINTED_WOOD_BLACK_ITEM);
			}
		}

		@SafeVarargs
		private static void addAll(BuildCreativeModeTabContentsEvent event,
		                           RegistryObject<? extends Item>... items) {
			for (RegistryObject<? extends Item> it : items) {
				// Calling get() needs the item to be registered already; this event fires after
				// registration.
				event.m_246326_(it.get());
			}
		}
	}
}
