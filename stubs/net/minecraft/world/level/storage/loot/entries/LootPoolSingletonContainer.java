// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        private final JsonArray functions = new JsonArray();

        public T apply(LootItemFunction.Builder function) { functions.add(function.toJson()); return getThis(); }

        protected JsonObject withFunctions(JsonObject json) {
            if (!functions.isEmpty()) json.add("functions", functions);
            return json;
        }
    }
}
