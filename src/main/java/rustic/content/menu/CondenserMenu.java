package rustic.content.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CondenserBlockEntity;
import rustic.content.blockentity.CondenserBlockEntityBase;

/**
 * Condenser menu: result, fuel and bottle slots, then the ingredient slots (and the advanced
 * condenser's modifier) in one row, then the player inventory. Burn and brew timers are synced
 * through the block entity's ContainerData.
 */
public class CondenserMenu extends AbstractContainerMenu {

    @Nullable
    private final CondenserBlockEntityBase tile;
    /**
     * Indices 0 and 1 feed the flame and indices 2 and 3 feed the arrow; see the progress getters.
     */
    private final ContainerData data;
    /** Number of block entity slots, which come first in the menu. */
    private final int machineSlots;

    public CondenserMenu(int id, Inventory inv, @Nullable CondenserBlockEntity tile) {
        this(RusticMenus.CONDENSER.get(), id, inv, tile, CondenserBlockEntity.SLOT_NUM);
    }

    /**
     * A null tile, as on a client that cannot find the condenser, still gets empty local slots
     * and timers so slot indices match the server.
     */
    protected CondenserMenu(MenuType<?> type, int id, Inventory inv, @Nullable CondenserBlockEntityBase tile, int slotCount) {
        super(type, id);
        this.tile = tile;
        this.machineSlots = slotCount;
        // The fallback handler has slotCount slots, so every handler index used below exists.
        IItemHandler items = tile != null ? tile.getItemHandler() : new ItemStackHandler(slotCount);
        // Four values, matching the indices read by getBurnProgress and getBrewProgress.
        this.data = tile != null ? tile.getData() : new SimpleContainerData(4);

        // quickMoveStack uses SLOT_FUEL and SLOT_BOTTLE as menu indices. These three constants
        // must therefore equal their positions in this addSlot order.
        addSlot(new SlotItemHandler(items, CondenserBlockEntityBase.SLOT_RESULT, 116, 35));
        addSlot(new SlotItemHandler(items, CondenserBlockEntityBase.SLOT_FUEL, 56, 53));
        addSlot(new SlotItemHandler(items, CondenserBlockEntityBase.SLOT_BOTTLE, 116, 17));
        // Slots from 3 on sit in one row centred above the flame: 2 slots at x 47 and 65, 4 slots
        // at x 29 to 83.
        int rest = slotCount - 3;
        // With a single extra slot, rest is 1 and the slot sits at x 56, straight above the fuel
        // slot.
        for (int i = 0; i < rest; i++)
            addSlot(new SlotItemHandler(items, 3 + i, 56 - 9 * (rest - 1) + 18 * i, 17));

        // The player slots start at menu index machineSlots: 27 main slots, then 9 hotbar slots.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; ++col)
            addSlot(new Slot(inv, col, 8 + col * 18, 142));

        // Syncs the four timer values to the client.
        addDataSlots(data);
    }

    /**
     * Client-side factory from IMenuTypeExtension; reads the position the block entity wrote.
     */
    public static CondenserMenu client(int id, Inventory inv, RegistryFriendlyByteBuf data) {
        BlockPos pos = data.readBlockPos();
        CondenserBlockEntity tile = inv.player.level()
                .getBlockEntity(pos) instanceof CondenserBlockEntity c ? c : null;
        return new CondenserMenu(id, inv, tile);
    }

    /** The condenser, or null on a client that could not find it. */
    @Nullable
    public CondenserBlockEntityBase getBlockEntity() {
        return tile;
    }

    /** Remaining fuel scaled to the 12-pixel flame; 0 when nothing burns. */
    public int getBurnProgress() {
        int total = data.get(1);
        // Multiplying before dividing keeps precision. For example, 800 left of 1600 gives 800 *
        // 12 / 1600 = 6 pixels.
        return total == 0 ? 0 : data.get(0) * 12 / total;
    }

    /** Brew progress scaled to the 24-pixel arrow. */
    public int getBrewProgress() {
        int total = data.get(3);
        // The zero guard covers the time before any brew has started.
        return total == 0 ? 0 : data.get(2) * 24 / total;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = slots.get(slotIndex);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            if (slotIndex < machineSlots) {
                // From the condenser, fill the player inventory starting at the hotbar end.
                if (!moveItemStackTo(stack, machineSlots, 36 + machineSlots, true))
                    return ItemStack.EMPTY;
            } else {
                // Fuel and glass bottles try the fuel and bottle slots first; anything else goes
                // to the ingredient row only. The result slot never takes items.
                int first = stack.is(Items.GLASS_BOTTLE) || stack.getBurnTime(null) > 0
                        ? CondenserBlockEntityBase.SLOT_FUEL : CondenserBlockEntityBase.SLOT_BOTTLE + 1;
                // The range ends at machineSlots, so a stack from the player never moves to
                // another player slot.
                if (!moveItemStackTo(stack, first, machineSlots, false))
                    return ItemStack.EMPTY;
            }
            if (stack.isEmpty())
                slot.set(ItemStack.EMPTY);
            else
                slot.setChanged();
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        // With no tile the menu is never valid and closes at once.
        return tile != null && Container.stillValidBlockEntity(tile, player);
    }
}
