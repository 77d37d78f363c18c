package rustic.common.blockentity;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import rustic.common.crafting.CondenserRecipe;
import rustic.common.menu.CondenserMenu;
import rustic.common.registry.ModBlockEntities;
import rustic.common.registry.ModItems;
import rustic.common.registry.ModRecipeTypes;

/**
 * Block entity for the condenser: burns fuel from the fuel slot, and while a recipe matches it
 * drains tank fluid, uses one matching catalyst and one glass bottle per cycle, and stacks filled
 * bottles in the result slot.
 */
public class CondenserBlockEntity extends SyncedBlockEntity implements MenuProvider {

    public static final int SLOT_RESULT = 0;
    public static final int SLOT_FUEL   = 1;
    public static final int SLOT_BOTTLE = 2;
    /**
     * Slots from this index to the end hold ingredients; subclasses can add slots through the
     * protected constructor, which widens this range.
     */
    public static final int SLOT_INGREDIENTS_START = 3;

    public static final int CAPACITY = 8000;

    protected final ItemStackHandler items;
    protected final NotifyingFluidTank tank = new NotifyingFluidTank(CAPACITY, this::sync);
    private final LazyOptional<IItemHandler> itemCap;
    private final LazyOptional<IFluidHandler> fluidCap = LazyOptional.of(() -> tank);

    /**
     * Only totalBrewTime starts at 200; the others start at zero. A cycle at brew speed 1 takes
     * 200 ticks.
     */
    public int burnTime, currentItemBurnTime, brewTime, totalBrewTime = 200;

    /**
     * Exposes the four timers to the menu by index: 0 burn, 1 current item burn, 2 brew, 3 total
     * brew. Unknown indexes read as 0 and are ignored on write.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int idx) {
            return switch (idx) {
                case 0 -> burnTime;
                case 1 -> currentItemBurnTime;
                case 2 -> brewTime;
                case 3 -> totalBrewTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int idx, int val) {
            switch (idx) {
                case 0 -> burnTime = val;
                case 1 -> currentItemBurnTime = val;
                case 2 -> brewTime = val;
                case 3 -> totalBrewTime = val;
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public CondenserBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.CONDENSER.get(), pos, state, 4);
    }

    /**
     * The slots count must be above SLOT_INGREDIENTS_START, or no ingredient slot exists and
     * findRecipe never matches.
     */
    protected CondenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots) {
        super(type, pos, state);
        this.items = new ItemStackHandler(slots) {
            @Override protected void onContentsChanged(int slot) { sync(); }
            @Override @Nonnull
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // Outside insertion only lets burnable items into the fuel slot and non-burnable
                // items into the bottle slot. The result slot takes nothing from outside.
                // Ingredient slots accept anything.
                if (slot == SLOT_FUEL && ForgeHooks.getBurnTime(stack, null) <= 0) return stack;
                if (slot == SLOT_BOTTLE && ForgeHooks.getBurnTime(stack, null) > 0) return stack;
                if (slot == SLOT_RESULT) return stack;
                return super.insertItem(slot, stack, simulate);
            }
        };
        this.itemCap = LazyOptional.of(() -> items);
    }

    public ItemStackHandler       getItems() { return items; }
    public ContainerData          getData()  { return data;  }
    public NotifyingFluidTank     getTank()  { return tank;  }
    public FluidStack             getFluid() { return tank.getFluid(); }
    public int                    getAmount()   { return tank.getFluidAmount(); }
    public int                    getCapacity() { return tank.getCapacity();     }
    public boolean isBurning() { return burnTime > 0; }

    /**
     * Slots left after the three fixed ones, so 1 for the default 4-slot condenser.
     */
    protected int getIngredientCount() { return items.getSlots() - SLOT_INGREDIENTS_START; }

    protected int getBrewSpeed() { return 1; }

    /**
     * Server-side tick. The order matters: burn time is spent first, so fuel is only lit once the
     * flame is out. It is lit only when a recipe can run, so fuel is never wasted on an idle
     * condenser.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CondenserBlockEntity be) {
        if (level.f_46443_) return;

        boolean wasBurning = be.isBurning();
        boolean changed = false;

        if (be.isBurning()) be.burnTime--;

        Optional<CondenserRecipe> recipeOpt = be.findRecipe();
        boolean canBrew = recipeOpt.isPresent() && be.canOutput(recipeOpt.get());

        if (!be.isBurning() && canBrew) {
            ItemStack fuel = be.items.getStackInSlot(SLOT_FUEL);
            int bt = ForgeHooks.getBurnTime(fuel, null);
            if (bt > 0) {
                be.burnTime = bt;
                be.currentItemBurnTime = bt;
                // The fuel stack is shrunk in place. When the last item is used, a fuel with a
                // crafting remainder (for example a lava bucket) is swapped for that remainder.
                if (!fuel.m_41619_()) {
                    ItemStack container = fuel.getCraftingRemainingItem();
                    fuel.m_41774_(1);
                    if (fuel.m_41619_() && !container.m_41619_())
                        be.items.setStackInSlot(SLOT_FUEL, container);
                }
                changed = true;
            }
        }

        // Progress resets whenever the flame is out or the recipe stops being valid, so an
        // interrupted cycle starts over from zero.
        if (be.isBurning() && canBrew) {
            be.brewTime += be.getBrewSpeed();
            // Reaching totalBrewTime makes exactly one bottle per cycle. A brew speed above 1
            // shortens the cycle: at speed 2, 200 takes 100 ticks.
            if (be.brewTime >= be.totalBrewTime) {
                be.brewTime = 0;
                be.distill(recipeOpt.get());
                changed = true;
            }
        } else {
            be.brewTime = 0;
        }

        // Starting or stopping burning also syncs, so clients see the lit state change even on
        // ticks with no other change.
        if (wasBurning != be.isBurning()) changed = true;
        if (changed) be.sync();
    }

    /**
     * A cycle needs a glass bottle, room in the result slot (empty, or holding fewer than 16 fluid
     * bottles), and at least the recipe's input amount in the tank.
     */
    private boolean canOutput(CondenserRecipe r) {
        r.getResultFluid();
        boolean hasBottle = items.getStackInSlot(SLOT_BOTTLE).m_41720_() == Items.f_42590_;
        boolean resultRoom = items.getStackInSlot(SLOT_RESULT).m_41619_() ||
                (items.getStackInSlot(SLOT_RESULT).m_41720_() == ModItems.FLUID_BOTTLE.get()
                        && items.getStackInSlot(SLOT_RESULT).m_41613_() < 16);
        return hasBottle && resultRoom && tank.getFluidAmount() >= r.getInputFluid().getAmount();
    }

    /**
     * Consumes one cycle's inputs and adds one filled bottle. The caller must have checked
     * canOutput first; nothing here is checked again.
     */
    private void distill(CondenserRecipe r) {
        tank.drain(r.getInputFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);

        // Only the first slot whose stack matches the catalyst gives up one item, even when
        // several slots match.
        for (int i = SLOT_INGREDIENTS_START; i < items.getSlots(); i++) {
            if (r.getCatalyst().test(items.getStackInSlot(i))) {
                items.extractItem(i, 1, false);
                break;
            }
        }

        items.getStackInSlot(SLOT_BOTTLE).m_41774_(1);

        ItemStack out = makeFilledBottle(r.getResultFluid());
        ItemStack cur = items.getStackInSlot(SLOT_RESULT);
        // A non-empty result slot just grows by one, keeping that stack's existing NBT instead of
        // the new bottle's fluid tag.
        if (cur.m_41619_()) items.setStackInSlot(SLOT_RESULT, out);
        else cur.m_41769_(1);
    }

    private ItemStack makeFilledBottle(FluidStack fluid) {
        ItemStack bottle = new ItemStack(ModItems.FLUID_BOTTLE.get());
        // The result fluid is written under the "Fluid" key of the bottle's tag.
        bottle.m_41784_().m_128365_("Fluid", fluid.writeToNBT(new CompoundTag()));
        return bottle;
    }

    /**
     * Returns the first recipe whose input fluid type matches the tank and whose catalyst matches
     * any ingredient slot. Fluid amount is not checked here; canOutput checks it.
     */
    protected Optional<CondenserRecipe> findRecipe() {
        if (this.f_58857_ == null || tank.isEmpty()) return Optional.empty();
        for (CondenserRecipe r : this.f_58857_.m_7465_().m_44013_(ModRecipeTypes.CONDENSER_TYPE.get())) {
            if (r.getInputFluid().getFluid() != tank.getFluid().getFluid()) continue;
            for (int i = SLOT_INGREDIENTS_START; i < items.getSlots(); i++)
                if (r.getCatalyst().test(items.getStackInSlot(i))) return Optional.of(r);
        }
        return Optional.empty();
    }

    /**
     * Drops every slot, result and fuel included. The tank contents are not dropped.
     */
    public void dropContents() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_) return;
        for (int i = 0; i < items.getSlots(); i++)
            Block.m_49840_(this.f_58857_, this.f_58858_, items.getStackInSlot(i));
    }

    @Override @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER)  return itemCap.cast();
        if (cap == ForgeCapabilities.FLUID_HANDLER) return fluidCap.cast();
        return super.getCapability(cap, side);
    }

    @Override public void invalidateCaps() {
        super.invalidateCaps();
        this.itemCap.invalidate();
        this.fluidCap.invalidate();
    }

    @Override public Component m_5446_() {
        return Component.m_237115_("container.rustic.condenser");
    }

    @Nullable
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
        return new CondenserMenu(id, inv, this);
    }

    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("items", items.serializeNBT());
        tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
        tag.m_128405_("burnTime", burnTime);
        tag.m_128405_("currentItemBurnTime", currentItemBurnTime);
        tag.m_128405_("brewTime", brewTime);
        tag.m_128405_("totalBrewTime", totalBrewTime);
    }

    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("items")) items.deserializeNBT(tag.m_128469_("items"));
        if (tag.m_128441_("tank"))  tank.readFromNBT(tag.m_128469_("tank"));
        burnTime = tag.m_128451_("burnTime");
        currentItemBurnTime = tag.m_128451_("currentItemBurnTime");
        brewTime = tag.m_128451_("brewTime");
        // totalBrewTime falls back to 200 when missing, so an absent tag never leaves a zero cycle
        // length that would finish at once.
        totalBrewTime = tag.m_128441_("totalBrewTime") ? tag.m_128451_("totalBrewTime") : 200;
    }
}
