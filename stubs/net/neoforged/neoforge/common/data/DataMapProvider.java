// Stand-in for net.neoforged.neoforge.common.data.DataMapProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) { return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type)); }

    // Writes data/<ns>/data_maps/<registry>/<map>.json: {"values": {id: value}}, wrapping a value that replaces or has conditions.
    @Override
    public CompletableFuture<?> run(CachedOutput out) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            gather(provider);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((type, builder) -> {
                JsonObject values = new JsonObject();
                builder.values.forEach((id, v) -> values.add(id.toString(), v));
                JsonObject json = new JsonObject();
                json.add("values", values);
                writes.add(DataProvider.saveStable(out, json, output.createPathProvider(PackOutput.Target.DATA_PACK,
                        "data_maps/" + Registries.elementsDirPath(type.registryKey())).json(type.id())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Data Maps"; }

    public static class Builder<T, R> {
        private final DataMapType<R, T> type;
        private final Map<ResourceLocation, JsonElement> values = new LinkedHashMap<>();

        Builder(DataMapType<R, T> type) { this.type = type; }

        public Builder<T, R> add(ResourceLocation id, T value, boolean replace, ICondition... conditions) {
            JsonElement json = type.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow();
            if (replace || conditions.length > 0) {
                JsonObject wrapped = new JsonObject();
                wrapped.add("value", json);
                if (replace) wrapped.addProperty("replace", true);
                JsonArray conds = new JsonArray();
                for (ICondition c : conditions) conds.add(ICondition.CODEC.encodeStart(JsonOps.INSTANCE, c).getOrThrow());
                if (conditions.length > 0) wrapped.add(ICondition.DEFAULT_CONDITIONS_KEY, conds);
                json = wrapped;
            }
            values.put(id, json);
            return this;
        }
    }
}
