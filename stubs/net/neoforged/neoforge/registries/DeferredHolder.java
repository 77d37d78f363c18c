// Stand-in for net.neoforged.neoforge.registries.DeferredHolder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.stream.Stream;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) { return create(ResourceKey.create(registryKey, id)); }

    @SuppressWarnings("unchecked")
    private Optional<Holder.Reference<R>> delegate() {
        Registry<R> registry = BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry()));
        return registry.getHolder(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) delegate().orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key)).value();
    }

    @Override public R value() { return get(); }
    @Override public boolean isBound() { return delegate().isPresent(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public Stream<TagKey<R>> tags() { return delegate().map(Holder.Reference::tags).orElseGet(Stream::empty); }
    public ResourceLocation getId() { return key.location(); }
    @Override public ResourceKey<R> getKey() { return key; }
    /**
     * Only another DeferredHolder with the same key counts as equal here; the library also counts
     * any reference Holder with that key as equal.
     */
    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
