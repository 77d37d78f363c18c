// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

// Entries are kept as the JSON they write; LootTable rolls that JSON.
public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        protected final JsonObject json = new JsonObject();

        protected Builder(String type) { json.addProperty("type", type); }

        @SuppressWarnings("unchecked")
        protected T add(String key, JsonElement value) {
            if (!json.has(key)) json.add(key, new JsonArray());
            json.getAsJsonArray(key).add(value);
            return (T) this;
        }

        public T when(LootItemCondition.Builder condition) { return add("conditions", condition.toJson()); }
        public JsonObject toJson() { return json; }

        // The first of this entry and the other whose conditions pass is used.
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Builder<?> otherwise(Builder<?> other) { return (Builder<?>) new Builder("minecraft:alternatives") {}.add("children", json).add("children", other.json); }
    }
}
