// Stand-in for net.minecraft.world.ContainerHelper (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {}

    /**
     * Ignores the registries argument and encodes with plain NBT ops, and writes Slot as an int;
     * Minecraft encodes with the registries and writes Slot as a byte.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            CompoundTag t = (CompoundTag) ItemStack.CODEC.encodeStart(NbtOps.INSTANCE, items.get(i)).getOrThrow();
            t.putInt("Slot", i);
            list.add(t);
        }
        tag.put("Items", list);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = tag.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            int slot = list.getCompound(i).getInt("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.CODEC.parse(NbtOps.INSTANCE, list.get(i)).result().orElse(ItemStack.EMPTY));
        }
    }
}
