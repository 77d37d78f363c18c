/*
 * Draws a fading full-screen metal texture in first person while the camera player has the
 * Fullmetal effect. The effect's remaining ticks and the partial tick go to
 * FullmetalOverlayMath.durationFade. Its result scales a fixed base opacity, and the player's
 * light value fills the three middle arguments of the draw.
 */
package rustic.content.client.overlay;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.content.potions.RusticMobEffects;

/**
 * Full-screen overlay in first person while {@link RusticMobEffects#FULLMETAL} is active.
 * Strength follows {@link FullmetalOverlayMath#durationFade} using the effect's remaining duration
 * and the game-time partial tick.
 */
@OnlyIn(Dist.CLIENT)
public final class FullmetalOverlayLayer implements LayeredDraw.Layer {

    private static final ResourceLocation FULLMETAL_OVERLAY =
        ResourceLocation.fromNamespaceAndPath("rustic", "textures/misc/fullmetal_overlay.png");

    private static final float SCREEN_OPACITY = 0.22f;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) {
            return;
        }
        if (!mc.options.getCameraType().isFirstPerson() || mc.options.hideGui) {
            return;
        }

        Player player = mc.getCameraEntity() instanceof Player p ? p : null;
        if (player == null || player.isSpectator() || player.isSleeping()) {
            return;
        }

        MobEffectInstance effect = player.getEffect(RusticMobEffects.FULLMETAL);
        if (effect == null) {
            return;
        }

        // getLightLevelDependentMagicValue gives a float brightness for the light at the player's
        // position, lower in darker places.
        float eyeLight = player.getLightLevelDependentMagicValue();

        // durationFade returns 1.0 while 100 or more ticks remain. Below that it oscillates, and
        // in the final 10 ticks it scales toward 0, so a duration of 0 with partial tick 0 gives
        // 0.
        float fade = FullmetalOverlayMath.durationFade(effect.getDuration(), deltaTracker.getGameTimeDeltaPartialTick(false));

        // With the fade at 1.0 the alpha is 0.22; at a fade of 0.5 it is 0.11.
        float opacity = SCREEN_OPACITY * fade;
        GuiScreenOverlay.draw(guiGraphics, FULLMETAL_OVERLAY, eyeLight, eyeLight, eyeLight, opacity);
    }
}
