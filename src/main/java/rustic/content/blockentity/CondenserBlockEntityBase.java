package rustic.content.blockentity;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import rustic.content.crafting.CondenserRecipe;
import rustic.registry.RusticRegistries;

/**
 * Block entity shared by both condensers: burns fuel from the fuel slot, and while a recipe
 * matches it drains tank fluid, uses the recipe's ingredients, modifier and bottle per cycle,
 * and stacks the elixirs in the result slot. Subclasses pick the ingredient and modifier slots
 * and which recipes they accept.
 */
public abstract class CondenserBlockEntityBase extends SyncedBlockEntity implements MenuProvider {

    /**
     * isItemValid filters these three indexes by number, so an ingredient or modifier slot that
     * reused one would also get its filter.
     */
    public static final int SLOT_RESULT = 0;
    public static final int SLOT_FUEL   = 1;
    public static final int SLOT_BOTTLE = 2;

    /**
     * Tank size in millibuckets, eight buckets.
     */
    public static final int CAPACITY = 8000;

    protected final ItemStackHandler items;
    /**
     * Every tank change syncs to clients.
     */
    protected final NotifyingFluidTank tank = new NotifyingFluidTank(CAPACITY, this::sync);

    /**
     * Only totalBrewTime starts at 200; the others start at zero. While brewing it is set to the
     * running recipe's time.
     */
    public int burnTime, currentItemBurnTime, brewTime, totalBrewTime = 200;

    /**
     * Exposes the four timers to the menu by index: 0 burn, 1 current item burn, 2 brew, 3 total
     * brew. Unknown indexes read as 0 and are ignored on write.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int get(int idx) {
            return switch (idx) {
                case 0 -> burnTime;
                case 1 -> currentItemBurnTime;
                case 2 -> brewTime;
                case 3 -> totalBrewTime;
                default -> 0;
            };
        }

        @Override
        public void set(int idx, int val) {
            switch (idx) {
                case 0 -> burnTime = val;
                case 1 -> currentItemBurnTime = val;
                case 2 -> brewTime = val;
                case 3 -> totalBrewTime = val;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    /**
     * The slots count must cover every index that ingredientSlots and modifierSlot return.
     */
    protected CondenserBlockEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots) {
        super(type, pos, state);
        this.items = new ItemStackHandler(slots) {
            // Stacks changed in place (fuel, bottle, result) do not reach this callback; tick()
            // syncs those itself.
            @Override protected void onContentsChanged(int slot) { sync(); }
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // Only burnable items go into the fuel slot and only non-burnable items into the
                // bottle slot. The result slot takes nothing from outside, menus included.
                // Ingredient and modifier slots accept anything.
                if (slot == SLOT_FUEL && stack.getBurnTime(null) <= 0) return false;
                if (slot == SLOT_BOTTLE && stack.getBurnTime(null) > 0) return false;
                // The result slot refuses insertItem too, so distill writes the result with
                // setStackInSlot or grows it in place.
                return slot != SLOT_RESULT;
            }
        };
    }

    /** Slots that hold the recipe ingredients, matched shapelessly. */
    protected abstract int[] ingredientSlots();

    /** Slot of the recipe modifier, or -1 when this condenser has none. */
    protected abstract int modifierSlot();

    /** Whether this condenser may run the recipe at all. */
    protected abstract boolean recipeAllowed(CondenserRecipe recipe);

    protected abstract String getMenuTitleKey();

    protected abstract AbstractContainerMenu createCondenserMenu(int syncId, Inventory inv);

    public ItemStackHandler       getItemHandler() { return items; }
    public ContainerData          getData()  { return data;  }
    public NotifyingFluidTank     getTank()  { return tank;  }
    public FluidStack             getFluid() { return tank.getFluid(); }
    public int                    getCapacity() { return tank.getCapacity();     }
    public boolean isBurning() { return burnTime > 0; }

    /**
     * Server-side tick. The order matters: burn time is spent first, so fuel is only lit once the
     * flame is out. It is lit only when a recipe can run, so fuel is never wasted on an idle
     * condenser.
     */
    protected void tick() {
        // Runs only on the server; clients get the state through sync().
        if (level == null || level.isClientSide) return;

        boolean wasBurning = isBurning();
        boolean changed = false;

        // Burn time is spent before the relight check. A flame at 1 goes out and can be relit on
        // the same tick without a gap.
        if (isBurning()) burnTime--;

        Optional<CondenserRecipe> recipeOpt = findRecipe();
        boolean canBrew = recipeOpt.isPresent() && canOutput(recipeOpt.get());

        if (!isBurning() && canBrew) {
            ItemStack fuel = items.getStackInSlot(SLOT_FUEL);
            // Fuel with a burn time of 0 or less is not lit, and the condenser waits.
            int fuelBurnTime = fuel.getBurnTime(null);
            if (fuelBurnTime > 0) {
                burnTime = fuelBurnTime;
                currentItemBurnTime = fuelBurnTime;
                // The fuel stack is shrunk in place. When the last item is used, a fuel with a
                // crafting remainder (for example a lava bucket) is swapped for that remainder.
                if (!fuel.isEmpty()) {
                    // Read before shrinking, since the emptied stack no longer reports a
                    // remainder.
                    ItemStack container = fuel.getCraftingRemainingItem();
                    // Shrinking in place bypasses onContentsChanged; the changed flag carries the
                    // sync.
                    fuel.shrink(1);
                    if (fuel.isEmpty() && !container.isEmpty())
                        items.setStackInSlot(SLOT_FUEL, container);
                }
                changed = true;
            }
        }

        // Progress resets whenever the flame is out or the recipe stops being valid, so an
        // interrupted cycle starts over from zero.
        if (isBurning() && canBrew) {
            // Taken from the running recipe each tick, so the menu's progress follows the current
            // recipe.
            totalBrewTime = recipeOpt.get().getTime();
            brewTime++;
            // Reaching the recipe's time makes exactly one elixir per cycle.
            if (brewTime >= totalBrewTime) {
                brewTime = 0;
                distill(recipeOpt.get());
                changed = true;
            }
        } else {
            brewTime = 0;
        }

        // Starting or stopping burning also syncs, so clients see the lit state change even on
        // ticks with no other change.
        if (wasBurning != isBurning()) changed = true;
        if (changed) sync();
    }

    /**
     * A cycle needs the recipe's bottle, room in the result slot for one more result, and at
     * least the recipe's fluid amount in the tank.
     */
    private boolean canOutput(CondenserRecipe r) {
        ItemStack bottle = items.getStackInSlot(SLOT_BOTTLE);
        // isSameItem ignores components; the bottle slot must hold at least the recipe's bottle
        // count.
        boolean hasBottle = ItemStack.isSameItem(bottle, r.getBottle()) && bottle.getCount() >= r.getBottle().getCount();
        ItemStack out = r.getResultItem(level.registryAccess());
        ItemStack cur = items.getStackInSlot(SLOT_RESULT);
        boolean resultRoom = cur.isEmpty() ||
                (ItemStack.isSameItemSameComponents(cur, out) && cur.getCount() + out.getCount() <= cur.getMaxStackSize());
        return hasBottle && resultRoom && tank.getFluidAmount() >= r.getFluid().getAmount();
    }

    /**
     * Consumes one cycle's inputs and adds one result. The caller must have checked canOutput
     * first; nothing here is checked again.
     */
    private void distill(CondenserRecipe r) {
        tank.drain(r.getFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);

        // Each ingredient gives up one item from the slot it was matched to.
        for (int slot : matchIngredients(r))
            items.extractItem(slot, 1, false);
        // Only recipes that name a modifier use one up. For the others, modifierMatches already
        // required the slot to be empty.
        if (!r.getModifier().isEmpty())
            items.extractItem(modifierSlot(), 1, false);

        // Shrinks in place by the recipe's bottle count, which canOutput confirmed is there.
        items.getStackInSlot(SLOT_BOTTLE).shrink(r.getBottle().getCount());

        // Copied so the slot never holds the recipe's own result stack.
        ItemStack out = r.getResultItem(level.registryAccess()).copy();
        ItemStack cur = items.getStackInSlot(SLOT_RESULT);
        if (cur.isEmpty()) items.setStackInSlot(SLOT_RESULT, out);
        else cur.grow(out.getCount());
    }

    /**
     * Returns the first allowed recipe whose fluid type matches the tank, whose modifier matches
     * the modifier slot and whose ingredients fill the ingredient slots exactly. Fluid amount is
     * not checked here; canOutput checks it.
     */
    protected Optional<CondenserRecipe> findRecipe() {
        // An empty tank matches nothing, whatever the slots hold.
        if (level == null || tank.isEmpty()) return Optional.empty();
        for (RecipeHolder<CondenserRecipe> holder : level.getRecipeManager().getAllRecipesFor(RusticRegistries.CONDENSER_TYPE.get())) {
            CondenserRecipe r = holder.value();
            // Only the fluid type is compared; the amount is left to canOutput.
            if (!recipeAllowed(r) || r.getFluid().getFluid() != tank.getFluid().getFluid()) continue;
            if (modifierMatches(r) && matchIngredients(r) != null) return Optional.of(r);
        }
        return Optional.empty();
    }

    /**
     * A recipe without a modifier wants the modifier slot empty (or no slot at all), so a plain
     * recipe never shadows a modified one.
     */
    private boolean modifierMatches(CondenserRecipe r) {
        Ingredient modifier = r.getModifier();
        ItemStack stack = modifierSlot() < 0 ? ItemStack.EMPTY : items.getStackInSlot(modifierSlot());
        // With a modifier, the slot stack must test true. Without one, any item in the slot blocks
        // the recipe.
        return modifier.isEmpty() ? stack.isEmpty() : modifier.test(stack);
    }

    /**
     * The slot picked for each recipe ingredient, in ingredient order, or null when the
     * ingredients do not fill the ingredient slots exactly: every ingredient needs its own slot,
     * and no filled slot may be left over.
     */
    @Nullable
    private int[] matchIngredients(CondenserRecipe r) {
        List<Ingredient> ingredients = r.getIngredients();
        int[] slots = ingredientSlots();
        boolean[] used = new boolean[slots.length];
        int[] match = new int[ingredients.size()];
        for (int i = 0; i < ingredients.size(); i++) {
            match[i] = -1;
            // First fit in ingredient order, without backtracking: each ingredient takes the first
            // unused slot it accepts.
            for (int j = 0; j < slots.length && match[i] < 0; j++) {
                if (!used[j] && ingredients.get(i).test(items.getStackInSlot(slots[j]))) {
                    used[j] = true;
                    match[i] = slots[j];
                }
            }
            if (match[i] < 0) return null;
        }
        // Example: three ingredient slots, a two-ingredient recipe and a filled third slot give
        // null, so stray items stop the recipe.
        for (int j = 0; j < slots.length; j++)
            if (!used[j] && !items.getStackInSlot(slots[j]).isEmpty()) return null;
        return match;
    }

    /**
     * Drops every slot, result and fuel included. The tank contents are not dropped.
     */
    public void dropContents() {
        // Server only; on the client this does nothing.
        if (level == null || level.isClientSide) return;
        for (int i = 0; i < items.getSlots(); i++)
            Block.popResource(level, worldPosition, items.getStackInSlot(i));
    }

    @Override public Component getDisplayName() {
        return Component.translatable(getMenuTitleKey());
    }

    @Nullable
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return createCondenserMenu(id, inv);
    }

    @Override
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        // The menu on the client locates this block entity from the position sent here.
        buffer.writeBlockPos(worldPosition);
    }

    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These lower-case keys must match loadAdditional.
        tag.put("items", items.serializeNBT(registries));
        tag.put("tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("burnTime", burnTime);
        tag.putInt("currentItemBurnTime", currentItemBurnTime);
        tag.putInt("brewTime", brewTime);
        tag.putInt("totalBrewTime", totalBrewTime);
    }

    @Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("items")) items.deserializeNBT(registries, tag.getCompound("items"));
        if (tag.contains("tank"))  tank.readFromNBT(registries, tag.getCompound("tank"));
        // Missing timer keys read as 0.
        burnTime = tag.getInt("burnTime");
        currentItemBurnTime = tag.getInt("currentItemBurnTime");
        brewTime = tag.getInt("brewTime");
        // totalBrewTime falls back to 200 when missing, so an absent tag never leaves a zero cycle
        // length for the menu's progress.
        totalBrewTime = tag.contains("totalBrewTime") ? tag.getInt("totalBrewTime") : 200;
    }
}
