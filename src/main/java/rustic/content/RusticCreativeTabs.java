/*
 * Registers three creative-mode tabs under the "rustic" namespace through one deferred register,
 * each built lazily with a translated title, an icon supplier and a displayItems callback that
 * fills the tab in a fixed order. The decor tab reads config toggles and a possibly null silver
 * decor set whenever its contents are built, so entries follow the current settings. The farming
 * and alchemy tabs list their entries without gates, and their drink bottles come from the shared
 * fluid-bottle item. The two private accept overloads turn deferred blocks into stacks, one of
 * them behind a boolean gate.
 */
package rustic.content;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import rustic.config.RusticConfig;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.ItemElixir;
import rustic.content.items.RusticItems;

/**
 * Static holder only; the tabs exist as registry entries once register has attached the deferred
 * register to the mod event bus.
 */
public final class RusticCreativeTabs {
    /**
     * Entries are only queued here; none of the holders below can be resolved until
     * register(modEventBus) has run.
     */
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "rustic");

    /**
     * The order of the calls in this callback is the order players see in the tab, so new entries
     * should be placed where they belong visually.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DECOR = CREATIVE_MODE_TABS.register("decor", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.rustic.decor"))
            .icon(() -> new ItemStack(Items.FLOWER_POT))
            .displayItems((parameters, output) -> {
                // The method reference is evaluated when the tab contents are built, not when this
                // class loads, so a changed config value applies on the next rebuild.
                accept(output, RusticConfig.ENABLE_PILLARS::get,
                        RusticBlocks.STONE_PILLAR,
                        RusticBlocks.ANDESITE_PILLAR,
                        RusticBlocks.DIORITE_PILLAR,
                        RusticBlocks.GRANITE_PILLAR);
                // Slate pillars need both toggles: with pillars on and slate off the gate is true
                // && false = false, and nothing is added.
                accept(output, () -> RusticConfig.ENABLE_PILLARS.get() && RusticConfig.ENABLE_SLATE.get(),
                        RusticBlocks.SLATE_PILLAR);

                // This overload has no gate, so these six blocks are always listed.
                accept(output, RusticBlocks.CHAIN,
                        RusticBlocks.CANDLE,
                        RusticBlocks.CANDLE_DOUBLE,
                        RusticBlocks.CANDLE_LEVER,
                        RusticBlocks.CHANDELIER,
                        RusticBlocks.IRON_TORCH);
                accept(output, RusticBlocks.CHAIN_GOLD,
                        RusticBlocks.CANDLE_GOLD,
                        RusticBlocks.CANDLE_DOUBLE_GOLD,
                        RusticBlocks.CANDLE_LEVER_GOLD,
                        RusticBlocks.CHANDELIER_GOLD);
                // SILVER_DECOR can be null, and calling its accessors would then throw, so the
                // whole silver group is skipped.
                if (RusticBlocks.SILVER_DECOR != null) {
                    accept(output, RusticBlocks.SILVER_DECOR.chain(),
                            RusticBlocks.SILVER_DECOR.candle(),
                            RusticBlocks.SILVER_DECOR.candleDouble(),
                            RusticBlocks.SILVER_DECOR.candleLever(),
                            RusticBlocks.SILVER_DECOR.chandelier());
                }

                accept(output, RusticConfig.ENABLE_SLATE::get,
                        RusticBlocks.SLATE,
                        RusticBlocks.SLATE_ROOF,
                        RusticBlocks.SLATE_TILE,
                        RusticBlocks.SLATE_BRICK,
                        RusticBlocks.SLATE_CHISELED,
                        RusticBlocks.SLATE_ROOF_STAIRS,
                        RusticBlocks.SLATE_ROOF_SLAB,
                        RusticBlocks.SLATE_BRICK_STAIRS,
                        RusticBlocks.SLATE_BRICK_SLAB);
                accept(output, RusticConfig.ENABLE_CLAY_WALLS::get,
                        RusticBlocks.CLAY_WALL,
                        RusticBlocks.CLAY_WALL_CROSS,
                        RusticBlocks.CLAY_WALL_DIAG);

                // Two separate passes over FURNITURE keep every chair together ahead of every
                // table instead of alternating chair and table per wood.
                if (RusticConfig.ENABLE_CHAIRS.get()) {
                    // The block itself is passed as an item-like, so no ItemStack is built here,
                    // unlike in the accept helpers.
                    RusticBlocks.FURNITURE.forEach(pair -> output.accept(pair.chair().get()));
                }
                if (RusticConfig.ENABLE_TABLES.get()) {
                    RusticBlocks.FURNITURE.forEach(pair -> output.accept(pair.table().get()));
                }

                accept(output, RusticMachineBlocks.VASE,
                        RusticMachineBlocks.BARREL);
                accept(output, RusticConfig.ENABLE_LATTICE::get,
                        RusticBlocks.IRON_LATTICE);
                accept(output, RusticBlocks.IRON_LANTERN,
                        RusticBlocks.GOLDEN_LANTERN);
                // Same null guard as above; the silver lantern is listed right after the iron and
                // golden lanterns.
                if (RusticBlocks.SILVER_DECOR != null) {
                    accept(output, RusticBlocks.SILVER_DECOR.lantern());
                }

                // Painted wood blocks appear in the iteration order of the map's values.
                if (RusticConfig.ENABLE_PAINTED_WOOD.get()) {
                    RusticBlocks.PAINTED_WOOD.values().forEach(block -> output.accept(block.get()));
                }
                accept(output, RusticBlocks.GARGOYLE,
                        RusticMachineBlocks.CABINET,
                        RusticMachineBlocks.LIQUID_BARREL);
                // Each shape is listed as an olive and ironwood pair, so the two woods stay side
                // by side shape by shape.
                accept(output, RusticBlocks.olive().planks(), RusticBlocks.ironwood().planks());
                accept(output, RusticBlocks.olive().fence(), RusticBlocks.ironwood().fence());
                accept(output, RusticBlocks.olive().fenceGate(), RusticBlocks.ironwood().fenceGate());
                accept(output, RusticBlocks.olive().slab(), RusticBlocks.ironwood().slab());
                accept(output, RusticBlocks.olive().stairs(), RusticBlocks.ironwood().stairs());
                accept(output, RusticBlocks.ROPE);
                accept(output, RusticBlocks.olive().door(), RusticBlocks.ironwood().door());
                accept(output, RusticBlocks.LANTERN_WOOD);
            }).build());

    /**
     * Nothing in this tab is gated by config; every entry is added on every build.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FARMING = CREATIVE_MODE_TABS.register("farming", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.rustic.farming"))
            .icon(() -> new ItemStack(RusticItems.OLIVES.get()))
            .displayItems((parameters, output) -> {
                output.accept(RusticFarmBlocks.BEEHIVE.get());
                output.accept(RusticMachineBlocks.APIARY.get());
                output.accept(RusticBlocks.FERTILE_SOIL.get());
                output.accept(RusticBlocks.olive().log().get());
                output.accept(RusticBlocks.ironwood().log().get());
                output.accept(RusticBlocks.olive().leaves().get());
                output.accept(RusticBlocks.ironwood().leaves().get());
                output.accept(RusticBlocks.olive().sapling().get());
                output.accept(RusticBlocks.ironwood().sapling().get());
                output.accept(RusticMachineBlocks.CRUSHING_TUB.get());
                output.accept(RusticMachineBlocks.EVAPORATING_BASIN.get());
                output.accept(RusticFarmBlocks.CROP_STAKE.get());
                output.accept(RusticFarmBlocks.WILDBERRY_BUSH.get());
                output.accept(RusticFarmBlocks.GRAPE_STEM.get());
                output.accept(RusticMachineBlocks.BREWING_BARREL.get());
                output.accept(RusticItems.APPLE_SEEDS.get());
                output.accept(RusticFarmBlocks.APPLE_SAPLING.get());
                output.accept(RusticFarmBlocks.APPLE_LEAVES.get());
                output.accept(RusticItems.BEE.get());
                output.accept(RusticItems.HONEYCOMB.get());
                output.accept(RusticItems.BEESWAX.get());
                output.accept(RusticItems.TALLOW.get());
                output.accept(RusticItems.OLIVES.get());
                output.accept(RusticItems.IRONBERRIES.get());
                // A null quality is used for the unfermented fluids, while the fermented drinks
                // further down get a quality value.
                output.accept(fluidBottle(RusticFluids.OLIVE_OIL.value(), null));
                output.accept(fluidBottle(RusticFluids.IRONBERRY_JUICE.value(), null));
                output.accept(fluidBottle(RusticFluids.WILDBERRY_JUICE.value(), null));
                output.accept(fluidBottle(RusticFluids.GRAPE_JUICE.value(), null));
                output.accept(fluidBottle(RusticFluids.APPLE_JUICE.value(), null));
                output.accept(fluidBottle(RusticFluids.ALE_WORT.value(), null));
                output.accept(fluidBottle(RusticFluids.HONEY.value(), null));
                output.accept(fluidBottle(RusticFluids.GOLDEN_APPLE_JUICE.value(), null));
                output.accept(fluidBottle(RusticFluids.VANTA_OIL.value(), null));
                // Each fermented drink is listed once, at quality 0.75F, rather than as one stack
                // per quality level.
                output.accept(fluidBottle(RusticFluids.ALE.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.CIDER.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.IRON_WINE.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.MEAD.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.WILDBERRY_WINE.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.WINE.value(), 0.75F));
                output.accept(fluidBottle(RusticFluids.AMBROSIA.value(), 0.75F));
                output.accept(RusticItems.IRON_DUST_TINY.get());
                output.accept(RusticItems.GOLD_DUST.get());
                output.accept(RusticItems.TOMATO.get());
                output.accept(RusticItems.TOMATO_SEEDS.get());
                output.accept(RusticItems.CHILI_PEPPER.get());
                output.accept(RusticItems.GHOST_PEPPER.get());
                output.accept(RusticItems.CHILI_PEPPER_SEEDS.get());
                output.accept(RusticItems.WILDBERRIES.get());
                output.accept(RusticItems.GRAPES.get());
                output.accept(RusticItems.OLIVE_OIL_BUCKET.get());
                output.accept(RusticItems.IRONBERRY_JUICE_BUCKET.get());
                output.accept(RusticItems.WILDBERRY_JUICE_BUCKET.get());
                output.accept(RusticItems.GRAPE_JUICE_BUCKET.get());
                output.accept(RusticItems.APPLE_JUICE_BUCKET.get());
                output.accept(RusticItems.ALE_WORT_BUCKET.get());
                output.accept(RusticItems.HONEY_BUCKET.get());
                output.accept(RusticItems.GOLDEN_APPLE_JUICE_BUCKET.get());
                output.accept(RusticItems.VANTA_OIL_BUCKET.get());
            }).build());

    /**
     * The icon is a method reference, so the default elixir stack is built by ItemElixir whenever
     * the icon is requested.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ALCHEMY = CREATIVE_MODE_TABS.register("alchemy", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.rustic.alchemy"))
            .icon(ItemElixir::defaultElixir)
            .displayItems((parameters, output) -> {
                output.accept(RusticMachineBlocks.CONDENSER.get());
                output.accept(RusticMachineBlocks.RETORT.get());
                output.accept(RusticMachineBlocks.CONDENSER_ADVANCED.get());
                output.accept(RusticMachineBlocks.RETORT_ADVANCED.get());
                // Herb entries come from RusticFarmBlocks in the order it returns them, each
                // resolved with get() at build time.
                RusticFarmBlocks.tabSelfHerbs().forEach(item -> output.accept(item.get()));
                output.accept(RusticItems.CLOUDSBLUFF.get());
                output.accept(RusticItems.CORE_ROOT.get());
                output.accept(RusticItems.GINSENG.get());
                output.accept(RusticItems.MARSH_MALLOW.get());
                // The vanta oil bottle is listed in both the farming tab and this one.
                output.accept(fluidBottle(RusticFluids.VANTA_OIL.value(), null));
                // condenserElixirs already yields ready stacks, which are passed straight to the
                // output.
                ItemElixir.condenserElixirs().forEach(output::accept);
            }).build());

    /**
     * Private so that the class is never instantiated; all of its state is static.
     */
    private RusticCreativeTabs() {
    }

    /**
     * Hooks the deferred register onto the mod bus; without this call, the three tab holders never
     * receive a value.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    /**
     * A fluid bottle filled with the fluid, at the quality given for booze.
     */
    private static ItemStack fluidBottle(Fluid fluid, Float quality) {
        // Delegates to the fluid-bottle item, passing the quality unchanged, including null.
        return RusticItems.FLUID_BOTTLE.get().getFilledBottle(fluid, quality);
    }

    /**
     * SafeVarargs is allowed because the method is private and static, and the generic array is
     * only read, never stored or exposed.
     */
    @SafeVarargs
    private static void accept(CreativeModeTab.Output output, DeferredBlock<? extends Block>... blocks) {
        // An empty varargs array adds nothing.
        for (var block : blocks) {
            // Resolving the deferred block here relies on block registration having finished,
            // which holds by the time tab contents are built.
            output.accept(new ItemStack(block.get()));
        }
    }

    @SafeVarargs
    private static void accept(CreativeModeTab.Output output, Supplier<Boolean> gate, DeferredBlock<? extends Block>... blocks) {
        // The gate is read once per call; when it is false, none of the listed blocks are added,
        // and when it is true, all of them are added in order.
        if (gate.get()) {
            accept(output, blocks);
        }
    }
}
