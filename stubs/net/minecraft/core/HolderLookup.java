// Stand-in for net.minecraft.core.HolderLookup (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {}

    // The host's registries, read live; the data run and the server start hand this out.
    interface Provider {
        @SuppressWarnings("unchecked")
        default <T> java.util.Optional<RegistryLookup<T>> lookup(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) {
            Registry<T> registry = (Registry<T>) net.minecraft.core.registries.BuiltInRegistries.ALL.get(key);
            return java.util.Optional.ofNullable(registry).map(Registry::asLookup);
        }
        default <T> RegistryLookup<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) {
            return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.location() + " not found"));
        }
    }
}
