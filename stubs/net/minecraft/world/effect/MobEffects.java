// Stand-in for net.minecraft.world.effect.MobEffects (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

import java.util.function.ObjIntConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", new MobEffect(BENEFICIAL, 0x33ebff).addAttributeModifier(Attributes.MOVEMENT_SPEED, id("speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", new MobEffect(HARMFUL, 0x8bafe0).addAttributeModifier(Attributes.MOVEMENT_SPEED, id("slowness"), -0.15, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> DIG_SPEED = register("haste", new MobEffect(BENEFICIAL, 0xd9c043).addAttributeModifier(Attributes.ATTACK_SPEED, id("haste"), 0.1, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", new MobEffect(BENEFICIAL, 0xffc700).addAttributeModifier(Attributes.ATTACK_DAMAGE, id("strength"), 3, Operation.ADD_VALUE));
    /**
     * Only heals, by 4 << amplifier (level 0 heals 4, level 1 heals 8), for any target and at full
     * strength when splashed; Minecraft's instant health harms undead and scales splash healing by
     * the health factor.
     */
    public static final Holder<MobEffect> HEAL = register("instant_health", new Ticking(BENEFICIAL, 0xf82423, -1, (e, a) -> e.heal(4 << a)));
    public static final Holder<MobEffect> REGENERATION = register("regeneration", new Ticking(BENEFICIAL, 0xcd5cab, 50, (e, a) -> e.heal(1)));
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", new MobEffect(BENEFICIAL, 0x9146f0));
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", new MobEffect(BENEFICIAL, 0xff9900));
    public static final Holder<MobEffect> BLINDNESS = register("blindness", new MobEffect(HARMFUL, 0x1f1f23));
    public static final Holder<MobEffect> CONFUSION = register("nausea", new MobEffect(HARMFUL, 0x551d4a));
    /**
     * Adds no exhaustion here; Minecraft's hunger adds 0.005 × (amplifier + 1) exhaustion to
     * players each tick.
     */
    public static final Holder<MobEffect> HUNGER = register("hunger", new MobEffect(HARMFUL, 0x587653));
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", new MobEffect(BENEFICIAL, 0xc2ff66));
    public static final Holder<MobEffect> POISON = register("poison", new Ticking(HARMFUL, 0x87a363, 25, (e, a) -> { if (e.getHealth() > 1) e.hurt(e.damageSources().magic(), 1); }));
    public static final Holder<MobEffect> WITHER = register("wither", new Ticking(HARMFUL, 0x736156, 40, (e, a) -> e.hurt(e.damageSources().wither(), 1)));
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost", new MobEffect(BENEFICIAL, 0xf87d23).addAttributeModifier(Attributes.MAX_HEALTH, id("health_boost"), 4, Operation.ADD_VALUE));
    /**
     * Never ticks, so it lasts its full time after the absorption is used up; Minecraft's
     * absorption ends once the absorption amount reaches zero.
     */
    public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect(BENEFICIAL, 0x2552a5) {
        @Override public void onEffectStarted(LivingEntity e, int a) { e.setAbsorptionAmount(Math.max(e.getAbsorptionAmount(), 4 * (a + 1))); }
    }.addAttributeModifier(Attributes.MAX_ABSORPTION, id("absorption"), 4, Operation.ADD_VALUE));
    public static final Holder<MobEffect> LEVITATION = register("levitation", new Ticking(HARMFUL, 0xceffff, 1,
            (e, a) -> e.setDeltaMovement(e.getDeltaMovement().add(0, (0.05 * (a + 1) - e.getDeltaMovement().y) * 0.2, 0))));

    private static ResourceLocation id(String name) { return ResourceLocation.withDefaultNamespace("effect." + name); }
    private static Holder<MobEffect> register(String name, MobEffect effect) { return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, name, effect)); }

    // Acts every interval >> amplifier ticks; a negative interval makes it instant.
    private static final class Ticking extends MobEffect {
        private final int interval;
        private final ObjIntConsumer<LivingEntity> action;

        Ticking(MobEffectCategory category, int color, int interval, ObjIntConsumer<LivingEntity> action) {
            super(category, color);
            this.interval = interval;
            this.action = action;
        }

        @Override public boolean isInstantenous() { return interval < 0; }
        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return interval < 0 ? duration >= 1 : (interval >> amplifier) <= 0 || duration % (interval >> amplifier) == 0; }
        @Override public boolean applyEffectTick(LivingEntity entity, int amplifier) { action.accept(entity, amplifier); return true; }
    }
}
