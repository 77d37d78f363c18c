// Stand-in for net.minecraft.client.gui.screens.Screen (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }
    protected void init() {}
    /**
     * This is empty here, while the real method draws the screen's widgets.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
}
