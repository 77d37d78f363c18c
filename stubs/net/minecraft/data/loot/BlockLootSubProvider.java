// Stand-in for net.minecraft.data.loot.BlockLootSubProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.BiConsumer;
import com.google.gson.*;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final LootItemCondition.Builder SURVIVES_EXPLOSION = () -> json("condition", "minecraft:survives_explosion");
    // Silk touch is not modelled (tools carry no enchantments), so shears alone take the block itself.
    private static final LootItemCondition.Builder HAS_SHEARS = () -> {
        JsonObject json = json("condition", "minecraft:match_tool");
        json.add("predicate", json("items", "minecraft:shears"));
        return json;
    };

    protected final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();
    protected abstract Iterable<Block> getKnownBlocks();

    // Every known block must have received a table, and no table may be for anything else.
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = lootTable(block);
            LootTable.Builder builder = map.remove(key);
            if (builder == null) throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            output.accept(key, builder);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceKey<LootTable> lootTable(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
    }

    private static JsonObject json(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }

    protected void add(Block block, LootTable.Builder builder) { map.put(lootTable(block), builder); }
    protected void dropSelf(Block block) { add(block, createSingleItemTable(block)); }

    @SuppressWarnings("unchecked")
    public <T extends LootPoolEntryContainer.Builder<T>> T applyExplosionCondition(ItemLike item, LootPoolEntryContainer.Builder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? (T) builder : builder.when(SURVIVES_EXPLOSION);
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        LootPool.Builder pool = LootPool.lootPool().add(LootItem.lootTableItem(item));
        return LootTable.lootTable().withPool(explosionResistant.contains(item.asItem()) ? pool : pool.when(SURVIVES_EXPLOSION));
    }

    protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(HAS_SHEARS).otherwise(otherwise)));
    }

    // A double slab drops two; explosions thin the drop.
    protected LootTable.Builder createSlabItemTable(Block block) {
        LootItemFunction.Builder two = () -> {
            JsonObject json = json("function", "minecraft:set_count");
            json.addProperty("count", 2.0F);
            JsonArray when = new JsonArray();
            when.add(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                    .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SlabBlock.TYPE, "double")).toJson());
            json.add("conditions", when);
            return json;
        };
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).apply(two).apply(() -> json("function", "minecraft:explosion_decay"))));
    }

    // Only the lower half of a door drops it.
    protected LootTable.Builder createDoorTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(DoorBlock.HALF, "lower")))).when(SURVIVES_EXPLOSION));
    }
}
