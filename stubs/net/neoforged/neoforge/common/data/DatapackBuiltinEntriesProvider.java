// Stand-in for net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.RegistryDataLoader;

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
        return registries.thenCompose(lookup -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builder.build(lookup).forEach((registry, entries) -> {
                Codec codec = RegistryDataLoader.WORLDGEN_REGISTRIES.stream().filter(d -> d.key() == registry).findFirst()
                        .orElseThrow(() -> new IllegalStateException("No codec for registry " + registry)).elementCodec();
                PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.elementsDirPath((net.minecraft.resources.ResourceKey) registry));
                entries.forEach((key, ref) -> {
                    if (modIds.contains(key.location().getNamespace()))
                        writes.add(DataProvider.saveStable(out, (com.google.gson.JsonElement) codec.encodeStart(JsonOps.INSTANCE, ref.value()).getOrThrow(), paths.json(key.location())));
                });
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Registries"; }
}
