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

    public static class Biomes {
        public static final TagKey<net.minecraft.world.level.biome.Biome> IS_FOREST = biome("is_forest"), IS_PLAINS = biome("is_plains"), IS_MOUNTAIN = biome("is_mountain"), IS_SNOWY = biome("is_snowy"),
                IS_SWAMP = biome("is_swamp"), IS_JUNGLE = biome("is_jungle"), IS_DRY = biome("is_dry"), IS_COLD = biome("is_cold"),
                IS_SANDY = biome("is_sandy"), IS_SAVANNA = biome("is_savanna"), IS_BADLANDS = biome("is_badlands"), IS_MUSHROOM = biome("is_mushroom"),
                IS_NETHER = biome("is_nether"), IS_END = biome("is_end"), IS_DEAD = biome("is_dead"), IS_WASTELAND = biome("is_wasteland"),
                IS_OVERWORLD = biome("is_overworld");

        private static TagKey<net.minecraft.world.level.biome.Biome> biome(String path) { return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", path)); }
    }
}
