package rustic.content.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Client-side helper for rendering fluid tanks inside GUI screens.
 */
public final class FluidRenderHelper {

    /**
     * Static helper only; no instances.
     */
    private FluidRenderHelper() {}

    /**
     * Renders a vertical fluid bar in a GUI screen.
     *
     * @param g        GuiGraphics
     * @param fluid    the fluid to render
     * @param x        screen X
     * @param y        screen Y (top of tank)
     * @param width    tank width in pixels
     * @param height   tank height in pixels
     * @param capacity tank capacity for ratio calculation
     */
    public static void renderFluid(GuiGraphics g, FluidStack fluid,
                                   int x, int y, int width, int height, int capacity) {
        // Null, empty, or non-positive capacity returns early, which also guards the division
        // below.
        if (fluid == null || fluid.isEmpty() || capacity <= 0) return;

        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluid.getFluid());
        TextureAtlasSprite sprite =
            Minecraft.getInstance()
                .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
                .apply(ext.getStillTexture(fluid));

        int tint = ext.getTintColor(fluid);
        // Long multiply avoids int overflow; for example 500 of 1000 in a 47-pixel tank gives 23
        // pixels, rounded down.
        int filledHeight = (int) ((long) fluid.getAmount() * height / capacity);
        // Small amounts can round to zero height and then draw nothing.
        if (filledHeight <= 0) return;

        float r = ((tint >> 16) & 0xFF) / 255f;
        float gr = ((tint >> 8) & 0xFF) / 255f;
        float b = (tint & 0xFF) / 255f;
        float a = ((tint >> 24) & 0xFF) / 255f;
        // Tints with zero alpha are treated as opaque so colours given without alpha stay visible.
        if (a == 0) a = 1f;

        RenderSystem.setShaderColor(r, gr, b, a);

        // Fills from the tank bottom upward.
        int drawY = y + height - filledHeight;
        // Tiles in 16-pixel sprite steps; the last row and column are clipped to what remains.
        for (int dy = 0; dy < filledHeight; dy += 16) {
            for (int dx = 0; dx < width; dx += 16) {
                int w = Math.min(16, width - dx);
                int h = Math.min(16, filledHeight - dy);
                // Each clipped tile is placed at the bottom of its 16-pixel band, so partial rows
                // sit at the top of the fluid column.
                g.blit(x + dx, drawY + (filledHeight - dy - h), 0, w, h, sprite);
            }
        }
        // Resets the shader colour so the tint does not leak into later draws.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}
