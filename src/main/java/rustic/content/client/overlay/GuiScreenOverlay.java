package rustic.content.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a texture stretched over the whole screen, tinted and blended, as the base of the
 * Fullmetal and fluid overlay layers (vanilla's own overlay helper is private).
 */
@OnlyIn(Dist.CLIENT)
public final class GuiScreenOverlay {

    /**
     * Static helper only; never instantiated.
     */
    private GuiScreenOverlay() {}

    /**
     * Draws {@code texture} over {@code guiWidth x guiHeight} with the given colour and alpha.
     * Depth is off so the overlay never hides behind earlier layers; colour and depth state are
     * restored afterwards so later HUD drawing is not tinted.
     */
    public static void draw(GuiGraphics guiGraphics, ResourceLocation texture, float red, float green, float blue, float alpha) {
        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        RenderSystem.disableDepthTest();
        // The overlay writes no depth, so later layers are not blocked by it.
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        // The colour tints the blit below; alpha under 1 shows through only because blending is
        // on.
        guiGraphics.setColor(red, green, blue, alpha);
        // The whole texture is mapped once onto the screen: texture size equals drawn size.
        guiGraphics.blit(texture, 0, 0, 0.0F, 0.0F, width, height, width, height);
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }
}
