// Stand-in for net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class BonusLevelTableCondition implements LootItemCondition {
    public static LootItemCondition.Builder bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("condition", "minecraft:table_bonus");
            json.addProperty("enchantment", enchantment.getKey().location().toString());
            JsonArray array = new JsonArray();
            for (float c : chances) array.add(c);
            json.add("chances", array);
            return json;
        };
    }
}
