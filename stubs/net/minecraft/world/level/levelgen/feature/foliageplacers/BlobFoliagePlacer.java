// Stand-in for net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.valueproviders.ConstantInt;

/**
 * Radius and offset take only constant values, where Minecraft takes any int provider.
 */
public record BlobFoliagePlacer(ConstantInt radius, ConstantInt offset, int height) {
    public static final Codec<BlobFoliagePlacer> CODEC = RecordCodecBuilder.create(i -> i.group(
            ConstantInt.CODEC.fieldOf("radius").forGetter(BlobFoliagePlacer::radius),
            ConstantInt.CODEC.fieldOf("offset").forGetter(BlobFoliagePlacer::offset),
            Codec.intRange(0, 16).fieldOf("height").forGetter(BlobFoliagePlacer::height)).apply(i, BlobFoliagePlacer::new));
}
