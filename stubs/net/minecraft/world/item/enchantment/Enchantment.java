// Stand-in for net.minecraft.world.item.enchantment.Enchantment (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.enchantment;

// Enchanting is not modelled: an enchantment is only its registry entry, and tools carry none.
public final class Enchantment {
}
