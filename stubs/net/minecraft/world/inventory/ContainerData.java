// Stand-in for net.minecraft.world.inventory.ContainerData (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);
    void set(int index, int value);
    int getCount();
}
