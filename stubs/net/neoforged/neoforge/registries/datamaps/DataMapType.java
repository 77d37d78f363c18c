// Stand-in for net.neoforged.neoforge.registries.datamaps.DataMapType (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record DataMapType<R, T>(ResourceLocation id, ResourceKey<? extends Registry<R>> registryKey, Codec<T> codec) {
}
