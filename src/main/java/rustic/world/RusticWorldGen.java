/*
 * Defines resource keys for three configured tree features in the rustic namespace, each built by
 * configuredKey. The keys only name entries; the features themselves are looked up in the
 * configured feature registry wherever the keys are used.
 */
package rustic.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class RusticWorldGen {

	public static final ResourceKey<ConfiguredFeature<?, ?>> OLIVE_TREE = configuredKey("olive_tree");
	public static final ResourceKey<ConfiguredFeature<?, ?>> IRONWOOD_TREE = configuredKey("ironwood_tree");
	public static final ResourceKey<ConfiguredFeature<?, ?>> APPLE_TREE = configuredKey("apple_tree");

	/**
	 * Combines the configured feature registry with a rustic path, for example "olive_tree"
	 * becomes rustic:olive_tree.
	 */
	private static ResourceKey<ConfiguredFeature<?, ?>> configuredKey(String path) {
		return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("rustic", path));
	}

	private RusticWorldGen() {}
}
