/*
 * Draws a translucent full-screen texture while the camera entity is a non-spectator player whose
 * eyes are in a fluid that has an overlay registered in RusticClient.FLUID_RENDER_OVERLAYS. Each
 * frame it returns early for an open screen, a hidden GUI, no level or air. Otherwise it shades
 * the overlay by the light level at the eye block.
 */
package rustic.content.client.overlay;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.fluids.FluidType;

import rustic.content.client.RusticClient;

/**
 * Renders a full-screen texture overlay when the camera is submerged in a fluid.
 * Looks up the fluid type in {@link RusticClient#FLUID_RENDER_OVERLAYS}.
 * No overlay is rendered for air and for fluids without an entry.
 */
@OnlyIn(Dist.CLIENT)
public final class FluidOverlayLayer implements LayeredDraw.Layer {

    /**
     * Fixed alpha handed to GuiScreenOverlay.draw on every draw; nothing here fades it over time.
     */
    private static final float SUBMERSION_OPACITY = 0.45f;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen != null || minecraft.options.hideGui) {
            return;
        }

        ClientLevel level = minecraft.level;
        // A camera entity that is not a player, such as a spectated mob, yields null and skips
        // drawing.
        Player player = minecraft.getCameraEntity() instanceof Player p ? p : null;
        if (level == null || player == null || player.isSpectator()) {
            return;
        }

        FluidType submergedFluid = player.getEyeInFluidType();

        if (submergedFluid.isAir()) {
            return;
        }

        ResourceLocation overlay = RusticClient.FLUID_RENDER_OVERLAYS.get(submergedFluid);
        if (overlay == null) {
            return;
        }

        // Sample brightness at eye position
        BlockPos eyePos = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
        // getMaxLocalRawBrightness takes the brighter of sky and block light at the floored eye
        // block. getBrightness maps that 0 to 15 level through the dimension's ambient light
        // curve, so the overlay is dimmer in dark spots.
        float brightness = LightTexture.getBrightness(level.dimensionType(),
                level.getMaxLocalRawBrightness(eyePos));

        GuiScreenOverlay.draw(guiGraphics, overlay, brightness, brightness, brightness, SUBMERSION_OPACITY);
    }
}
