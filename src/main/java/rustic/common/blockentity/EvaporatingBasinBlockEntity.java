/*
 * Turns fluid into items over time. Every 20th tick call, the basin drains fluid from its
 * 6000-unit tank at the matching recipe's rate into a separate evaporated-fluid pool. When that
 * pool reaches the recipe amount, it becomes the recipe's output in the single item slot. Slot and
 * tank changes call sync, and both are exposed as capabilities. The pool and the drain remainder
 * are saved with the slot and tank, so progress carries across reloads.
 */
package rustic.common.blockentity;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import rustic.common.crafting.EvaporatingBasinRecipe;
import rustic.common.registry.ModBlockEntities;
import rustic.common.registry.ModRecipeTypes;

public class EvaporatingBasinBlockEntity extends SyncedBlockEntity {

    public static final int CAPACITY = 6000;

    private final ItemStackHandler items = new ItemStackHandler(1) {
        @Override protected void onContentsChanged(int slot) { sync(); }
    };

    private final NotifyingFluidTank tank = new NotifyingFluidTank(CAPACITY, this::isFluidEvaporable, this::sync);
    private final LazyOptional<IItemHandler>  itemCap  = LazyOptional.of(() -> items);
    private final LazyOptional<IFluidHandler> fluidCap = LazyOptional.of(() -> tank);

    /**
     * Fluid already drained from the tank but not yet turned into output; it must reach a full
     * recipe amount before an item is produced.
     */
    private FluidStack evaporatedFluid = FluidStack.EMPTY;
    /**
     * Leftover numerator of the drain-rate division, below the recipe time after each cycle, so
     * slow recipes still drain whole units spread over several cycles.
     */
    private int remainder = 0;
    /**
     * Counts tick calls; only every 20th does work. It is not saved, so the cycle phase restarts
     * after loading.
     */
    private int age = 0;

    public EvaporatingBasinBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EVAPORATING_BASIN.get(), pos, state);
    }

    /**
     * True only when the stack is non-null, f_58857_ is set and some evaporating recipe matches,
     * so it is false before f_58857_ is assigned.
     */
    private boolean isFluidEvaporable(FluidStack stack) {
        return stack != null && f_58857_ != null && findRecipe(stack).isPresent();
    }

    public ItemStackHandler        getItems()     { return items; }
    public NotifyingFluidTank      getTank()      { return tank; }
    public FluidStack              getFluid()     { return tank.getFluid(); }
    public int                     getAmount()    { return tank.getFluidAmount(); }
    public int                     getCapacity()  { return tank.getCapacity(); }

    public static void tick(Level level, BlockPos pos, BlockState state, EvaporatingBasinBlockEntity be) {
        if (level.f_46443_) return;

        be.age++;
        if (be.age % 20 != 0) return;

        FluidStack current = be.tank.getFluid();

        // Progress is discarded when the tank is empty or holds a different fluid than the pool,
        // so partial evaporation of one fluid never counts toward another.
        if (current.isEmpty() || (!be.evaporatedFluid.isEmpty() && be.evaporatedFluid.getFluid() != current.getFluid())) {
            be.evaporatedFluid = FluidStack.EMPTY;
            be.remainder = 0;
        }

        Optional<EvaporatingBasinRecipe> recipeOpt = current.isEmpty() ? Optional.empty() : be.findRecipe(current);

        // Amount evaporated over these 20 ticks; the fractional part carries over in remainder.
        int toDrain = 0;
        if (recipeOpt.isPresent()) {
            EvaporatingBasinRecipe recipe = recipeOpt.get();
            // Example: amount 100, time 300, remainder 0 gives 2000, so 6 units drain and 200
            // carries over; the next cycle gives 2200, so 7 drain and 100 carries.
            int scaledDrain = 20 * recipe.getAmount() + be.remainder;
            toDrain = scaledDrain / recipe.getTime();
            be.remainder = scaledDrain % recipe.getTime();
        }

        // With no recipe, toDrain stays 0 and nothing is drained, so the pool is left alone and no
        // sync is sent.
        FluidStack drained = be.tank.drain(toDrain, IFluidHandler.FluidAction.EXECUTE);
        if (!drained.isEmpty()) {
            // The same fluid grows the pool in place; otherwise the pool takes its own copy of the
            // drained stack.
            if (!be.evaporatedFluid.isEmpty() && be.evaporatedFluid.getFluid() == drained.getFluid())
                be.evaporatedFluid.grow(drained.getAmount());
            else
                be.evaporatedFluid = drained.copy();
            be.sync();
        }

        if (!be.evaporatedFluid.isEmpty() && be.evaporatedFluid.getAmount() > 0) {
            Optional<EvaporatingBasinRecipe> outRecipe = be.findRecipe(be.evaporatedFluid);
            if (outRecipe.isPresent()) {
                EvaporatingBasinRecipe r = outRecipe.get();
                ItemStack result = r.getOutput();
                // Conversion waits until the pool holds a full recipe amount and a simulated
                // insert into slot 0 leaves nothing over (checked with m_41619_), so output is
                // never partly lost; at most one output is made per cycle.
                if (be.evaporatedFluid.getAmount() >= r.getAmount() && be.items.insertItem(0, result, true).m_41619_()) {
                    be.evaporatedFluid.shrink(r.getAmount());
                    be.items.insertItem(0, result, false);
                    be.sync();
                }
            }
        }
    }

    /**
     * Returns the first evaporating recipe whose matchesFluid accepts the fluid, in stream order;
     * empty when f_58857_ is null.
     */
    private Optional<EvaporatingBasinRecipe> findRecipe(FluidStack fluid) {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44013_(ModRecipeTypes.EVAPORATING_TYPE.get()).stream()
                .filter(r -> r.matchesFluid(fluid)).findFirst();
    }

    /**
     * Drops only the slot's stack at f_58858_; the tank and pool contents are not dropped.
     */
    public void dropContents() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        Block.m_49840_(f_58857_, f_58858_, items.getStackInSlot(0));
    }

    @Override @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
        // Both capabilities are returned for any side, including null.
        if (cap == ForgeCapabilities.ITEM_HANDLER)  return itemCap.cast();
        if (cap == ForgeCapabilities.FLUID_HANDLER) return fluidCap.cast();
        return super.getCapability(cap, side);
    }

    /**
     * Invalidating the lazies tells holders of the item and fluid handlers to let them go.
     */
    @Override public void invalidateCaps() {
        super.invalidateCaps();
        itemCap.invalidate();
        fluidCap.invalidate();
    }

    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("items", items.serializeNBT());
        tag.m_128365_("tank",  tank.writeToNBT(new CompoundTag()));
        // The pool is written only when non-empty; age is not written.
        if (!evaporatedFluid.isEmpty()) tag.m_128365_("EvaporatedFluid", evaporatedFluid.writeToNBT(new CompoundTag()));
        tag.m_128405_("remainder", remainder);
    }

    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("items")) items.deserializeNBT(tag.m_128469_("items"));
        if (tag.m_128441_("tank"))  tank.readFromNBT(tag.m_128469_("tank"));
        if (tag.m_128441_("EvaporatedFluid")) evaporatedFluid = FluidStack.loadFluidStackFromNBT(tag.m_128469_("EvaporatedFluid"));
        remainder = tag.m_128451_("remainder");
    }
}
