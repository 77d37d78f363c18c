/*
 * Turns fluid in the tank into items over time. Each server tick drains 1 mB into a counter. When
 * the counter reaches the input amount of the recipe matching the tank's fluid, the recipe's
 * output goes into the single slot, repeated while the counter and the slot allow. The counter
 * resets when the tank empties, no recipe matches, or the fluid changes. Changes to the tank or
 * slot save the entity and sync it to clients.
 */
package rustic.content.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

import rustic.content.crafting.EvaporatingBasinRecipe;
import rustic.registry.RusticRegistries;

/**
 * BlockEntity dla Evaporating Basin.
 * Co tick pobiera 1 mB, akumuluje go i przy osiągnięciu progu amount tworzy output.
 */
public class EvaporatingBasinBlockEntity extends BlockEntity {

    /**
     * Tank capacity in mB; at 1 mB per tick, a full tank lasts 6000 ticks.
     */
    public static final int CAPACITY = 6000;
    public static final int OUTPUT_SLOT = 0;

    /**
     * Both handlers call markDirtyAndSync from their change hooks, so fills, drains and inserts
     * are saved and synced without extra calls.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            markDirtyAndSync();
        }
    };

    private final FluidTank tank = new FluidTank(CAPACITY) {
        @Override
        protected void onContentsChanged() {
            markDirtyAndSync();
        }
    };

    /** Akumulacja – ile mB odparowano od ostatniego wytworzenia outputu */
    private int evaporated = 0;
    /** Ostatni fluid w tanku gdy był ostatnio przetwarzany */
    @Nullable
    private Fluid evaporatingFluid = null;

    public EvaporatingBasinBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.EVAPORATING_BASIN.get(), pos, state);
    }

    // --- Capabilities accessors ---

    public ItemStackHandler getItemHandler() { return itemHandler; }
    public FluidTank getTank() { return tank; }

    /**
     * The block update is sent only on the server, and it makes the game send getUpdatePacket to
     * clients.
     */
    private void markDirtyAndSync() {
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    // --- Server Tick ---

    public static void serverTick(Level level, BlockPos pos, BlockState state, EvaporatingBasinBlockEntity be) {
        if (level.isClientSide) return;

        // Jeśli tank pusty, reset akumulacji
        FluidStack tankFluid = be.tank.getFluid();
        if (tankFluid.isEmpty()) {
            be.evaporated = 0;
            be.evaporatingFluid = null;
            return;
        }

        // Pobierz recepturę dla aktualnego płynu
        EvaporatingBasinRecipe recipe = be.findRecipe(level, tankFluid.getFluid());
        if (recipe == null) {
            // Brak pasującej receptury — reset akumulacji
            be.evaporated = 0;
            be.evaporatingFluid = null;
            return;
        }

        // Reset jeśli zmienił się rodzaj fluidu
        if (be.evaporatingFluid != null && be.evaporatingFluid != tankFluid.getFluid()) {
            be.evaporated = 0;
        }
        be.evaporatingFluid = tankFluid.getFluid();

        // Drain 1 mB z tanku i zinkrementuj akumulator
        FluidStack drained = be.tank.drain(1, IFluidHandler.FluidAction.EXECUTE);
        if (!drained.isEmpty()) {
            be.evaporated += drained.getAmount();
        }

        int required = recipe.getInput().getAmount();
        ItemStack output = recipe.getOutput();

        // Produkuj tyle razy ile razy mieści się akumulator
        while (be.evaporated >= required && be.itemHandler.insertItem(OUTPUT_SLOT, output, true).isEmpty()) {
            be.evaporated -= required;
            be.itemHandler.insertItem(OUTPUT_SLOT, output.copy(), false);
        }
    }

    @Nullable
    private EvaporatingBasinRecipe findRecipe(Level level, Fluid fluid) {
        // Takes the first recipe whose input is the same Fluid instance; amounts are not compared,
        // so the iteration order decides between several matches.
        for (RecipeHolder<EvaporatingBasinRecipe> holder :
                level.getRecipeManager().getAllRecipesFor(RusticRegistries.EVAPORATING_BASIN_TYPE.get())) {
            EvaporatingBasinRecipe r = holder.value();
            if (!r.getInput().isEmpty() && r.getInput().getFluid() == fluid) {
                return r;
            }
        }
        return null;
    }

    // --- NBT ---

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Items", itemHandler.serializeNBT(registries));
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("Evaporated", evaporated);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("Items")) itemHandler.deserializeNBT(registries, tag.getCompound("Items"));
        if (tag.contains("Tank")) tank.readFromNBT(registries, tag.getCompound("Tank"));
        // A missing key gives 0, so the counter starts empty.
        evaporated = tag.getInt("Evaporated");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save data, counter included, is used as the client sync tag.
        return saveWithoutMetadata(registries);
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() {
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
    }
}
