/*
 * Bottle item that keeps one fixed-size FluidStack in the FLUID_CONTENT data component, with
 * VALID_FLUIDS limiting which fluids may be stored. getFilledBottle builds filled stacks directly,
 * and BottleHandler exposes a stack to fluid-handling code as one all-or-nothing tank. Both write
 * the same component and set an EPIC rarity for epic fluids. Only DrinkableFluid contents can be
 * drunk: finishing the drink passes the stack and fluid to onDrank, then returns a glass bottle.
 * The name and tooltip are built from the stored fluid, with a quality percentage shown for booze.
 */
package rustic.content.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.registries.DeferredHolder;

import rustic.content.fluids.DrinkableFluid;
import rustic.content.fluids.FluidContent;
import rustic.content.fluids.RusticBooze;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluids;

/**
 * Glass bottle that holds {@link #CAPACITY} millibuckets of a valid {@link net.minecraft.world.level.material.Fluid}
 * inside an {@link net.neoforged.neoforge.fluids.FluidStack} component. All fill/drain logic
 * is implemented by {@link BottleHandler}.
 */
public class ItemFluidBottle extends Item {

    /**
     * 1000 millibuckets. The handler only ever moves exactly this amount, never part of it.
     */
    public static final int CAPACITY = 1000;

    /**
     * Checked by a linear scan, so order does not matter. Each holder is resolved with get() only
     * when isValidFluid runs.
     */
    private static final List<DeferredHolder<Fluid, ? extends Fluid>> VALID_FLUIDS = List.of(
        RusticFluids.OLIVE_OIL,
        RusticFluids.IRONBERRY_JUICE,
        RusticFluids.WILDBERRY_JUICE,
        RusticFluids.GRAPE_JUICE,
        RusticFluids.APPLE_JUICE,
        RusticFluids.ALE_WORT,
        RusticFluids.HONEY,
        RusticFluids.GOLDEN_APPLE_JUICE,
        RusticFluids.VANTA_OIL,
        RusticFluids.ALE,
        RusticFluids.CIDER,
        RusticFluids.IRON_WINE,
        RusticFluids.MEAD,
        RusticFluids.WILDBERRY_WINE,
        RusticFluids.WINE,
        RusticFluids.AMBROSIA
    );

    public ItemFluidBottle(Properties properties) {
        // One bottle per stack means each fluid component belongs to a single item. When the
        // bottle is used in crafting, an empty glass bottle is left behind.
        super(properties.stacksTo(1).craftRemainder(Items.GLASS_BOTTLE));
    }

    /**
     * Null is rejected. Otherwise the fluid is compared by identity with each listed fluid, so
     * only those exact Fluid objects pass.
     */
    public static boolean isValidFluid(@Nullable Fluid fluid) {
        if (fluid == null)
            return false;
        for (DeferredHolder<Fluid, ? extends Fluid> entry : VALID_FLUIDS) {
            if (entry.get() == fluid) return true;
        }
        return false;
    }

    public static FluidStack getFluidContent(ItemStack stack) {
        FluidContent content = stack.get(RusticDataComponents.FLUID_CONTENT.get());
        // A stack with no component reads as FluidStack.EMPTY, so callers never get null. An empty
        // bottle therefore has an empty fluid and is never drinkable.
        return content == null ? FluidStack.EMPTY : content.stack();
    }

    private static boolean isDrinkable(ItemStack stack) {
        return getFluidContent(stack).getFluid() instanceof DrinkableFluid;
    }

    /**
     * For an unlisted fluid the result is an empty bottle of this item, not null. Quality is
     * stored on the FluidStack, not on the item. A non-epic fluid leaves the item's default rarity
     * unchanged.
     */
    public ItemStack getFilledBottle(Fluid fluid, @Nullable Float quality) {
        ItemStack stack = new ItemStack(this);
        if (!isValidFluid(fluid))
            return stack;
        FluidStack fluidStack = new FluidStack(fluid, CAPACITY);
        if (quality != null)
            fluidStack.set(RusticDataComponents.QUALITY.get(), quality);
        stack.set(RusticDataComponents.FLUID_CONTENT.get(), new FluidContent(fluidStack));
        if (fluid.getFluidType().getRarity() == Rarity.EPIC) {
            stack.set(DataComponents.RARITY, Rarity.EPIC);
        }
        return stack;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Non-drinkable contents, such as an empty bottle, return pass, so the click can fall
        // through to other handling.
        if (isDrinkable(stack)) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Matches use: the drink animation only plays for contents that can actually be drunk.
        return isDrinkable(stack) ? UseAnim.DRINK : UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 32 ticks is 1.6 seconds. This duration only matters once use has started, which requires
        // drinkable contents.
        return 32;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        Player player = livingEntity instanceof Player p ? p : null;

        // Read once up front; onDrank receives both this FluidStack and the stack before the stack
        // is shrunk below.
        FluidStack fluid = getFluidContent(stack);
        if (!level.isClientSide) {
            if (fluid.getFluid() instanceof DrinkableFluid drinkable) {
                // onDrank needs a ServerLevel and a Player, so a non-player drinker gets no drink
                // effect but still uses up the bottle.
                if (player != null && level instanceof ServerLevel server) {
                    drinkable.onDrank(server, player, stack, fluid);
                }
            }
        }

        if (player != null) {
            player.awardStat(Stats.ITEM_USED.get(this));
            if (player instanceof ServerPlayer serverPlayer)
                CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
        }

        // Because stacks hold one bottle, shrink(1) normally empties the stack and the glass
        // bottle replaces it in hand. The inventory branch only runs for a larger stack.
        if (player == null || !player.getAbilities().instabuild) {
            stack.shrink(1);
            if (stack.isEmpty()) {
                return new ItemStack(Items.GLASS_BOTTLE);
            }
            if (player != null) {
                ItemStack remainder = new ItemStack(Items.GLASS_BOTTLE);
                if (!player.getInventory().add(remainder)) {
                    player.drop(remainder, false);
                }
            }
        }

        return stack;
    }

    @Override
    public Component getName(ItemStack stack) {
        FluidStack fluid = getFluidContent(stack);
        // An empty bottle takes the vanilla glass bottle's name.
        if (fluid.isEmpty())
            return new ItemStack(Items.GLASS_BOTTLE).getHoverName();
        // The translation key is this item's description id plus ".name", with the fluid's display
        // name passed in as the argument.
        return Component.translatable(getDescriptionId(stack) + ".name", fluid.getHoverName());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        FluidStack content = getFluidContent(stack);
        if (content.getFluid() instanceof DrinkableFluid) {
            // Gray italic hint shown for every DrinkableFluid, including booze, which also gets
            // the quality line below.
            tooltip.add(Component.translatable("tooltip.rustic.drinkable")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x555555)).withItalic(true)));
        }
        if (content.getFluid() instanceof RusticBooze booze) {
            // %.0f rounds the scaled value, so a quality of 0.854 shows as " 85%". The colour
            // comes from RusticBooze for that quality.
            float quality = booze.getQuality(content);
            int color = RusticBooze.getQualityLabelColor(quality);
            tooltip.add(Component.translatable("tooltip.rustic.quality").append(
                Component.literal(String.format(" %.0f%%", quality * 100))
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(color)))
            ));
        }
    }

    /**
     * Wraps one item stack and reads and writes its components directly, so every change is
     * visible on the stack that getContainer returns. The bottle counts as a single tank, index 0.
     */
    public static final class BottleHandler implements IFluidHandlerItem {

        private final ItemStack container;

        public BottleHandler(ItemStack container) {
            this.container = container;
        }

        @Override
        public ItemStack getContainer() {
            return container;
        }

        @Override
        public int getTanks() {
            return 1;
        }

        @Override
        public FluidStack getFluidInTank(int tank) {
            // Any tank index other than 0 reads as empty.
            return tank == 0 ? getFluidContent(container) : FluidStack.EMPTY;
        }

        @Override
        public int getTankCapacity(int tank) {
            // The same capacity is reported for every index.
            return CAPACITY;
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            // Only the fluid type is checked; the tank index and the amount are ignored.
            return isValidFluid(stack.getFluid());
        }

        @Override
        public int fill(FluidStack resource, FluidAction action) {
            // Offers below 1000 are refused outright. Larger offers are accepted, but only
            // CAPACITY is stored and reported, so offering 1500 returns 1000.
            if (resource.isEmpty() || resource.getAmount() < CAPACITY)
                return 0;
            FluidStack contained = getFluidContent(container);
            // A filled bottle refuses more, even of the same fluid.
            if (!contained.isEmpty())
                return 0;
            if (isValidFluid(resource.getFluid())) {
                // A simulated fill reports 1000 without changing the stack. Unlike
                // getFilledBottle, a real fill sets non-epic fluids to COMMON explicitly.
                if (action.execute()) {
                    // should only be one liter, i guess
                    FluidStack fluid = resource.copyWithAmount(CAPACITY);
                    container.set(RusticDataComponents.FLUID_CONTENT.get(), new FluidContent(fluid));
                    container.set(DataComponents.RARITY, resource.getFluid().getFluidType().getRarity() == Rarity.EPIC ? Rarity.EPIC : Rarity.COMMON);
                }
                return CAPACITY;
            }
            return 0;
        }

        @Override
        public FluidStack drain(FluidStack resource, FluidAction action) {
            // The request must be for at least 1000 and match the stored fluid and its components,
            // such as quality, exactly before it is handed to the amount-based drain.
            if (resource.isEmpty() || resource.getAmount() < CAPACITY)
                return FluidStack.EMPTY;
            FluidStack contained = getFluidContent(container);
            if (!contained.isEmpty() && FluidStack.isSameFluidSameComponents(contained, resource)) {
                return drain(CAPACITY, action);
            }
            return FluidStack.EMPTY;
        }

        @Override
        public FluidStack drain(int maxDrain, FluidAction action) {
            // The drain is all or nothing: 999 returns empty, and 2000 returns 1000.
            if (maxDrain < CAPACITY)
                return FluidStack.EMPTY;
            FluidStack contained = getFluidContent(container);
            if (contained.isEmpty())
                return FluidStack.EMPTY;
            // should only be one liter, i guess
            FluidStack fluid = contained.copyWithAmount(CAPACITY);
            if (action.execute()) {
                // A real drain leaves an empty bottle of this item rather than a vanilla glass
                // bottle, and resets its rarity.
                container.set(RusticDataComponents.FLUID_CONTENT.get(), FluidContent.empty());
                container.set(DataComponents.RARITY, Rarity.COMMON);
            }
            // A simulated drain returns the same stack but leaves the container filled.
            return fluid;
        }
    }
}
