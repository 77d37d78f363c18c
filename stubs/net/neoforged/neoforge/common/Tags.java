// Stand-in for net.neoforged.neoforge.common.Tags (not served here): plain behaviour for this mod's calls only.

package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> INGOTS_IRON = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "ingots/iron"));
        public static final TagKey<Item> NUGGETS_IRON = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "nuggets/iron"));
        public static final TagKey<Item> FOODS_VEGETABLE = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/vegetable"));
        public static final TagKey<Item> FOODS_FRUIT = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/fruit"));
        public static final TagKey<Item> FOODS_BERRY = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/berry"));
        public static final TagKey<Item> INGOTS_GOLD = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "ingots/gold"));
        public static final TagKey<Item> DYES_RED = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "dyes/red"));
        public static final TagKey<Item> DYES_PURPLE = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "dyes/purple"));
        public static final TagKey<Item> DYES_LIGHT_GRAY = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "dyes/light_gray"));
        public static final TagKey<Item> DYES_BLACK = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "dyes/black"));
        public static final TagKey<Item> DUSTS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "dusts"));
    }
}
