// Stand-in for net.minecraft.world.level.storage.loot.entries.LootItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolSingletonContainer {
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) { return new ItemBuilder(item); }

    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final ItemLike item;

        ItemBuilder(ItemLike item) { this.item = item; }

        @Override protected ItemBuilder getThis() { return this; }
        @Override protected JsonObject entryJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            return withFunctions(json);
        }
    }
}
