// Stand-in for net.minecraft.data.loot.LootTableProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {}

    private final PackOutput.PathProvider paths;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.elementsDirPath(Registries.LOOT_TABLE));
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // No validation runs: the param set goes unused and each table is written as it is made,
        // while the game checks every table before it writes any.
        return registries.thenAccept(provider -> {
            Set<ResourceKey<LootTable>> made = new HashSet<>();
            subProviders.forEach(entry -> entry.provider().apply(provider).generate((key, builder) -> {
                if (!made.add(key)) throw new IllegalStateException("Duplicate loot table " + key.location());
                DataProvider.saveStable(output, builder.build().toJson(), paths.json(key.location()));
            }));
            if (!made.containsAll(requiredTables)) throw new IllegalStateException("Missing built-in tables in " + requiredTables);
        });
    }

    @Override public String getName() { return "Loot Tables"; }
}
