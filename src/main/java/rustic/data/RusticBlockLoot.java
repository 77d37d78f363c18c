/*
 * Builds every block loot table at data-generation time. generate first adds explicit tables for
 * leaves, the beehive, stake crops, the tied stake, herbs, grape leaves and the wildberry bush. It
 * then walks the list from knownBlocks, skipping the block classes that already have tables,
 * giving slabs and doors the base class's slab and door tables, and making every other block drop
 * itself. getKnownBlocks hands the same list to the base provider, so the two stay in step.
 * leavesDrops reads the registry lookup passed to the constructor to find the fortune enchantment.
 */
package rustic.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

import rustic.content.blocks.BerryBushBlock;
import rustic.content.blocks.BlockBeehive;
import rustic.content.blocks.BlockRope;
import rustic.content.blocks.GrapeLeavesBlock;
import rustic.content.blocks.HerbBlock;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.blocks.StakeCropBlock;
import rustic.content.blocks.StakeTiedBlock;
import rustic.content.items.RusticItems;

/**
 * Loot table provider for Rustic blocks.
 * Custom rules are defined for stake crops, tied stakes, beehives, leaves, herbs, berries,
 * grapes, slabs, and doors; other leaves get no table and all remaining blocks self-drop.
 */
public class RusticBlockLoot extends BlockLootSubProvider {
    /**
     * The empty set means no item is exempt from explosion handling, and the lookup passed to the
     * base class is what leavesDrops later reads as registries.
     */
    public RusticBlockLoot(HolderLookup.Provider registries) { super(Set.of(), FeatureFlags.DEFAULT_FLAGS, registries); }

    @Override protected void generate() {
        for (RusticBlocks.WoodFamily wood : RusticBlocks.WOOD_FAMILIES) {
            // Each wood family's leaves drop that same family's sapling, so a new family needs no
            // extra line here.
            add(wood.leaves().get(), leavesDrops(wood.leaves().get(), wood.sapling().get()));
        }
        add(RusticFarmBlocks.APPLE_LEAVES.get(), leavesDrops(RusticFarmBlocks.APPLE_LEAVES.get(), RusticFarmBlocks.APPLE_SAPLING.get()));
        // The beehive table ignores block state, so it drops honeycomb and bees whatever state the
        // hive is in.
        add(RusticFarmBlocks.BEEHIVE.get(), beehiveDrops(RusticItems.HONEYCOMB.get(), RusticItems.BEE.get()));
        add(RusticFarmBlocks.TOMATO_CROP.get(), stakeCropTable(RusticFarmBlocks.TOMATO_CROP.get(), RusticItems.TOMATO_SEEDS.get(), RusticItems.TOMATO.get()));
        add(RusticFarmBlocks.CHILI_CROP.get(), stakeCropTable(RusticFarmBlocks.CHILI_CROP.get(), RusticItems.CHILI_PEPPER_SEEDS.get(), RusticItems.CHILI_PEPPER.get()));
        // A tied stake yields one rope item, not the stake block itself.
        add(RusticFarmBlocks.STAKE_TIED.get(), createSingleItemTable(RusticBlocks.ROPE.get().asItem()));
        for (DeferredBlock<HerbBlock> herbHolder : RusticFarmBlocks.herbs()) {
            HerbBlock herb = herbHolder.get();
            // Each herb block supplies its own produce item through getHerb, so adding a herb to
            // RusticFarmBlocks.herbs() is enough to give it a table.
            add(herb, herbTable(herb, herb.getHerb()));
        }
        add(RusticFarmBlocks.GRAPE_LEAVES.get(), grapesTable(RusticFarmBlocks.GRAPE_LEAVES.get(), RusticItems.GRAPES.get()));
        add(RusticFarmBlocks.WILDBERRY_BUSH.get(), berryTable(RusticFarmBlocks.WILDBERRY_BUSH.get(), RusticItems.WILDBERRIES.get()));
        // The skip list must cover every custom-table class added above; otherwise dropSelf would
        // replace those tables with a plain self-drop.
        for (Block block : knownBlocks()) {
            if (block instanceof StakeCropBlock || block instanceof StakeTiedBlock
                    || block instanceof HerbBlock || block instanceof GrapeLeavesBlock
                    || block instanceof BerryBushBlock || block instanceof BlockBeehive) continue;
            // The slab table drops two items from a double slab, and the door table drops only
            // from the lower half, so a door gives one item.
            if (block instanceof SlabBlock) add(block, createSlabItemTable(block));
            else if (block instanceof DoorBlock) add(block, createDoorTable(block));
            else if (block instanceof LeavesBlock) { /* leaves tables are added above */ }
            else dropSelf(block);
        }
    }

    /**
     * The two pools roll independently: seeds drop 1 to 2 at any age, and one produce drops only
     * when AGE is 3. A crop at AGE 3 gives 1 to 2 seeds plus 1 produce, and a younger crop gives
     * seeds only.
     */
    private LootTable.Builder stakeCropTable(Block crop, Item seed, Item produce) {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(seed)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2)))))
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(produce))
                        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(crop)
                                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(StakeCropBlock.AGE, 3))));
    }

    /**
     * The first pool always gives one produce, and the second adds 1 to 2 more only at AGE 3. A
     * mature herb therefore drops 2 to 3, and an unripe one drops 1.
     */
    private LootTable.Builder herbTable(Block herb, Item produce) {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(produce)))
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(produce)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2))))
                        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(herb)
                                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(HerbBlock.AGE, 3))));
    }

    /**
     * The only pool depends on GRAPES being true, so leaves without grapes drop nothing, and the
     * leaves block itself is never dropped.
     */
    private LootTable.Builder grapesTable(Block block, Item produce) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(produce))
                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                        .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(GrapeLeavesBlock.GRAPES, true))));
    }

    /**
     * The bush always drops itself, and it adds one berry only when AGE is 5.
     */
    private LootTable.Builder berryTable(Block block, Item produce) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block)))
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(produce))
                        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(BerryBushBlock.AGE, 5))));
    }

    /**
     * Shears or silk touch drop the leaves block. Otherwise the sapling must pass both the
     * explosion check and a fortune-scaled chance taken from the vanilla leaves-sapling table.
     * getOrThrow fails generation if fortune is missing from the enchantment registry.
     */
    private LootTable.Builder leavesDrops(Block leaves, Block sapling) {
        return createSilkTouchOrShearsDispatchTable(leaves, applyExplosionCondition(leaves, LootItem.lootTableItem(sapling))
                .when(BonusLevelTableCondition.bonusLevelFlatChance(registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_SAPLING_CHANCES)));
    }

    /**
     * Honeycomb count is drawn from 0 to 4, so a break can yield none. Bees come in 1 to 2, and
     * the hive block itself is not in the table.
     */
    private LootTable.Builder beehiveDrops(Item honeycomb, Item bee) {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(honeycomb)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(0, 4)))))
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(bee)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2)))));
    }

    /**
     * A new list is built on each call, so the provider and generate see the same blocks in the
     * same order.
     */
    @Override protected Iterable<Block> getKnownBlocks() { return knownBlocks(); }

    private static List<Block> knownBlocks() {
        // The stream result is copied into an ArrayList because Stream.toList is unmodifiable, and
        // the add calls below would throw without the copy.
        List<Block> blocks = new ArrayList<>(RusticBlocks.entries().stream().map(DeferredHolder::get).toList());
        RusticMachineBlocks.entries().forEach(block -> blocks.add(block.get()));
        RusticFarmBlocks.entries().forEach(block -> blocks.add(block.get()));
        return blocks;
    }
}
