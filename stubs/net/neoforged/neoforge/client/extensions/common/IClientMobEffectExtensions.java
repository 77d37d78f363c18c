// Stand-in for net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public interface IClientMobEffectExtensions {
    IClientMobEffectExtensions DEFAULT = new IClientMobEffectExtensions() {};
    /** What the client registration event gave each effect. */
    Map<MobEffect, IClientMobEffectExtensions> REGISTERED = new HashMap<>();

    static IClientMobEffectExtensions of(MobEffect effect) { return REGISTERED.getOrDefault(effect, DEFAULT); }

    default boolean isVisibleInInventory(MobEffectInstance instance) { return true; }
    default boolean isVisibleInGui(MobEffectInstance instance) { return true; }
    default boolean renderInventoryIcon(MobEffectInstance instance, EffectRenderingInventoryScreen<?> screen, GuiGraphics g, int x, int y, int blitOffset) { return false; }
    default boolean renderGuiIcon(MobEffectInstance instance, Gui gui, GuiGraphics g, int x, int y, float z, float alpha) { return false; }
}
