// Stand-in for net.minecraft.client.gui.LayeredDraw (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics g, DeltaTracker deltaTracker);
    }
}
