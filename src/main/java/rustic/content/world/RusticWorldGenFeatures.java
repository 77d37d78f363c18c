package rustic.content.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Custom levelgen features for Rustic. */
public final class RusticWorldGenFeatures {

    /**
     * Features are created lazily and only become usable once the register is attached to the mod
     * event bus.
     */
    private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "rustic");

    /** Wraps any configured feature with a {@link RusticGenKnob} for dim/biome/chance gating. */
    public static final DeferredHolder<Feature<?>, RusticConfigGatedFeature> CONFIG_GATED = FEATURES.register("config_gated", () -> new RusticConfigGatedFeature(RusticConfigGatedFeature.Configuration.CODEC));

    /** Places a beehive under canopy leaves, gated by the {@code BEEHIVE} knob. */
    public static final DeferredHolder<Feature<?>, RusticBeehiveFeature> BEEHIVE =
            FEATURES.register("beehive", () -> new RusticBeehiveFeature(NoneFeatureConfiguration.CODEC));

    public static void register(IEventBus modEventBus) {
        // Must be called during mod construction, before registries freeze, or the holders never
        // resolve.
        FEATURES.register(modEventBus);
    }

    private RusticWorldGenFeatures() {}
}
