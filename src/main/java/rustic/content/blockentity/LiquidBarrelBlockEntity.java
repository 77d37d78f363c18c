/*
 * Keeps a single fluid tank that calls sync on every content change, fills it from the placed
 * item's fluid component, and saves or loads it under the "Tank" key.
 */
package rustic.content.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import rustic.content.fluids.FluidContent;
import rustic.content.fluids.RusticDataComponents;

/**
 * Liquid barrel: one 16000 mB tank holding a single fluid, synced to clients for the renderer.
 */
public class LiquidBarrelBlockEntity extends SyncedBlockEntity {

    public static final int CAPACITY = 16000;

    /**
     * Built with capacity only, so no fluid is refused by a validator; because the tank holds one
     * stack, a different fluid is refused only while the tank is not empty.
     */
    private final FluidTank tank = new FluidTank(CAPACITY) {
        @Override
        protected void onContentsChanged() {
            sync();
        }
    };

    public LiquidBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.LIQUID_BARREL.get(), pos, state);
    }

    public FluidTank getTank() { return tank; }

    /** A barrel item that kept its fluid (see LiquidBarrelBlock.getDrops) fills the placed tank. */
    @Override
    protected void applyImplicitComponents(BlockEntity.DataComponentInput input) {
        super.applyImplicitComponents(input);
        // A missing component falls back to an empty stack, leaving the tank empty; the copy keeps
        // the tank from sharing a mutable stack with the component value.
        tank.setFluid(input.getOrDefault(RusticDataComponents.FLUID_CONTENT.get(), FluidContent.empty()).stack().copy());
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // With no "Tank" key the tank keeps whatever it held before loading, such as fluid from
        // the item component.
        if (tag.contains("Tank")) tank.readFromNBT(registries, tag.getCompound("Tank"));
    }
}
