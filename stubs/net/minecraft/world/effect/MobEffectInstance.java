// Stand-in for net.minecraft.world.effect.MobEffectInstance (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final Codec<MobEffectInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.MOB_EFFECT.holderByNameCodec().fieldOf("id").forGetter(MobEffectInstance::getEffect),
            Codec.INT.optionalFieldOf("amplifier", 0).forGetter(MobEffectInstance::getAmplifier),
            Codec.INT.optionalFieldOf("duration", 0).forGetter(MobEffectInstance::getDuration),
            Codec.BOOL.optionalFieldOf("ambient", false).forGetter(MobEffectInstance::isAmbient),
            Codec.BOOL.optionalFieldOf("show_particles", true).forGetter(MobEffectInstance::isVisible),
            Codec.BOOL.optionalFieldOf("show_icon", true).forGetter(MobEffectInstance::showIcon)
    ).apply(i, (e, a, d, am, v, s) -> new MobEffectInstance(e, d, a, am, v, s)));
    public static final StreamCodec<RegistryFriendlyByteBuf, MobEffectInstance> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);

    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private final boolean ambient, visible, showIcon;

    public MobEffectInstance(Holder<MobEffect> effect) { this(effect, 0, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }
    public boolean showIcon() { return showIcon; }
    public boolean isInfiniteDuration() { return duration == -1; }
    public boolean endsWithin(int ticks) { return !isInfiniteDuration() && duration <= ticks; }
    public String getDescriptionId() { return effect.value().getDescriptionId(); }
    public boolean is(Holder<MobEffect> other) { return effect.value() == other.value(); }
    public void setDuration(int duration) { this.duration = duration; }

    /** Takes the stronger level and the longer time of the same effect, as stacking potions does. */
    public boolean update(MobEffectInstance other) {
        // An infinite duration of -1 counts as the shortest here, so an equal-level timed update
        // replaces it; Minecraft keeps the infinite one.
        boolean changed = false;
        // A stronger instance replaces level and time outright, so level 0 for 600 ticks updated
        // by level 1 for 100 ends after 100 ticks; Minecraft keeps the weaker one hidden and
        // resumes it.
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && other.duration > duration) { duration = other.duration; changed = true; }
        return changed;
    }

    /** One tick on the entity; false once the effect has run out. */
    public boolean tick(net.minecraft.world.entity.LivingEntity entity) {
        // Only exactly zero ends the effect here, so a duration of -2 never counts down and runs
        // forever like -1; Minecraft ends any duration that is not positive, other than -1.
        if (duration == 0) return false;
        if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
        if (duration > 0) duration--;
        return duration != 0;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect.value() == effect.value() && m.duration == duration && m.amplifier == amplifier && m.ambient == ambient && m.visible == visible && m.showIcon == showIcon;
    }
    @Override public int hashCode() { return (effect.value().hashCode() * 31 + duration) * 31 + amplifier; }
    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(o.duration, duration); }
    @Override public String toString() { return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
