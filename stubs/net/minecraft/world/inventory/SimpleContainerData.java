// Stand-in for net.minecraft.world.inventory.SimpleContainerData (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int size) { values = new int[size]; }

    @Override public int get(int i) { return values[i]; }
    @Override public void set(int i, int v) { values[i] = v; }
    @Override public int getCount() { return values.length; }
}
