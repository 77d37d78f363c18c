package rustic.content.client.overlay;

import net.minecraft.util.Mth;

/**
 * Timing math for the Fullmetal screen overlay.
 */
public final class FullmetalOverlayMath {

    public static final float BASE_ALPHA = 0.9625f;
    public static final int FADE_THRESHOLD_TICKS = 100;

    /**
     * Sinusoidal fade for the last {@link #FADE_THRESHOLD_TICKS} ticks of the effect; full strength before that.
     *
     * @param durationTicks {@link net.minecraft.world.effect.MobEffectInstance#getDuration()} (integer).
     * @param partialTick   {@code deltaTracker.getGameTimeDeltaPartialTick(false)}.
     */
    public static float durationFade(int durationTicks, float partialTick) {
        // Durations of 100 ticks or more return full strength, so the formula only runs for the
        // final 5 seconds.
        if (durationTicks >= FADE_THRESHOLD_TICKS) {
            return 1.0f;
        }
        // dur runs in doubled ticks, 0 to 200. Example: 50 ticks left with partial 0 gives dur
        // 100, remainingSec 5.
        float dur = (durationTicks + partialTick) * 2.0f;
        float remainingSec = 10.0f - dur / 20.0f;
        // A 0.5 base plus a ramp up to 0.4375 plus a cosine pulse whose amplitude grows from
        // 0.0625 to 0.25 as time runs out, so the flicker gets stronger near the end.
        float fade = 0.5f + Mth.clamp(dur / 400.0f, 0.0f, 0.4375f)
            + Mth.cos((200.0f - dur) * (float) Math.PI / 200.0f * 9.0f) * Mth.clamp(remainingSec / 10.0f * 0.25f, 0.0625f, 0.25f);
        fade = Mth.sqrt(fade);
        // The last 10 ticks (dur under 20) scale toward zero, so the overlay reaches 0 right when
        // the effect expires.
        if (dur < 20.0f) {
            fade *= Mth.sqrt(dur / 20.0f);
        }
        return fade;
    }

    private FullmetalOverlayMath() {}
}
