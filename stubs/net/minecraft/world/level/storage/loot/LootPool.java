// Stand-in for net.minecraft.world.level.storage.loot.LootPool (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    // One roll by default.
    public static class Builder {
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();

        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.toJson()); return this; }
        public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.toJson()); return this; }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("rolls", 1.0F);
            json.add("entries", entries);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            return json;
        }
    }
}
