package rustic.content.blockentity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidActionResult;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import rustic.config.RusticConfig;
import rustic.content.crafting.BrewingBarrelRecipe;
import rustic.content.fluids.RusticBooze;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.items.ItemFluidBottle;
import rustic.content.items.RusticItems;
import rustic.content.menu.BrewingBarrelMenu;
import rustic.registry.RusticRegistries;

/**
 * Brewing barrel: ferments the input tank into booze in the output tank, one batch every
 * {@link #getMaxBrewTime()} ticks. Booze of the same kind in the auxiliary (culture) tank seeds
 * the batch and sets its quality. Slots: 0 container in, 1 bottle in, 2 culture in; 3-5 take the
 * matching results.
 */
public class BrewingBarrelBlockEntity extends SyncedBlockEntity implements MenuProvider {

    /**
     * Slots 0-2 are inputs and 3-5 outputs; handleContainer pairs slot n with n + 3.
     */
    public static final int SLOTS = 6;
    /**
     * In millibuckets: each main tank holds eight buckets, the culture tank one.
     */
    public static final int TANK_CAPACITY = 8000;
    public static final int AUXILIARY_CAPACITY = 1000;

    /**
     * Item changes only mark the block entity for saving; unlike the tanks they do not call
     * sync().
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };
    private final FluidTank inputTank = new SyncedTank(TANK_CAPACITY, stack -> true);
    private final FluidTank outputTank = new SyncedTank(TANK_CAPACITY, stack -> true);
    /** Holds only booze, since it only serves as a culture. */
    private final FluidTank auxiliaryTank = new SyncedTank(AUXILIARY_CAPACITY, stack -> stack.getFluid() instanceof RusticBooze);

    private int brewTime = 0;
    /** Read from the config on each server tick; the client gets it through the container data. */
    private int maxBrewTime = 0;

    /**
     * Backed by the fields, so the menu's data slots write the synced values into the client's
     * block entity, where the screen reads them.
     */
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            return index == 0 ? brewTime : maxBrewTime;
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) brewTime = value;
            else maxBrewTime = value;
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    private final class SyncedTank extends FluidTank {
        SyncedTank(int capacity, Predicate<FluidStack> validator) {
            super(capacity, validator);
        }

        @Override
        protected void onContentsChanged() {
            // The screen draws the tanks from the client's block entity, so every change is sent.
            sync();
        }
    }

    public BrewingBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.BREWING_BARREL.get(), pos, state);
    }

    public IItemHandler getItemHandler() { return itemHandler; }
    public FluidTank getInputTank() { return inputTank; }
    public FluidTank getOutputTank() { return outputTank; }
    public FluidTank getAuxiliaryTank() { return auxiliaryTank; }
    public ContainerData getContainerData() { return containerData; }
    public int getBrewTime() { return brewTime; }
    public int getMaxBrewTime() { return maxBrewTime; }

    // --- Server Tick ---

    public static void serverTick(Level level, BlockPos pos, BlockState state, BrewingBarrelBlockEntity be) {
        // Containers are handled before the recipe check, so fluid poured in on this tick already
        // counts toward a batch.
        be.handleContainer(0, 3, be.inputTank);
        be.handleContainer(1, 4, be.outputTank);
        be.handleContainer(2, 5, be.auxiliaryTank);

        // Read every tick, so a config change applies without a restart. If it drops to or below
        // the current brewTime, the next brewing tick completes the batch.
        be.maxBrewTime = RusticConfig.MAX_BREW_TIME.get();
        BrewingBarrelRecipe recipe = be.findRecipe(level);
        // Progress is lost whenever nothing can brew: no recipe, too little input or no room.
        if (recipe == null || be.batches(recipe) <= 0) {
            be.brewTime = 0;
        } else if (++be.brewTime >= be.maxBrewTime) {
            be.brewTime = 0;
            be.brew(recipe, level.getRandom());
        }
        be.setChanged();
    }

    /**
     * Moves fluid between the item in slot {@code in} and the tank, putting the result in slot
     * {@code out}. A filled container is poured in; an empty one is filled. Glass bottles have no
     * fluid handler, so they take a full {@link ItemFluidBottle#CAPACITY} as a fluid bottle
     * keeping the quality.
     */
    private void handleContainer(int in, int out, FluidTank tank) {
        ItemStack input = itemHandler.getStackInSlot(in);
        if (input.isEmpty()) return;
        ItemStack result;
        if (input.is(Items.GLASS_BOTTLE)) {
            FluidStack fluid = tank.getFluid();
            if (fluid.getAmount() < ItemFluidBottle.CAPACITY || !ItemFluidBottle.isValidFluid(fluid.getFluid())) return;
            result = RusticItems.FLUID_BOTTLE.get().getFilledBottle(fluid.getFluid(), fluid.get(RusticDataComponents.QUALITY.get()));
            // Simulated insert: the tank is drained only if the whole filled bottle fits the
            // output slot.
            if (!itemHandler.insertItem(out, result, true).isEmpty()) return;
            tank.drain(ItemFluidBottle.CAPACITY, IFluidHandler.FluidAction.EXECUTE);
        } else {
            // Tried first against a copy of the tank, so the real tank changes only when the
            // resulting container fits the output slot.
            FluidTank probe = new FluidTank(tank.getCapacity(), tank::isFluidValid);
            // Copied so the probe never shares a FluidStack with the real tank. The probe uses the
            // real tank's validator, so both accept the same fluids.
            probe.setFluid(tank.getFluid().copy());
            result = transfer(input, probe);
            if (result.isEmpty() || !itemHandler.insertItem(out, result, true).isEmpty()) return;
            // Repeats the probed transfer on the real tank from the same starting contents.
            transfer(input, tank);
        }
        // At most one input item is processed per slot pair per tick.
        itemHandler.insertItem(out, result, false);
        itemHandler.extractItem(in, 1, false);
    }

    /**
     * Pours one container into the tank or, failing that, fills it from the tank; returns the
     * resulting container, or EMPTY when neither works. An emptied fluid bottle comes back as a
     * plain glass bottle so the results stack.
     */
    private static ItemStack transfer(ItemStack container, FluidTank tank) {
        // Emptying is tried before filling, so a partly full container is poured out rather than
        // topped up.
        FluidActionResult r = FluidUtil.tryEmptyContainer(container, tank, Integer.MAX_VALUE, null, true);
        if (!r.isSuccess())
            r = FluidUtil.tryFillContainer(container, tank, Integer.MAX_VALUE, null, true);
        if (!r.isSuccess())
            return ItemStack.EMPTY;
        ItemStack result = r.getResult();
        return result.is(RusticItems.FLUID_BOTTLE.get()) && ItemFluidBottle.getFluidContent(result).isEmpty()
                ? new ItemStack(Items.GLASS_BOTTLE) : result;
    }

    @Nullable
    private BrewingBarrelRecipe findRecipe(Level level) {
        FluidStack input = inputTank.getFluid();
        if (input.isEmpty()) return null;
        for (RecipeHolder<BrewingBarrelRecipe> holder :
                level.getRecipeManager().getAllRecipesFor(RusticRegistries.BREWING_BARREL_TYPE.get())) {
            BrewingBarrelRecipe r = holder.value();
            // Matches on fluid identity; the first matching recipe in manager order wins.
            if (!r.getInput().isEmpty() && r.getInput().getFluid() == input.getFluid()) {
                return r;
            }
        }
        return null;
    }

    /**
     * Whole recipe units the input holds that also fit the output tank, which must be empty or
     * hold the same fluid.
     */
    private int batches(BrewingBarrelRecipe recipe) {
        FluidStack in = recipe.getInput();
        FluidStack out = recipe.getOutputFluid();
        FluidStack held = outputTank.getFluid();
        // Reads as out.isEmpty() || (held is non-empty and a different fluid), since && binds
        // tighter than ||.
        if (out.isEmpty() || !held.isEmpty() && held.getFluid() != out.getFluid()) return 0;
        // Integer division drops partial units. Example: with 1000 mB in and out per unit, 8000 mB
        // of input and 3000 mB already in the output, this gives min(8, 5000 / 1000) = 5 batches.
        return Math.min(inputTank.getFluidAmount() / in.getAmount(), (outputTank.getCapacity() - held.getAmount()) / out.getAmount());
    }

    /**
     * Converts the whole batch at once. Booze gets a quality: the culture's plus a random change
     * of MIN..MAX_BREW_QUALITY_CHANGE percent when the auxiliary tank holds the same booze, else
     * the booze's default; the culture stays in its tank. Booze already in the output tank is
     * mixed in by volume.
     */
    private void brew(BrewingBarrelRecipe recipe, RandomSource random) {
        int batches = batches(recipe);
        FluidStack out = recipe.getOutputFluid();
        int brewed = batches * out.getAmount();
        FluidStack held = outputTank.getFluid();
        // Keeps the recipe output's components with the combined amount; quality is overwritten
        // below only for booze.
        FluidStack result = out.copyWithAmount(held.getAmount() + brewed);
        if (out.getFluid() instanceof RusticBooze booze) {
            float quality = booze.getQuality(out);
            FluidStack culture = auxiliaryTank.getFluid();
            // Any amount of the same booze in the culture tank counts, and it is never drained
            // here.
            if (culture.getFluid() == out.getFluid()) {
                // The config does not keep min <= max, so the two bounds are ordered here.
                int min = RusticConfig.MIN_BREW_QUALITY_CHANGE.get();
                int max = RusticConfig.MAX_BREW_QUALITY_CHANGE.get();
                // Defaults -5 and 10 give -5 + r * 15, a change in [-5, 10). Swapped bounds give
                // the same range.
                float change = Math.min(min, max) + random.nextFloat() * Math.abs(max - min);
                // Converts percent to the 0..1 quality scale: a culture at 0.80 with +10 gives
                // 0.90. The clamp keeps the result within 0..1.
                quality = Mth.clamp(booze.getQuality(culture) + change / 100F, 0F, 1F);
            }
            if (!held.isEmpty())
                quality = (booze.getQuality(held) * held.getAmount() + quality * brewed) / result.getAmount();
            result.set(RusticDataComponents.QUALITY.get(), quality);
        }
        // Set before the drain, so the sync the drain triggers already carries the new output.
        outputTank.setFluid(result);
        // Draining fires the tank callback, which saves and syncs both tanks.
        inputTank.drain(batches * recipe.getInput().getAmount(), IFluidHandler.FluidAction.EXECUTE);
    }

    // --- Menu ---

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.rustic.brewing_barrel");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new BrewingBarrelMenu(containerId, playerInventory, this);
    }

    @Override
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        // The menu on the client locates this block entity from the position sent here.
        buffer.writeBlockPos(this.worldPosition);
    }

    // --- NBT ---

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match loadAdditional. maxBrewTime is not saved; the next server tick
        // reloads it from the config.
        tag.put("Items", itemHandler.serializeNBT(registries));
        tag.put("InputTank", inputTank.writeToNBT(registries, new CompoundTag()));
        tag.put("OutputTank", outputTank.writeToNBT(registries, new CompoundTag()));
        tag.put("AuxiliaryTank", auxiliaryTank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("BrewTime", brewTime);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Absent keys leave the current contents, and an absent BrewTime reads as 0.
        if (tag.contains("Items")) itemHandler.deserializeNBT(registries, tag.getCompound("Items"));
        if (tag.contains("InputTank")) inputTank.readFromNBT(registries, tag.getCompound("InputTank"));
        if (tag.contains("OutputTank")) outputTank.readFromNBT(registries, tag.getCompound("OutputTank"));
        if (tag.contains("AuxiliaryTank")) auxiliaryTank.readFromNBT(registries, tag.getCompound("AuxiliaryTank"));
        brewTime = tag.getInt("BrewTime");
    }
}
