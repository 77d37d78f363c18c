// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemCondition (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

// Conditions are written as their JSON; LootTable reads that JSON back and evaluates it.
public interface LootItemCondition {
    interface Builder {
        JsonObject toJson();
    }
}
