// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        private final JsonArray conditions = new JsonArray();

        protected abstract T getThis();
        protected abstract JsonObject entryJson();

        public T when(LootItemCondition.Builder condition) { conditions.add(condition.toJson()); return getThis(); }

        // The first of this entry and the other whose conditions pass is used.
        public AlternativesBuilder otherwise(Builder<?> other) { return new AlternativesBuilder(this, other); }

        public JsonObject toJson() {
            JsonObject json = entryJson();
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            return json;
        }
    }

    public static class AlternativesBuilder extends Builder<AlternativesBuilder> {
        private final JsonArray children = new JsonArray();

        AlternativesBuilder(Builder<?>... entries) { for (Builder<?> e : entries) children.add(e.toJson()); }

        @Override protected AlternativesBuilder getThis() { return this; }
        @Override protected JsonObject entryJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:alternatives");
            json.add("children", children);
            return json;
        }
    }
}
