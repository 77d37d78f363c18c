// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected Builder(String type) { super(type); }

        public T apply(LootItemFunction.Builder function) { return add("functions", function.toJson()); }
    }
}
