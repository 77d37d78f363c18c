// Stand-in for net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import com.google.gson.JsonElement;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.*;

// Writes the entries of the given namespaces through their registry's element codec.
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompletableFuture<?> run(CachedOutput out) {
        return registries.thenAccept(lookup -> builder.build(lookup).forEach((registry, entries) -> {
            // The element codec is looked up only among the game's worldgen registries, so any
            // other registry throws here; NeoForge's provider also covers the data pack registries
            // it adds.
            Codec codec = RegistryDataLoader.WORLDGEN_REGISTRIES.stream().filter(d -> d.key() == registry).findFirst().orElseThrow().elementCodec();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.elementsDirPath((ResourceKey) registry));
            entries.forEach((key, ref) -> {
                if (modIds.contains(key.location().getNamespace())) DataProvider.saveStable(out, (JsonElement) codec.encodeStart(JsonOps.INSTANCE, ref.value()).getOrThrow(), paths.json(key.location()));
            });
        }));
    }

    @Override public String getName() { return "Registries"; }
}
