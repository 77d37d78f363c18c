// Stand-in for net.neoforged.neoforge.client.extensions.common.IClientItemExtensions (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    /** What the client registration event gave each item. */
    Map<Item, IClientItemExtensions> REGISTERED = new HashMap<>();

    static IClientItemExtensions of(Item item) { return REGISTERED.getOrDefault(item, DEFAULT); }

    /** Without an extension the host draws the item from its baked model, with no custom renderer. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
