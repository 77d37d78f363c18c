// Stand-in for net.minecraft.world.inventory.InventoryMenu (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    /**
     * Holds only the 36 inventory slots, with the hotbar as menu slots 0–8; Minecraft's menu adds
     * crafting, armour and offhand slots and puts the hotbar at 36–44.
     */
    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        if (index < 9 ? !moveItemStackTo(stack, 9, 36, false) : !moveItemStackTo(stack, 0, 9, false)) return ItemStack.EMPTY;
        slot.setChanged();
        return copy;
    }

    @Override public boolean stillValid(Player player) { return true; }
}
