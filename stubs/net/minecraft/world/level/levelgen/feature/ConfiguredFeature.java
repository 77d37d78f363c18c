// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature;

import java.util.stream.Stream;
import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = BuiltInRegistries.FEATURE.byNameCodec()
            .<ConfiguredFeature<?, ?>>dispatch("type", ConfiguredFeature::feature, Feature::configuredCodec);
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = RegistryFileCodec.create(Registries.CONFIGURED_FEATURE, DIRECT_CODEC);

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // There is no ensureCanWrite check on origin here, unlike Minecraft.
        return feature.place(config, level, generator, random, origin);
    }

    public Stream<ConfiguredFeature<?, ?>> getFeatures() { return Stream.concat(Stream.of(this), config.getFeatures()); }
}
