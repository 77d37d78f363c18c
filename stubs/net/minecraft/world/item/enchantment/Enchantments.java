// Stand-in for net.minecraft.world.item.enchantment.Enchantments (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = register("fortune");

    // The host's own entry, as its data would give it.
    private static ResourceKey<Enchantment> register(String name) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.byKey(Registries.ENCHANTMENT), key, new Enchantment());
        return key;
    }
}
