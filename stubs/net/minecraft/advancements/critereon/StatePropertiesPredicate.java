// Stand-in for net.minecraft.advancements.critereon.StatePropertiesPredicate (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    // Exact property values, written as {"name": "value"}.
    public static class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder properties() { return new Builder(); }

        public Builder hasProperty(Property<?> property, String value) { json.addProperty(property.getName(), value); return this; }
        public Builder hasProperty(Property<Integer> property, int value) { return hasProperty(property, Integer.toString(value)); }
        public Builder hasProperty(Property<Boolean> property, boolean value) { return hasProperty(property, Boolean.toString(value)); }

        /**
         * Gives JSON, where the real builder builds a predicate.
         */
        public JsonObject toJson() { return json; }
    }
}
