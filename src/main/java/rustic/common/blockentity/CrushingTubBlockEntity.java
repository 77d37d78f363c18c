package rustic.common.blockentity;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import rustic.common.crafting.CrushingTubRecipe;
import rustic.common.registry.ModBlockEntities;
import rustic.common.registry.ModRecipeTypes;

/**
 * Single-slot tub that turns its input item into fluid when crush is called, with an optional
 * byproduct dropped in the world.
 */
public class CrushingTubBlockEntity extends SyncedBlockEntity {

    public static final int CAPACITY = 8000;

    private final ItemStackHandler items = new ItemStackHandler(1) {
        @Override protected void onContentsChanged(int slot) { sync(); }
    };

    // Rejects outside filling; the tank is only filled by crushing.
    private final NotifyingFluidTank tank = new NotifyingFluidTank(CAPACITY, this::sync) {
        @Override public boolean isFluidValid(FluidStack stack) { return false; }
    };

    private final LazyOptional<IItemHandler>  itemCap  = LazyOptional.of(() -> items);
    private final LazyOptional<IFluidHandler> fluidCap = LazyOptional.of(() -> tank);

    public CrushingTubBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CRUSHING_TUB.get(), pos, state);
    }

    public ItemStackHandler        getItems()  { return items; }
    public NotifyingFluidTank      getTank()   { return tank;  }
    public FluidStack              getFluid()  { return tank.getFluid(); }
    public int                     getAmount() { return tank.getFluidAmount(); }
    public int                     getCapacity() { return tank.getCapacity(); }

    /**
     * Crushes one input item per call, server-side only. It does nothing when the slot is empty,
     * no recipe matches, the output would overflow, or the tank holds a different fluid.
     */
    public void crush(LivingEntity entity) {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        ItemStack input = items.getStackInSlot(0);
        if (input.m_41619_()) return;

        Optional<CrushingTubRecipe> match = findRecipe(input);
        if (match.isEmpty()) return;

        CrushingTubRecipe recipe = match.get();

        FluidStack out = recipe.getResultFluid();
        // Written as subtraction from capacity rather than amount plus output; the result must fit
        // entirely. For example, 7500 stored with a 1000 output is refused at capacity 8000.
        if (tank.getFluidAmount() > tank.getCapacity() - out.getAmount()) return;

        // The tank's stack is set or grown directly, bypassing fill() and the isFluidValid veto
        // above. That is why the sync at the end is needed.
        if (tank.getFluid().isEmpty()) tank.setFluid(out.copy());
        else if (tank.getFluid().isFluidEqual(out)) tank.getFluid().grow(out.getAmount());
        else return;

        // The input is taken only after the fluid was added, so every early return above leaves
        // the item in place.
        items.extractItem(0, 1, false);

        ItemStack by = recipe.getByproduct();
        // The byproduct is dropped at the block rather than stored; the tub has no output slot.
        if (!by.m_41619_())
            Block.m_49840_(f_58857_, f_58858_, by);

        f_58857_.m_6263_(null, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5,
                SoundEvents.f_12390_,
                SoundSource.BLOCKS, 0.5f, f_58857_.f_46441_.m_188501_() * 0.1f + 0.9f);

        sync();
    }

    /**
     * First recipe whose ingredient matches the stack, in recipe-manager order.
     */
    private Optional<CrushingTubRecipe> findRecipe(ItemStack stack) {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44013_(ModRecipeTypes.CRUSHING_TUB_TYPE.get()).stream()
                .filter(r -> r.getIngredient().test(stack)).findFirst();
    }

    public void dropContents() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        Block.m_49840_(f_58857_, f_58858_, items.getStackInSlot(0));
    }

    @Override @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER)  return itemCap.cast();
        if (cap == ForgeCapabilities.FLUID_HANDLER) return fluidCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemCap.invalidate();
        fluidCap.invalidate();
    }

    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("items", items.serializeNBT());
        tag.m_128365_("tank",  tank.writeToNBT(new CompoundTag()));
    }

    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("items")) items.deserializeNBT(tag.m_128469_("items"));
        if (tag.m_128441_("tank"))  tank.readFromNBT(tag.m_128469_("tank"));
    }
}
