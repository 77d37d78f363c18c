// Stand-in for net.minecraft.resources.RegistryFileCodec (not served here): plain behaviour for this mod's calls only.
package net.minecraft.resources;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class RegistryFileCodec {
    private RegistryFileCodec() {}

    // An id names a registry entry, resolved when first used; an object is the element written inline.
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry, Codec<E> elementCodec) {
        return standin.Json.codec(h -> h.unwrapKey().<com.google.gson.JsonElement>map(k -> new JsonPrimitive(k.location().toString()))
                        .orElseGet(() -> elementCodec.writeJson(h.value()).getOrThrow()),
                json -> json.isJsonPrimitive() ? ResourceLocation.CODEC.readJson(json).map(id -> DeferredHolder.<E, E>create(ResourceKey.create(registry, id)))
                        : elementCodec.readJson(json).<Holder<E>>map(Holder::direct));
    }
}
