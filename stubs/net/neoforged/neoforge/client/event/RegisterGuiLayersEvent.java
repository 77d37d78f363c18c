// Stand-in for net.neoforged.neoforge.client.event.RegisterGuiLayersEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/** Places the mod's layers into the client's HUD order. */
public class RegisterGuiLayersEvent extends Event {
    private final Gui gui = Minecraft.getInstance().gui;
    private int belowAll;

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int at = gui.order.indexOf(other);
        if (at < 0) throw new IllegalArgumentException("Unknown layer " + other);
        add(at + 1, id, layer);
    }

    /** Below every other layer, each one above those registered before it. */
    public void registerBelowAll(ResourceLocation id, LayeredDraw.Layer layer) { add(belowAll++, id, layer); }

    private void add(int index, ResourceLocation id, LayeredDraw.Layer layer) {
        if (gui.layers.put(id, layer) != null) throw new IllegalStateException("Layer already registered: " + id);
        gui.order.add(index, id);
    }
}
