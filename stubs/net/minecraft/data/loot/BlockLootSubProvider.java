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
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final LootItemCondition.Builder SURVIVES_EXPLOSION = () -> json("condition", "minecraft:survives_explosion", null, null);
    // Silk touch is not modelled (tools carry no enchantments), so shears alone take the block itself.
    private static final LootItemCondition.Builder HAS_SHEARS = () -> json("condition", "minecraft:match_tool", "predicate", json("items", "minecraft:shears", null, null));

    protected final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * enabledFeatures is dropped, so no block is skipped for being behind a disabled feature flag,
     * as the game does.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();
    protected abstract Iterable<Block> getKnownBlocks();

    // Every known block must have got a table, and no table may be for anything else.
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            // Every known block needs its own table here; the game passes over blocks that name no
            // loot table and lets several blocks share one table.
            LootTable.Builder builder = map.remove(lootTable(block));
            if (builder == null) throw new IllegalStateException("Missing loottable '" + lootTable(block).location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            output.accept(lootTable(block), builder);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    /**
     * The key is always blocks/ plus the block id, so example:crate maps to example:blocks/crate;
     * the game uses whatever table the block itself names.
     */
    private static ResourceKey<LootTable> lootTable(Block block) { return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/")); }

    private static JsonObject json(String key, String value, String key2, JsonElement value2) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        if (key2 != null) json.add(key2, value2);
        return json;
    }

    private static LootItemCondition.Builder property(Block block, net.minecraft.world.level.block.state.properties.Property<?> property, String value) {
        return LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(property, value));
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
        JsonObject two = json("function", "minecraft:set_count", "conditions", new JsonArray());
        two.addProperty("count", 2.0F);
        two.getAsJsonArray("conditions").add(property(block, SlabBlock.TYPE, "double").toJson());
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).apply(() -> two)
                .apply(() -> json("function", "minecraft:explosion_decay", null, null))));
    }

    // Only the lower half of a door drops it.
    protected LootTable.Builder createDoorTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(property(block, DoorBlock.HALF, "lower"))).when(SURVIVES_EXPLOSION));
    }
}
