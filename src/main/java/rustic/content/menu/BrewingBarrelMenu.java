/*
 * Container menu for the brewing barrel: six machine slots come first, backed by the block
 * entity's item handler, followed by 36 player inventory slots, with the block entity's container
 * data synced when present. The client builds it through client, which finds the barrel from a
 * position in the buffer. Input slots filter by kind and output slots accept nothing, so
 * shift-click moves between the two groups obey those rules.
 */
package rustic.content.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.BrewingBarrelBlockEntity;
import rustic.content.fluids.RusticBooze;

public class BrewingBarrelMenu extends AbstractContainerMenu {

    @Nullable
    private final BrewingBarrelBlockEntity tile;
    private final IItemHandler itemHandler;

    public BrewingBarrelMenu(int id, Inventory inv, @Nullable BrewingBarrelBlockEntity tile) {
        super(RusticMenus.BREWING_BARREL.get(), id);
        this.tile = tile;
        // Without a block entity a local handler of SLOTS slots keeps slot indices valid, but
        // stillValid then returns false.
        this.itemHandler = tile != null ? tile.getItemHandler() : new ItemStackHandler(BrewingBarrelBlockEntity.SLOTS);
        addMachineSlots();
        addPlayerSlots(inv);
        // Data slots are added only with a block entity, since there is no data to sync otherwise.
        if (tile != null)
            addDataSlots(tile.getContainerData());
    }

    /**
     * Client-side factory from IMenuTypeExtension.
     */
    public static BrewingBarrelMenu client(int id, Inventory inv, RegistryFriendlyByteBuf data) {
        // The position must be the first value in the buffer; if the client has no barrel block
        // entity there, the menu is built with a null tile.
        BlockPos pos = data.readBlockPos();
        BrewingBarrelBlockEntity tile = inv.player.level()
                .getBlockEntity(pos) instanceof BrewingBarrelBlockEntity b ? b : null;
        return new BrewingBarrelMenu(id, inv, tile);
    }

    private void addMachineSlots() {
        // slots 0-2 are inputs, 3-5 are outputs
        addSlot(new InputSlot(itemHandler, 0, 62, 7, SlotKind.CONTAINER));
        addSlot(new InputSlot(itemHandler, 1, 116, 7, SlotKind.BOTTLE));
        addSlot(new InputSlot(itemHandler, 2, 26, 15, SlotKind.CULTURE));
        addSlot(new OutputSlot(itemHandler, 3, 62, 63));
        addSlot(new OutputSlot(itemHandler, 4, 116, 63));
        addSlot(new OutputSlot(itemHandler, 5, 26, 55));
    }

    private void addPlayerSlots(Inventory inv) {
        // player inventory rows
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        // Hotbar is inventory indices 0-8 on the bottom row at y 142; the three rows above hold
        // indices 9-35, e.g. row 1, col 2 is index 2 + 9 + 9 = 20 at x 44, y 102.
        for (int col = 0; col < 9; ++col)
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
    }

    /**
     * Returns a copy of the stack as it was before the move, or EMPTY when nothing moved, which
     * ends the shift-click loop.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = slots.get(slotIndex);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            // Used as the border between machine and player slots, which holds only while SLOTS
            // equals the six slots from addMachineSlots.
            int machineSlots = BrewingBarrelBlockEntity.SLOTS;
            if (slotIndex < machineSlots) {
                // Machine to player: the last argument true fills from the end, so the hotbar is
                // tried first.
                if (!moveItemStackTo(stack, machineSlots, 36 + machineSlots, true))
                    return ItemStack.EMPTY;
            } else {
                // Player to machine: moveItemStackTo checks mayPlace, so outputs are skipped and
                // inputs take only their kinds.
                if (!moveItemStackTo(stack, 0, machineSlots, false))
                    return ItemStack.EMPTY;
            }
            // A fully moved stack clears the slot; a partly moved one only marks it changed.
            if (stack.isEmpty())
                slot.set(ItemStack.EMPTY);
            else
                slot.setChanged();
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        // A null tile is always invalid; otherwise the block entity must still be in the level and
        // the player close enough.
        return tile != null && Container.stillValidBlockEntity(tile, player);
    }

    @Nullable
    public BrewingBarrelBlockEntity getTile() {
        return tile;
    }

    /**
     * Reads the handler directly, so with no block entity it reports the local handler.
     */
    public boolean isMachineSlotEmpty(int index) {
        return itemHandler.getStackInSlot(index).isEmpty();
    }

    // == Inner types ==

    private enum SlotKind {CONTAINER, BOTTLE, CULTURE}

    private static final class InputSlot extends SlotItemHandler {

        private final SlotKind kind;

        InputSlot(IItemHandler handler, int index, int x, int y, SlotKind kind) {
            super(handler, index, x, y);
            this.kind = kind;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // super.mayPlace applies the handler's own item check before the kind rule below.
            if (stack.isEmpty() || !super.mayPlace(stack))
                return false;
            return switch (kind) {
                // Container slot takes any item with a fluid handler or a glass bottle; bottle
                // slot takes only glass bottles; culture slot takes a glass bottle or an item
                // holding a RusticBooze fluid.
                case CONTAINER -> isFluidContainer(stack) || stack.is(Items.GLASS_BOTTLE);
                case BOTTLE -> stack.is(Items.GLASS_BOTTLE);
                case CULTURE -> stack.is(Items.GLASS_BOTTLE) || holdsBooze(stack);
            };
        }
    }

    private static final class OutputSlot extends SlotItemHandler {

        OutputSlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Players can take from outputs but never put items in.
            return false;
        }
    }

    private static boolean isFluidContainer(ItemStack stack) {
        return FluidUtil.getFluidHandler(stack).isPresent();
    }

    private static boolean holdsBooze(ItemStack stack) {
        // Items with no fluid yield FluidStack.EMPTY, so the check below is false for them.
        FluidStack contained = FluidUtil.getFluidContained(stack).orElse(FluidStack.EMPTY);
        return contained.getFluid() instanceof RusticBooze;
    }
}
