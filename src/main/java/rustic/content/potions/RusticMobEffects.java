/*
 * Registers the mod's eleven mob effects as deferred holders on RusticRegistries.MOB_EFFECTS.
 * Effects with their own behaviour get their own classes, while marker() builds beneficial effects
 * that carry only a colour. Static initialisation queues every registration, so init() must run
 * before the register fires, and the holders resolve only after that.
 */
package rustic.content.potions;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;

import rustic.registry.RusticRegistries;

/**
 * The mod's mob effects, on RusticRegistries.MOB_EFFECTS. The marker effects have no behaviour of
 * their own; RusticEventHandlerPotions and the client act on their presence.
 */
public final class RusticMobEffects {

    public static final DeferredHolder<MobEffect, IronSkinEffect> IRON_SKIN = RusticRegistries.MOB_EFFECTS.register("iron_skin", IronSkinEffect::new);
    public static final DeferredHolder<MobEffect, FeatherEffect> FEATHER = RusticRegistries.MOB_EFFECTS.register("feather", FeatherEffect::new);
    public static final DeferredHolder<MobEffect, BlazingTrailEffect> BLAZING_TRAIL = RusticRegistries.MOB_EFFECTS.register("blazing_trail", BlazingTrailEffect::new);
    public static final DeferredHolder<MobEffect, ShameEffect> SHAME = RusticRegistries.MOB_EFFECTS.register("shame", ShameEffect::new);
    /**
     * Unlike the other effect classes, TipsyEffect takes its colour from here, as a packed RGB
     * int.
     */
    public static final DeferredHolder<MobEffect, TipsyEffect> TIPSY = RusticRegistries.MOB_EFFECTS.register("tipsy", () -> new TipsyEffect(0x8e2a4f));
    public static final DeferredHolder<MobEffect, MarkerEffect> FULL = marker("full", 0xd9a441);
    public static final DeferredHolder<MobEffect, MarkerEffect> MAGIC_RESISTANCE = marker("magic_resistance", 0x8a4fd6);
    public static final DeferredHolder<MobEffect, MarkerEffect> WITHER_WARD = marker("wither_ward", 0x4a4a4a);
    /**
     * Other classes look this holder up: the ironberry juice drink and the damage, jump and fall
     * listeners.
     */
    public static final DeferredHolder<MobEffect, FullmetalEffect> FULLMETAL = RusticRegistries.MOB_EFFECTS.register("fullmetal", FullmetalEffect::new);
    public static final DeferredHolder<MobEffect, MarkerEffect> UNDYING = marker("undying", 0xf2d94e);
    public static final DeferredHolder<MobEffect, MarkerEffect> FIRE_POWER = marker("fire_power", 0xe8581c);

    /**
     * Touching this class queues every holder above; call it before the registers fire.
     */
    public static void init() {
    }

    /**
     * Every marker is beneficial. It differs from the other markers only in name and packed RGB
     * colour.
     */
    private static DeferredHolder<MobEffect, MarkerEffect> marker(String name, int color) {
        return RusticRegistries.MOB_EFFECTS.register(name, () -> new MarkerEffect(MobEffectCategory.BENEFICIAL, color));
    }

    private RusticMobEffects() {
    }
}
