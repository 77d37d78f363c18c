/*
 * Tree grower that always picks the same configured feature, the "apple_tree" key in the mod's
 * namespace, whatever the random source or flower flag.
 */
package rustic.common.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

import rustic.Rustic;

/**
 * Tree grower for apple trees.
 */
public class AppleTreeGrower extends AbstractTreeGrower {

    public static final ResourceKey<ConfiguredFeature<?, ?>> FEATURE =
            ResourceKey.m_135785_(Registries.f_256911_,
                    Rustic.location("apple_tree"));

    /**
     * Nullable per the parent signature, but this override never returns null.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return FEATURE;
    }
}
