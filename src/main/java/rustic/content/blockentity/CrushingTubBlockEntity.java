/*
 * Crushes items into fluid. crush takes one item from the single slot and matches it to a
 * crushing-tub recipe. It adds the recipe's fluid to an 8000-unit tank that refuses outside
 * filling, drops any byproduct and plays a squish sound. Slot and tank changes call sync, and both
 * are saved and loaded with the block's data.
 */
package rustic.content.blockentity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import rustic.content.crafting.CrushingTubRecipe;
import rustic.registry.RusticRegistries;

public class CrushingTubBlockEntity extends SyncedBlockEntity {

    public static final int CAPACITY = 8000;

    private final ItemStackHandler items = new ItemStackHandler(1) {
        @Override protected void onContentsChanged(int slot) { sync(); }
    };

    // Rejects outside filling; the tank is only filled by crushing.
    private final NotifyingFluidTank tank = new NotifyingFluidTank(CAPACITY, this::sync) {
        @Override public boolean isFluidValid(FluidStack stack) { return false; }
    };

    public CrushingTubBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.CRUSHING_TUB.get(), pos, state);
    }

    public ItemStackHandler        getItemHandler() { return items; }
    public NotifyingFluidTank      getTank()   { return tank;  }

    /**
     * Runs only when level is set and not client side, the slot is non-empty and a recipe matches;
     * each check returns before anything is consumed, so a failed crush leaves the item in place.
     */
    public void crush(LivingEntity entity) {
        if (level == null || level.isClientSide) return;

        ItemStack input = items.getStackInSlot(0);
        if (input.isEmpty()) return;

        Optional<CrushingTubRecipe> match = findRecipe(input);
        if (match.isEmpty()) return;

        CrushingTubRecipe recipe = match.get();

        FluidStack out = recipe.getFluid();
        // The whole output must fit: with capacity 8000, 7500 stored and a 1000 output, 7500 >
        // 7000, so nothing happens.
        if (tank.getFluidAmount() > tank.getCapacity() - out.getAmount()) return;

        // An empty tank takes a copy of the output, and the same fluid with the same components
        // grows in place; any other fluid stops the crush before the item is used.
        if (tank.getFluid().isEmpty()) tank.setFluid(out.copy());
        else if (FluidStack.isSameFluidSameComponents(tank.getFluid(), out)) tank.getFluid().grow(out.getAmount());
        else return;

        // Exactly one item is consumed per crush, even if the slot holds more.
        items.extractItem(0, 1, false);

        ItemStack byproduct = recipe.getByproduct();
        // The byproduct is dropped at the block rather than stored; the tub has no output slot.
        // A copy is dropped so the recipe's own stack is never handed to the world.
        if (!byproduct.isEmpty())
            Block.popResource(level, worldPosition, byproduct.copy());

        // Sound plays at the block centre with pitch between 0.9 and 1.0; a null player means
        // nearby players all hear it.
        level.playSound(null, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5,
                SoundEvents.SLIME_SQUISH,
                SoundSource.BLOCKS, 0.5f, level.getRandom().nextFloat() * 0.1f + 0.9f);

        // Growing the tank's stack in place bypasses the tank's own change notification, so this
        // sync publishes the new fluid amount.
        sync();
    }

    private Optional<CrushingTubRecipe> findRecipe(ItemStack stack) {
        if (level == null) return Optional.empty();
        // First recipe whose input ingredient tests the stack; the stack count is not checked, so
        // one item is enough.
        return level.getRecipeManager().getAllRecipesFor(RusticRegistries.CRUSHING_TUB_TYPE.get()).stream()
                .map(RecipeHolder::value)
                .filter(r -> r.getInput().test(stack)).findFirst();
    }

    /**
     * Only the slot is dropped; the tank's fluid is not.
     */
    public void dropContents() {
        if (level == null || level.isClientSide) return;
        Block.popResource(level, worldPosition, items.getStackInSlot(0));
    }

    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("items", items.serializeNBT(registries));
        tag.put("tank",  tank.writeToNBT(registries, new CompoundTag()));
    }

    @Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys leave the slot or tank as they were.
        if (tag.contains("items")) items.deserializeNBT(registries, tag.getCompound("items"));
        if (tag.contains("tank"))  tank.readFromNBT(registries, tag.getCompound("tank"));
    }
}
