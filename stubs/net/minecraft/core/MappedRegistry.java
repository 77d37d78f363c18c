// Stand-in for net.minecraft.core.MappedRegistry (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    @SuppressWarnings("unchecked")
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Registration is accepted at any time, as this stub never freezes; Minecraft's registry
        // rejects new entries once it is frozen.
        if (byId.containsKey(entryKey.location())) throw new IllegalStateException("Duplicate registration " + entryKey);
        Holder.Reference<T> ref = new Holder.Reference<>((ResourceKey<T>) entryKey, value);
        byId.put(entryKey.location(), ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override public T get(ResourceLocation id) { Holder.Reference<T> r = byId.get(id); return r == null ? null : r.value(); }
    @Override public T get(ResourceKey<T> k) { return k == null ? null : get(k.location()); }
    @Override public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.key().location(); }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    @Override public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    @Override public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return byId.values().stream().collect(Collectors.toMap(Holder.Reference::key, Holder.Reference::value, (a, b) -> a, LinkedHashMap::new)).entrySet();
    }
    @Override public Stream<Holder.Reference<T>> holders() { return new ArrayList<>(byId.values()).stream(); }
    @Override public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }
    @Override public int size() { return byId.size(); }
    @Override public Iterator<T> iterator() { return stream().iterator(); }

    /** Replaces the tag contents, as a data reload does. */
    public void bindTags(Map<TagKey<T>, ? extends Collection<Holder<T>>> loaded) {
        tags.clear();
        byId.values().forEach(r -> r.tags.clear());
        loaded.forEach((tag, members) -> {
            tags.put(tag, List.copyOf(members));
            members.forEach(h -> { if (h instanceof Holder.Reference<T> r) r.tags.add(tag); });
        });
    }

    public Set<TagKey<T>> getTagNames() { return tags.keySet(); }

    private final Map<net.neoforged.neoforge.registries.datamaps.DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new LinkedHashMap<>();

    /** The loaded values of a data map; the data load fills it. */
    @Override
    @SuppressWarnings("unchecked")
    public <A> Map<ResourceKey<T>, A> getDataMap(net.neoforged.neoforge.registries.datamaps.DataMapType<T, A> type) {
        return (Map<ResourceKey<T>, A>) dataMaps.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }
}
