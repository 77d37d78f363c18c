// Stand-in for net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * No effect drawing here, unlike the real screen.
 */
public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected EffectRenderingInventoryScreen(T menu, Inventory inventory, Component title) { super(menu, inventory, title); }
}
