/*
 * Base block entity that holds a fixed-size ItemStackHandler, offers it as the Forge item-handler
 * capability and saves it under the "items" key. Each slot change calls m_6596_ through the
 * handler's onContentsChanged hook. invalidateCaps also invalidates the lazy capability, so code
 * holding it stops reaching the inventory.
 */
package rustic.common.blockentity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public abstract class SimpleInventoryBlockEntity extends SyncedBlockEntity implements MenuProvider {

    protected final ItemStackHandler inventory;
    private final LazyOptional<IItemHandler> itemHandler;

    protected SimpleInventoryBlockEntity(BlockEntityType<?> type, BlockPos p, BlockState s, int slots) {
        super(type, p, s);
        this.inventory = new ItemStackHandler(slots) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }
        };
        // One LazyOptional is built per block entity and returned from every capability query, so
        // invalidating it once reaches all holders.
        this.itemHandler = LazyOptional.of(() -> inventory);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * Drop all inventory contents when block is broken.
     */
    public void dropContents() {
        if (f_58857_ == null || f_58857_.f_46443_)
            return;
        for (int i = 0; i < inventory.getSlots(); i++) {
            Block.m_49840_(f_58857_, f_58858_, inventory.getStackInSlot(i));
        }
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
        // Only the item-handler capability is answered here, for any side; all other capabilities
        // fall through to the parent.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return itemHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("items", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without "items" leaves the current slots as they are rather than clearing them.
        if (tag.m_128441_("items"))
            inventory.deserializeNBT(tag.m_128469_("items"));
    }
}
