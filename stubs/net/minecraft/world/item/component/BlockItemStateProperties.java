// Stand-in for net.minecraft.world.item.component.BlockItemStateProperties (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.component;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Minecraft's class also has a network STREAM_CODEC and isEmpty, which are not defined here.
 */
public record BlockItemStateProperties(Map<String, String> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());
    public static final Codec<BlockItemStateProperties> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING).xmap(BlockItemStateProperties::new, BlockItemStateProperties::properties);

    public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> property, T value) {
        Map<String, String> m = new HashMap<>(properties);
        m.put(property.getName(), property.getName(value));
        return new BlockItemStateProperties(Map.copyOf(m));
    }

    public <T extends Comparable<T>> T get(Property<T> property) {
        String v = properties.get(property.getName());
        return v == null ? null : property.getValue(v).orElse(null);
    }

    public BlockState apply(BlockState state) {
        for (var e : properties.entrySet()) {
            var p = state.getBlock().getStateDefinition().getProperty(e.getKey());
            if (p != null) state = set(state, p, e.getValue());
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState set(BlockState state, Property<T> p, String v) { return p.getValue(v).map(x -> state.setValue(p, x)).orElse(state); }
}
