// Stand-in for net.minecraft.client.gui.GuiGraphics (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Records what it is asked to draw, one line a call, instead of drawing it. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public PoseStack pose() { return pose; }
    public void setColor(float r, float g, float b, float a) { RenderSystem.setShaderColor(r, g, b, a); }
    private String color() { float[] c = RenderSystem.getShaderColor(); return " color=" + c[0] + "," + c[1] + "," + c[2] + "," + c[3]; }

    public void blit(ResourceLocation tex, int x, int y, int u, int v, int w, int h) { blit(tex, x, y, u, v, w, h, 256, 256); }
    /**
     * texW and texH are ignored here, while the real method divides the UVs by them.
     */
    public void blit(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        drawn.add(String.format("blit %s %d,%d %s,%s %dx%d", tex, x, y, u, v, w, h) + color());
    }
    /**
     * uw, vh, texW and texH are all ignored here, while the real method uses them to scale the
     * texture region into the w by h area.
     */
    public void blit(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uw, int vh, int texW, int texH) {
        drawn.add(String.format("blit %s %d,%d %s,%s %dx%d", tex, x, y, u, v, w, h) + color());
    }
    /**
     * z is ignored here, while the real method draws the sprite at that depth.
     */
    public void blit(int x, int y, int z, int w, int h, TextureAtlasSprite sprite) { drawn.add(String.format("sprite %s %d,%d %dx%d", sprite.name(), x, y, w, h) + color()); }
    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) { drawn.add(String.format("sprite %s %d,%d %dx%d", sprite, x, y, w, h) + color()); }
    public void fill(int x1, int y1, int x2, int y2, int argb) { drawn.add(String.format("fill %d,%d %d,%d %08x", x1, y1, x2, y2, argb)); }
    /**
     * The colour and shadow arguments are ignored and not recorded here, while the real method
     * draws the text with them.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) { drawn.add("text " + text + " " + x + "," + y); return x + font.width(text); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public void renderItem(ItemStack stack, int x, int y) { drawn.add("item " + stack + " " + x + "," + y); }
    /**
     * The position is ignored here, while the real tooltip is drawn near x, y.
     */
    public void renderTooltip(Font font, Component text, int x, int y) { drawn.add("tooltip " + text.getString()); }
    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) { lines.forEach(l -> drawn.add("tooltip " + l.getString())); }
}
