// Stand-in for net.minecraft.world.level.storage.loot.LootParams (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    /** Block loot tables by block id, filled when the data is loaded; a block without one drops nothing. */
    public static final Map<ResourceLocation, BiFunction<BlockState, LootParams, List<ItemStack>>> BLOCK_TABLES = new HashMap<>();

    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() { return level; }
    public boolean hasParam(LootContextParam<?> p) { return params.containsKey(p); }
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> p) { return (T) params.get(p); }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public ServerLevel getLevel() { return level; }
        public <T> Builder withParameter(LootContextParam<T> p, T value) { params.put(p, value); return this; }
        public <T> Builder withOptionalParameter(LootContextParam<T> p, T value) { if (value != null) params.put(p, value); return this; }
        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParam<T> p) {
            T v = (T) params.get(p);
            if (v == null) throw new java.util.NoSuchElementException(p.name().toString());
            return v;
        }
        @SuppressWarnings("unchecked")
        public <T> T getOptionalParameter(LootContextParam<T> p) { return (T) params.get(p); }

        /** The drops of the block loot table for this state, as the host rolls them. */
        public List<ItemStack> dropsOf(BlockState state) {
            // Tables are looked up by block id alone; Minecraft uses the block's own loot table
            // key, which can differ from its id or be absent.
            var table = BLOCK_TABLES.get(state.getBlock().builtInRegistryHolder().getKey().location());
            return table == null ? List.of() : table.apply(state, new LootParams(level, Map.copyOf(params)));
        }
    }
}
