// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

// Loot tables are not served here, so a pending table id is only kept and saved, never rolled.
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.putString("LootTable", lootTable.toString());
        return true;
    }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        // Unlike Minecraft, no LootTableSeed is read or saved.
        lootTable = tag.contains("LootTable") ? ResourceLocation.parse(tag.getString("LootTable")) : null;
        return lootTable != null;
    }
}
