// Stand-in for net.minecraft.world.effect.MobEffectUtil (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public final class MobEffectUtil {
    public static Component formatDuration(MobEffectInstance effect, float multiplier, float ticksPerSecond) {
        if (effect.isInfiniteDuration()) return Component.translatable("effect.duration.infinite");
        int s = (int) Math.floor((int) Math.floor(effect.getDuration() * multiplier) / ticksPerSecond);
        return Component.literal(s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%d:%02d", s / 60, s % 60));
    }
}
