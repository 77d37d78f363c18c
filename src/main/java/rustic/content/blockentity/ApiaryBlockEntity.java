/*
 * Runs a bee hive that breeds bees, makes honeycomb and sometimes speeds up crops near it, all on
 * the server tick. Two single-slot handlers, each taking only one item, hold bees and honeycomb.
 * They also serve as the menu's inventory and persist to NBT. Each tick reads the bee count and
 * config multipliers to get time limits for breeding and comb. Two counters are kept and reset
 * against those limits. A random roll, likelier with more bees, picks one bonemealable block close
 * by and gives it a random tick.
 */
package rustic.content.blockentity;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

import rustic.config.RusticConfig;
import rustic.content.items.RusticItems;
import rustic.content.menu.ApiaryMenu;

public class ApiaryBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Base tick counts for one bee before any scaling; more bees and the config multipliers
     * shorten or stretch them.
     */
    private static final int REPRODUCTION_TIME_BASE = 1600;
    private static final int PRODUCTION_TIME_BASE = 800;

    private final ApiarySlotHandler bees;
    private final ApiarySlotHandler honeyComb;
    /**
     * These counters persist through NBT, so progress is kept across reloads.
     */
    public int reproductionTimer = 0;
    public int productionTimer = 0;

    private final class ApiarySlotHandler extends ItemStackHandler {
        private final Predicate<ItemStack> allowed;

        ApiarySlotHandler(Predicate<ItemStack> allowed) {
            super(1);
            this.allowed = allowed;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // A rejected stack comes back whole, which callers read as nothing inserted; only
            // insertion is filtered, not setStackInSlot.
            if (!this.allowed.test(stack)) {
                return stack;
            }

            return super.insertItem(slot, stack, simulate);
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block entity dirty whenever a handler changes, so the slot contents get
            // saved.
            ApiaryBlockEntity.this.setChanged();
        }
    }

    public ApiaryBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.APIARY.get(), pos, state);
        this.bees = new ApiarySlotHandler(stack -> stack.is(RusticItems.BEE.get()));
        this.honeyComb = new ApiarySlotHandler(stack -> stack.is(RusticItems.HONEYCOMB.get()));
    }

    public ItemStackHandler getBeeHandler() {
        return this.bees;
    }

    public ItemStackHandler getHoneyCombHandler() {
        return this.honeyComb;
    }

    public int getBeeCount() {
        ItemStack stack = this.bees.getStackInSlot(0);
        // Checks the item again so a foreign item put in by setStackInSlot, as the NBT migration
        // can do, counts as zero bees.
        return stack.is(RusticItems.BEE.get()) ? stack.getCount() : 0;
    }

    public int getHoneyCombCount() {
        ItemStack stack = this.honeyComb.getStackInSlot(0);
        return stack.is(RusticItems.HONEYCOMB.get()) ? stack.getCount() : 0;
    }

    public static int reproductionTimeFor(int bees, double reproductionMultiplier) {
        // Float math: with 20 bees and multiplier 1.0 the divisor is 20/20+1 = 2, so 1600/2 = 800
        // ticks; with 1 bee it is 1600/1.05, about 1523.
        return (int) (reproductionMultiplier * (REPRODUCTION_TIME_BASE / ((float) bees / 20 + 1)));
    }

    public static int productionTimeFor(int bees, double honeycombMultiplier) {
        // Same curve as breeding with half the base, so 20 bees at multiplier 1.0 make a comb
        // every 400 ticks.
        return (int) (honeycombMultiplier * (PRODUCTION_TIME_BASE / ((float) bees / 20 + 1)));
    }

    public static int growthGateDenominatorFor(int bees, double growthMultiplier) {
        double scaled = bees * growthMultiplier;
        // Zero or negative scaling falls back to the slowest gate and avoids dividing by zero.
        if (scaled <= 0.0D) {
            return 2048;
        }

        // The ceiling keeps the result at 1 or more, a valid bound for nextInt; for example 16
        // bees at 1.0 gives 2048/16 = 128, a 1-in-128 chance each tick.
        return (int) Math.ceil(2048.0D / scaled);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ApiaryBlockEntity be) {
        be.tick();
    }

    private void tick() {
        if (this.level == null || this.level.isClientSide) {
            return;
        }

        int numBees = getBeeCount();
        // With no bees, nothing advances, including the timers, so progress freezes until bees
        // come back.
        if (numBees <= 0) {
            return;
        }

        int numHoneycomb = getHoneyCombCount();
        double reproductionMultiplier = RusticConfig.BEE_REPRODUCTION_MULTIPLIER.get();
        double honeycombMultiplier = RusticConfig.BEE_HONEYCOMB_MULTIPLIER.get();
        double growthMultiplier = RusticConfig.BEE_GROWTH_MULTIPLIER.get();
        int reproductionTime = reproductionTimeFor(numBees, reproductionMultiplier);
        int productionTime = productionTimeFor(numBees, honeycombMultiplier);

        // Limits are worked out again each tick, so a change in bee count or config takes effect
        // at once; >= below catches a counter already past a new, lower limit.
        this.reproductionTimer++;
        this.productionTimer++;

        if (this.reproductionTimer >= reproductionTime) {
            this.reproductionTimer = 0;
            // The stack is changed in place, which skips onContentsChanged; the setChanged at the
            // end covers this.
            if (numBees < 64) {
                this.bees.getStackInSlot(0).grow(1);
            }
        }

        if (this.productionTimer >= productionTime) {
            this.productionTimer = 0;
            // Calling grow on the empty stack would do nothing, so an empty slot needs a fresh
            // stack.
            if (numHoneycomb == 0) {
                this.honeyComb.setStackInSlot(0, new ItemStack(RusticItems.HONEYCOMB.get(), 1));
            } else if (numHoneycomb < 64) {
                this.honeyComb.getStackInSlot(0).grow(1);
            }
        }

        // A zero multiplier turns off crop boosting and skips the random roll altogether.
        if (growthMultiplier != 0
                && this.level.getRandom().nextInt(growthGateDenominatorFor(numBees, growthMultiplier)) == 0) {
            boostNearbyCrop(this.level, this.worldPosition, this.level.getRandom(), growthMultiplier);
        }

        setChanged();
    }

    private static void boostNearbyCrop(Level level, BlockPos origin, RandomSource random, double growthMultiplier) {
        // Random column within a 9x9 area around the hive, probed from y+1 down to y-1
        int randX = random.nextInt(9) - 4;
        int randZ = random.nextInt(9) - 4;
        // Checks the levels one above, level with and one below the hive, and ticks at most one
        // block thanks to the break.
        for (int i = 0; i < 3; ++i) {
            BlockPos probe = origin.offset(randX, 1 - i, randZ);
            BlockState state = level.getBlockState(probe);
            if (!isCropBoostTarget(state)) {
                continue;
            }

            // randomTick needs a ServerLevel; on any other level the loop still stops at the first
            // target.
            if (level instanceof ServerLevel serverLevel) {
                // Use randomTick so the block's own tick-driven growth logic fires.
                state.randomTick(serverLevel, probe, random);
            }
            break;
        }
    }

    /**
     * True for blocks that can be bonemealed.
     */
    private static boolean isCropBoostTarget(BlockState state) {
        return state.getBlock() instanceof BonemealableBlock;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.rustic.apiary");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory,
                                                      Player player) {
        return new ApiaryMenu(containerId, playerInventory, this);
    }

    @Override
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        // The block position is the only extra data sent to the client when the menu opens.
        buffer.writeBlockPos(this.worldPosition);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("bees", this.bees.serializeNBT(registries));
        tag.put("honeyComb", this.honeyComb.serializeNBT(registries));
        tag.putInt("reproductionTimer", this.reproductionTimer);
        tag.putInt("productionTimer", this.productionTimer);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("bees")) {
            this.bees.deserializeNBT(registries, tag.getCompound("bees"));
        }
        if (tag.contains("honeyComb")) {
            this.honeyComb.deserializeNBT(registries, tag.getCompound("honeyComb"));
        }
        // This runs after the per-handler loads, so a two-slot "items" tag overwrites them: slot 0
        // goes to bees, slot 1 to honeycomb.
        if (tag.contains("items")) {
            // Migrate old saved data
            ItemStackHandler combined = new ItemStackHandler(2);
            combined.deserializeNBT(registries, tag.getCompound("items"));
            this.bees.setStackInSlot(0, combined.getStackInSlot(0));
            this.honeyComb.setStackInSlot(0, combined.getStackInSlot(1));
        }
        // getInt gives 0 for a missing key, so data without timers starts from zero.
        this.reproductionTimer = tag.getInt("reproductionTimer");
        this.productionTimer = tag.getInt("productionTimer");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved state, both handlers and both timers, to clients when the chunk
        // loads and in update packets.
        return this.saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
