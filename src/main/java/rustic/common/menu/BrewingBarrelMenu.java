/*
 * A six-slot menu over a brewing barrel block entity, with the slots set in three columns of two
 * followed by the player inventory. The buffer constructor finds the entity from the position it
 * reads and throws on any other type. The item handler comes from the capability, falling back to
 * getItems(). m_7648_ passes CONTAINER_SLOTS to quickMoveStackImpl. m_6875_ requires the same
 * entity at its position and an m_20238_ value of at most 64 to the point from m_252807_.
 */
package rustic.common.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import rustic.common.blockentity.BrewingBarrelBlockEntity;
import rustic.common.registry.ModMenuTypes;

public class BrewingBarrelMenu extends RusticMenuBase {
    private final BrewingBarrelBlockEntity blockEntity;
    /**
     * This must match the six slots added before the player inventory, since it is passed to
     * quickMoveStackImpl.
     */
    public static final int CONTAINER_SLOTS = 6;

    public BrewingBarrelMenu(int id, Inventory inv, FriendlyByteBuf data) {
        this(id, inv, getBlockEntity(inv, data));
    }

    public BrewingBarrelMenu(int id, Inventory inv, BrewingBarrelBlockEntity blockEntity) {
        super(ModMenuTypes.BREWING_BARREL_MENU.get(), id);

        this.blockEntity = blockEntity;

        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(blockEntity.getItems());

        // Add items
        // slot 1
        this.m_38897_(new SlotItemHandler(handler, 0, 26, 20));
        // Menu order and handler order differ: menu slots 0 to 5 map to handler indices 0, 3, 1,
        // 4, 2, 5. Each pair shares an x of 26, 134 or 80, with y 20 on top and 50 below.
        this.m_38897_(new SlotItemHandler(handler, 3, 26, 50));
        // slot 2
        this.m_38897_(new SlotItemHandler(handler, 1, 134, 20));
        this.m_38897_(new SlotItemHandler(handler, 4, 134, 50));
        // slot 3
        this.m_38897_(new SlotItemHandler(handler, 2, 80, 20));
        this.m_38897_(new SlotItemHandler(handler, 5, 80, 50));

        // The player slots follow the six container slots, so their menu indices start at 6.
        addPlayerInventory(inv, 8, 84, 142);
    }

    /**
     * This public getter returns the same entity that m_6875_ checks.
     */
    public BrewingBarrelBlockEntity getBlockEntity() {
        return blockEntity;
    }

    private static BrewingBarrelBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());

        if (be instanceof BrewingBarrelBlockEntity targetEntity) {
            return targetEntity;
        }

        // Reached only when the entity at the read position is not a brewing barrel.
        throw new IllegalStateException("Block entity is not correct type");
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return quickMoveStackImpl(player, index, CONTAINER_SLOTS);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Unlike the other menus, the distance is taken to the point from m_252807_, not to the
        // position plus 0.5 on each axis.
        return blockEntity.m_58904_() != null
                && blockEntity.m_58904_().m_7702_(blockEntity.m_58899_()) == blockEntity
                && player.m_20238_(blockEntity.m_58899_().m_252807_()) <= 64;
    }

}
