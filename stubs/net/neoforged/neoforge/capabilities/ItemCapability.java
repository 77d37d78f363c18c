// Stand-in for net.neoforged.neoforge.capabilities.ItemCapability (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    ItemCapability() {}

    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> p = stack.isEmpty() ? null : providers.get(stack.getItem());
        return p == null ? null : p.getCapability(stack, context);
    }
}
