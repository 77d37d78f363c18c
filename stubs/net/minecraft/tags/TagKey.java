// Stand-in for net.minecraft.tags.TagKey (not served here): plain behaviour for this mod's calls only.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Builds a new record on each call, where vanilla interns tag keys; equal keys still match
        // through record equals.
        return new TagKey<>(registry, location);
    }

    public static <T> com.mojang.serialization.Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return ResourceLocation.CODEC.xmap(l -> create(registry, l), TagKey::location);
    }

    public boolean isFor(ResourceKey<? extends Registry<?>> other) { return registry == other; }
}
