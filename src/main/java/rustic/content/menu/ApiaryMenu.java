/*
 * A menu for an apiary with two filtered slots: bees in menu slot 0 and honeycomb in menu slot 1.
 * Each slot is backed by its own handler from the block entity. The player's main inventory takes
 * menu slots 2 to 28 and the hotbar 29 to 37. quickMoveStack shift-moves items between the two
 * groups, and stillValid keeps the menu open only near the same block entity.
 */
package rustic.content.menu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import rustic.content.blockentity.ApiaryBlockEntity;
import rustic.content.items.RusticItems;

public class ApiaryMenu extends AbstractContainerMenu {
    private final ApiaryBlockEntity blockEntity;
    /**
     * This marks the end of the apiary slots: menu indices below 2 are the apiary, and the rest
     * belong to the player.
     */
    public static final int CONTAINER_SLOTS = 2;

    /**
     * Client-side factory from IMenuTypeExtension; it finds the block entity from the position in
     * the packet.
     */
    public static ApiaryMenu client(int id, Inventory inv, RegistryFriendlyByteBuf data) {
        // readBlockPos consumes the position from the packet, and any other block entity type
        // there throws.
        return new ApiaryMenu(id, inv, getBlockEntity(inv, data));
    }

    public ApiaryMenu(int id, Inventory inv, ApiaryBlockEntity blockEntity) {
        super(RusticMenus.APIARY.get(), id);

        this.blockEntity = blockEntity;

        // The upper slot holds the bees, the lower one the honeycomb. Each takes only its own item,
        // as the block entity's handlers do for automation.
        this.addSlot(filteredSlot(blockEntity.getBeeHandler(), 62, 35, RusticItems.BEE.get()));
        this.addSlot(filteredSlot(blockEntity.getHoneyCombHandler(), 98, 35, RusticItems.HONEYCOMB.get()));

        addPlayerInventory(inv, 8, 84, 142);
    }

    private static Slot filteredSlot(IItemHandler handler, int x, int y, Item allowed) {
        // Index 0 is used for each slot because each handler is a separate one-slot store.
        return new SlotItemHandler(handler, 0, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Both rules must pass, so the slot's own limits still apply after the item check.
                return stack.is(allowed) && super.mayPlace(stack);
            }
        };
    }

    /**
     * Main inventory rows start at y, the hotbar sits at hotbarY.
     */
    private void addPlayerInventory(Inventory inv, int x, int y, int hotbarY) {
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.addSlot(new Slot(inv, col + row * 9 + 9, x + col * 18, y + row * 18));
        for (int col = 0; col < 9; ++col)
            this.addSlot(new Slot(inv, col, x + col * 18, hotbarY));
    }

    private static ApiaryBlockEntity getBlockEntity(Inventory inv, RegistryFriendlyByteBuf data) {
        BlockEntity be = inv.player.level().getBlockEntity(data.readBlockPos());

        if (be instanceof ApiaryBlockEntity targetEntity) {
            return targetEntity;
        } else {
            throw new IllegalStateException("Block entity is not correct type");
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            // The copy keeps the stack as it was before moving, and it is what the method returns
            // on success.
            result = stack.copy();
            // From the apiary into the player inventory (hotbar end first); from the player into
            // whichever apiary slot accepts the item.
            if (index < CONTAINER_SLOTS) {
                // Moves go into menu slots 2 to 37, searching from the end, which starts at the
                // hotbar.
                if (!this.moveItemStackTo(stack, CONTAINER_SLOTS, this.slots.size(), true))
                    return ItemStack.EMPTY;
            } else if (!this.moveItemStackTo(stack, 0, CONTAINER_SLOTS, false)) {
                // Returning EMPTY when nothing moves tells the caller to stop repeating the
                // shift-click.
                return ItemStack.EMPTY;
            }
            // A stack that has been fully moved clears the slot; a partly moved one only marks it
            // changed.
            if (stack.isEmpty())
                slot.set(ItemStack.EMPTY);
            else
                slot.setChanged();
        }
        // Example: shift-clicking 10 honeycomb that all fit returns a copy of 10 and leaves slot 1
        // empty.
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        // A squared distance of 64 or less means the player is within 8 blocks of the block
        // centre.
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity
                && player.distanceToSqr(blockEntity.getBlockPos().getCenter()) <= 64;
    }
}
