// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    /**
     * No checks here; Minecraft rejects a negative min or a max not above min.
     */
    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList());
        this.min = min;
        this.max = max;
    }

    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    public int getMin() { return min; }
    public int getMax() { return max; }
    @Override public String getName(Integer value) { return value.toString(); }
}
