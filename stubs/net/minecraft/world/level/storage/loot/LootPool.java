// Stand-in for net.minecraft.world.level.storage.loot.LootPool (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    // One roll; kept as its JSON like the entries.
    public static class Builder {
        final JsonObject json = new JsonObject();
        private final JsonArray entries = new JsonArray(), conditions = new JsonArray();

        Builder() {
            json.addProperty("rolls", 1.0F);
            json.add("entries", entries);
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.toJson()); return this; }
        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.toJson());
            json.add("conditions", conditions);
            return this;
        }
    }
}
