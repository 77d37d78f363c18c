// Stand-in for net.minecraft.world.effect.MobEffect (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntToDoubleFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private record Template(ResourceLocation id, AttributeModifier.Operation operation, IntToDoubleFunction amount) {}

    private final MobEffectCategory category;
    private final int color;
    private final Map<Holder<Attribute>, Template> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }
    public boolean isInstantenous() { return false; }
    /**
     * An unregistered effect gives effect.unregistered here; Minecraft gives
     * effect.unregistered_sadface.
     */
    public String getDescriptionId() {
        var id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return id == null ? "effect.unregistered" : id.toLanguageKey("effect");
    }
    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }

    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public void onEffectStarted(LivingEntity entity, int amplifier) {}
    public void applyInstantenousEffect(Entity source, Entity indirect, LivingEntity target, int amplifier, double health) { applyEffectTick(target, amplifier); }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        return addAttributeModifier(attribute, id, operation, amp -> amount * (amp + 1));
    }
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, AttributeModifier.Operation operation, IntToDoubleFunction amount) {
        modifiers.put(attribute, new Template(id, operation, amount));
        return this;
    }

    /**
     * Uses each attribute instance without a null check, here and in removeAttributeModifiers;
     * Minecraft skips any attribute the entity has no instance of.
     */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        modifiers.forEach((attr, t) -> {
            AttributeInstance inst = entity.getAttribute(attr);
            inst.removeModifier(t.id);
            inst.addPermanentModifier(new AttributeModifier(t.id, t.amount.applyAsDouble(amplifier), t.operation));
        });
    }
    public void removeAttributeModifiers(LivingEntity entity) { modifiers.forEach((attr, t) -> entity.getAttribute(attr).removeModifier(t.id)); }
}
