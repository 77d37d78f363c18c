// Stand-in for net.minecraft.world.entity.LivingEntity (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private float health;
    private float absorption;
    private boolean fallFlying;
    protected ItemStack useItem = ItemStack.EMPTY;
    /**
     * Seeded with a fixed value, so every entity rolls the same sequence, whereas in Minecraft
     * each entity's random source is unseeded.
     */
    protected final RandomSource random = RandomSource.create(7);
    public int hurtTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public RandomSource getRandom() { return random; }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    /**
     * No heal event is posted here, unlike NeoForge.
     */
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return !isRemoved() && health > 0; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float amount) { absorption = Math.max(0, Math.min(amount, (float) getAttributeValue(Attributes.MAX_ABSORPTION))); }
    public boolean isFallFlying() { return fallFlying; }
    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isDeadOrDying()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        amount = incoming.getAmount();
        if (incoming.isCanceled() || amount <= 0) return false;
        // Damage goes straight to absorption and then health, with none of the armor, resistance
        // or invulnerability-tick reduction Minecraft applies.
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        setHealth(health - (amount - absorbed));
        hurtTime = 10;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
        if (isDeadOrDying()) die(source);
        return true;
    }

    /**
     * Only the death event is posted; its cancellation is ignored and nothing drops, unlike
     * Minecraft.
     */
    public void die(DamageSource source) { NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }

    public void jumpFromGround() {
        // Jump height is fixed at 0.42 here, while Minecraft scales it by the block's jump factor
        // and adds Jump Boost.
        setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
        NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent fall = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        int damage = (int) Math.ceil((fall.getDistance() - 3) * fall.getDamageMultiplier());
        return !fall.isCanceled() && damage > 0 && hurt(source, damage);
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); }
    public ItemStack getUseItem() { return useItem; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    private int useItemTicks;
    public int getTicksUsingItem() { return isUsingItem() ? useItemTicks : 0; }
    private net.minecraft.core.BlockPos sleepingPos;
    public boolean isSleeping() { return sleepingPos != null; }
    public void startSleeping(net.minecraft.core.BlockPos pos) { sleepingPos = pos; }
    public void stopSleeping() { sleepingPos = null; }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }
    public boolean hasEffect(Holder<MobEffect> effect) { return getEffect(effect) != null; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        for (Map.Entry<Holder<MobEffect>, MobEffectInstance> e : activeEffects.entrySet()) if (e.getKey().value() == effect.value()) return e.getValue();
        return null;
    }
    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }
    /**
     * The source argument is ignored and no effect events are posted, unlike NeoForge, which fires
     * the applicable and added events.
     */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffectInstance old = getEffect(instance.getEffect());
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            instance.getEffect().value().addAttributeModifiers(this, instance.getAmplifier());
            instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
            return true;
        }
        if (!old.update(instance)) return false;
        instance.getEffect().value().addAttributeModifiers(this, old.getAmplifier());
        return true;
    }
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        MobEffectInstance old = getEffect(effect);
        if (old != null) {
            activeEffects.remove(old.getEffect());
            old.getEffect().value().removeAttributeModifiers(this);
        }
        return old;
    }
    public boolean removeEffect(Holder<MobEffect> effect) { return removeEffectNoUpdate(effect) != null; }
    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        for (Holder<MobEffect> h : java.util.List.copyOf(activeEffects.keySet())) removeEffect(h);
        return any;
    }

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        useItemTicks = isUsingItem() ? useItemTicks + 1 : 0;
        for (Iterator<Map.Entry<Holder<MobEffect>, MobEffectInstance>> it = new LinkedHashMap<>(activeEffects).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Holder<MobEffect>, MobEffectInstance> e = it.next();
            if (!e.getValue().tick(this)) removeEffect(e.getKey());
        }
    }

    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        if (!level.isClientSide) for (FoodProperties.PossibleEffect e : food.effects()) if (random.nextFloat() < e.probability()) addEffect(e.effect());
        stack.shrink(1);
        return stack;
    }
}
