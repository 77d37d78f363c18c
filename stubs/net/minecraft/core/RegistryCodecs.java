// Stand-in for net.minecraft.core.RegistryCodecs (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.DeferredHolder;

public class RegistryCodecs {
    // "#tag", one id, or a list of ids.
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registry) {
        return standin.Json.codec(set -> {
            if (set instanceof HolderSet.Named<E> named) return new JsonPrimitive("#" + named.key().location());
            JsonArray array = new JsonArray();
            set.forEach(h -> array.add(h.unwrapKey().orElseThrow(() -> new IllegalStateException("Unkeyed holder in " + registry)).location().toString()));
            return array;
        }, json -> {
            if (json.isJsonPrimitive() && json.getAsString().startsWith("#"))
                return ResourceLocation.read(json.getAsString().substring(1)).map(l -> new HolderSet.Named<>(TagKey.create(registry, l)));
            List<Holder<E>> list = new ArrayList<>();
            for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
                DataResult<ResourceLocation> id = ResourceLocation.CODEC.readJson(e);
                if (id.isError()) return id.map(x -> null);
                list.add(DeferredHolder.<E, E>create(ResourceKey.create(registry, id.getOrThrow())));
            }
            return DataResult.success(new HolderSet.Direct<>(List.copyOf(list)));
        });
    }
}
