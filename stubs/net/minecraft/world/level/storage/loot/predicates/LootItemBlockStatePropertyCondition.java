// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public class LootItemBlockStatePropertyCondition implements LootItemCondition {
    public static Builder hasBlockStateProperties(Block block) { return new Builder(block); }

    public static class Builder implements LootItemCondition.Builder {
        private final JsonObject json = new JsonObject();

        Builder(Block block) {
            json.addProperty("condition", "minecraft:block_state_property");
            json.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        }

        /**
         * Property names are not checked against the block here; Minecraft rejects a property the
         * block lacks.
         */
        public Builder setProperties(StatePropertiesPredicate.Builder properties) { json.add("properties", properties.toJson()); return this; }
        @Override public JsonObject toJson() { return json; }
    }
}
