// Stand-in for net.neoforged.neoforge.common.world.BiomeModifiers (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.world;

import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Only the add-features modifier exists in this stub; NeoForge's class also has others, such as
 * removing features or adding spawns.
 */
public final class BiomeModifiers {
    private BiomeModifiers() {}

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                holders(Registries.BIOME).fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                holders(Registries.PLACED_FEATURE).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)).apply(i, AddFeaturesBiomeModifier::new));
    }

    // "#tag", one id or a list of ids, each resolved in its registry when first used.
    private static <E> Codec<HolderSet<E>> holders(ResourceKey<? extends Registry<E>> registry) {
        return standin.Json.codec(set -> {
            if (set instanceof HolderSet.Named<E> named) return new JsonPrimitive("#" + named.key().location());
            JsonArray array = new JsonArray();
            set.forEach(h -> array.add(h.getKey().location().toString()));
            return array;
        }, json -> {
            if (json.isJsonPrimitive() && json.getAsString().startsWith("#"))
                return ResourceLocation.read(json.getAsString().substring(1)).map(l -> new HolderSet.Named<>(TagKey.create(registry, l)));
            List<Holder<E>> list = new ArrayList<>();
            // Ids become unbound holders without a check that they exist, unlike NeoForge's
            // registry-backed list codec, which fails on an unknown id when decoding.
            for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) list.add(DeferredHolder.create(ResourceKey.create(registry, ResourceLocation.parse(e.getAsString()))));
            return DataResult.success(new HolderSet.Direct<>(List.copyOf(list)));
        });
    }
}
