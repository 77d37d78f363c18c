// Stand-in for net.minecraft.core.RegistrySetBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}

    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    // Runs every bootstrap in order; a lookup reads what earlier ones registered, then the live registries.
    public Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> build(HolderLookup.Provider registries) {
        Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> built = new LinkedHashMap<>();
        for (Entry<?> e : entries) run(e, built, registries);
        return built;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void run(Entry<T> e, Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> built, HolderLookup.Provider registries) {
        Map<ResourceKey<?>, Holder.Reference<?>> own = new LinkedHashMap<>();
        built.put(e.key(), own);
        e.bootstrap().run(new BootstrapContext<>() {
            @Override public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                Holder.Reference<T> ref = new Holder.Reference<>(key, value);
                if (own.put(key, ref) != null) throw new IllegalStateException("Duplicate registration " + key);
                return ref;
            }
            @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry) {
                Map<ResourceKey<?>, Holder.Reference<?>> local = built.getOrDefault(registry, Map.of());
                HolderGetter<S> live = registries.lookupOrThrow(registry);
                // A key neither registered earlier nor live gives empty here; Minecraft hands out
                // an unbound holder and binds it later.
                return key -> local.containsKey(key) ? Optional.of((Holder.Reference<S>) local.get(key)) : live.get(key);
            }
        });
    }
}
