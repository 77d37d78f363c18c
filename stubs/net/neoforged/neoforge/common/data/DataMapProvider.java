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

// Writes data/<ns>/data_maps/<registry>/<map>.json: {"values": {id: value}}, a value that replaces or has conditions wrapped as {"value", ...}.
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

    @Override
    public CompletableFuture<?> run(CachedOutput out) {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            gather(provider);
            builders.forEach((type, b) -> DataProvider.saveStable(out, b.json, output.createPathProvider(PackOutput.Target.DATA_PACK,
                    "data_maps/" + Registries.elementsDirPath(type.registryKey())).json(type.id())));
        });
    }

    @Override public String getName() { return "Data Maps"; }

    /**
     * Only per-entry values are written here; NeoForge's builder can also add tag entries,
     * removals and a top-level replace flag.
     */
    public static class Builder<T, R> {
        private final DataMapType<R, T> type;
        private final JsonObject json = new JsonObject(), values = new JsonObject();

        Builder(DataMapType<R, T> type) {
            this.type = type;
            json.add("values", values);
        }

        public Builder<T, R> add(ResourceLocation id, T value, boolean replace, ICondition... conditions) {
            JsonElement v = type.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow();
            if (replace || conditions.length > 0) {
                JsonObject wrapped = new JsonObject();
                wrapped.add("value", v);
                if (replace) wrapped.addProperty("replace", true);
                if (conditions.length > 0) wrapped.add(ICondition.DEFAULT_CONDITIONS_KEY, ICondition.CODEC.listOf().encodeStart(JsonOps.INSTANCE, List.of(conditions)).getOrThrow());
                v = wrapped;
            }
            values.add(id.toString(), v);
            return this;
        }
    }
}
