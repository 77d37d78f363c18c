// Stand-in for net.minecraft.world.level.storage.loot.entries.LootItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolSingletonContainer {
    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        ItemBuilder() { super("minecraft:item"); }
    }

    /**
     * Entries here carry no weight or quality, unlike Minecraft's weighted entries.
     */
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        ItemBuilder builder = new ItemBuilder();
        builder.toJson().addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return builder;
    }
}
