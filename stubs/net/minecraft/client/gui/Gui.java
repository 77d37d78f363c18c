// Stand-in for net.minecraft.client.gui.Gui (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** The HUD as an ordered list of layer ids; the vanilla ids hold no stand-in drawing. */
public class Gui {
    public int leftHeight = 39, rightHeight = 39;
    public final List<ResourceLocation> order = new ArrayList<>(List.of(VanillaGuiLayers.ARMOR_LEVEL, VanillaGuiLayers.FOOD_LEVEL));
    public final Map<ResourceLocation, LayeredDraw.Layer> layers = new HashMap<>();

    public void render(GuiGraphics g, DeltaTracker deltaTracker) {
        leftHeight = rightHeight = 39;
        for (ResourceLocation id : order) if (layers.containsKey(id)) layers.get(id).render(g, deltaTracker);
    }
}
