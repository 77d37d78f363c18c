// Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemFunction (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

// Functions are written as their JSON; LootTable reads that JSON back and applies it.
public interface LootItemFunction {
    interface Builder {
        JsonObject toJson();
    }
}
