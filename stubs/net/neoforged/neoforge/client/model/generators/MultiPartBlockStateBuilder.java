// Stand-in for net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import com.google.gson.*;
import net.minecraft.world.level.block.state.properties.Property;

public class MultiPartBlockStateBuilder {
    private final JsonArray parts = new JsonArray();

    public ConfiguredModel.Builder<PartBuilder> part() { return new ConfiguredModel.Builder<>(PartBuilder::new); }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        return json;
    }

    public class PartBuilder {
        private final ConfiguredModel model;
        private final Map<String, String> conditions = new LinkedHashMap<>();

        PartBuilder(ConfiguredModel model) { this.model = model; }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            StringBuilder b = new StringBuilder();
            for (T v : values) b.append(b.length() == 0 ? "" : "|").append(property.getName(v));
            // A second condition on the same property replaces the first in this stub, whereas
            // NeoForge throws when a property is given a condition more than once.
            conditions.put(property.getName(), b.toString());
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            JsonObject part = new JsonObject();
            part.add("apply", model.toJson());
            if (!conditions.isEmpty()) {
                JsonObject when = new JsonObject();
                conditions.forEach(when::addProperty);
                part.add("when", when);
            }
            parts.add(part);
            return MultiPartBlockStateBuilder.this;
        }
    }
}
