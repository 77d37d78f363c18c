// Stand-in for net.minecraft.world.level.storage.loot.functions.SetItemCountFunction (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class SetItemCountFunction implements LootItemFunction {
    public static LootItemFunction.Builder setCount(UniformGenerator count) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:set_count");
            json.add("count", count.toJson());
            return json;
        };
    }
}
