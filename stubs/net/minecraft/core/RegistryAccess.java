// Stand-in for net.minecraft.core.RegistryAccess (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {};

    /**
     * Reads the one static map whatever the instance; Minecraft reads the registries this access
     * was built with.
     */
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        @SuppressWarnings("unchecked") ResourceKey<? extends Registry<E>> k = (ResourceKey<? extends Registry<E>>) key;
        return BuiltInRegistries.byKey(k);
    }
}
