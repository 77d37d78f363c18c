/*
 * Writes furnace-fuel data map entries that give each wood family's sapling 100 ticks of burn time
 * and the wildberry bush 200 ticks. Entries are keyed by the block's registry id.
 */
package rustic.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;

/**
 * Furnace fuel data for Rustic saplings and the wildberry bush.
 */
public class RusticFuels extends DataMapProvider {
    public RusticFuels(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override protected void gather(HolderLookup.Provider provider) {
        Builder<FurnaceFuel, Item> fuels = builder(NeoForgeDataMaps.FURNACE_FUELS);
        for (RusticBlocks.WoodFamily wood : RusticBlocks.WOOD_FAMILIES) {
            // The empty condition array adds no load conditions, so the entry applies whenever the
            // data map loads.
            fuels.add(wood.sapling().getKey().location(), new FurnaceFuel(100), false, new ICondition[0]);
        }
        // The bush burns for 200 ticks, twice as long as a sapling.
        fuels.add(RusticFarmBlocks.WILDBERRY_BUSH.getKey().location(), new FurnaceFuel(200), false, new ICondition[0]);
    }
}
