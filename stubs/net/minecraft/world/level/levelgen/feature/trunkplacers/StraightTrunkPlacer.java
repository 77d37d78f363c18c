// Stand-in for net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;

public record StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
    public static final Codec<StraightTrunkPlacer> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(0, 32).fieldOf("base_height").forGetter(StraightTrunkPlacer::baseHeight),
            Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(StraightTrunkPlacer::heightRandA),
            Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(StraightTrunkPlacer::heightRandB)).apply(i, StraightTrunkPlacer::new));

    public int getTreeHeight(RandomSource random) { return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1); }
}
