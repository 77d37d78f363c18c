/*
 * Registers one fluid type per drink and, for each, a source fluid and a flowing fluid, leaving
 * construction to registry suppliers. Static fields initialise top to bottom: the type holders
 * come first, then placeable() for oils and juices and booze() for the alcoholic drinks. Both of
 * those build one shared BaseFlowingFluid.Properties through properties() and register the flowing
 * fluid before the source. Oils and juices pass a drink lambda to RusticDrinkableFluid, taking the
 * level, player, container and fluid. Booze passes a quality effect and an inebriation chance to
 * RusticBooze instead. init() has to run before the deferred registers fire, so that this static
 * initialisation has queued every entry.
 */
package rustic.content.fluids;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

import rustic.content.items.RusticItems;
import rustic.content.potions.RusticMobEffects;
import rustic.registry.RusticRegistries;

/**
 * Fluid types and fluids of the "rustic" namespace, on RusticRegistries.FLUID_TYPES and FLUIDS.
 * Each fluid "x" has a source "x", drinkable from a bottle, and a flowing fluid "flowing_x".
 * Textures are registered client-side (RusticClient), so the types carry no client extension.
 */
public final class RusticFluids {

    /**
     * The type holders are declared before the fluids because the fluid initialisers below read
     * these fields, and static fields initialise in source order. A fluid declared above its type
     * would pass null to properties().
     */
    public static final DeferredHolder<FluidType, FluidType> OLIVE_OIL_TYPE = type("olive_oil", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> IRONBERRY_JUICE_TYPE = type("ironberry_juice", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> WILDBERRY_JUICE_TYPE = type("wildberry_juice", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> GRAPE_JUICE_TYPE = type("grape_juice", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> APPLE_JUICE_TYPE = type("apple_juice", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> ALE_WORT_TYPE = type("ale_wort", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> HONEY_TYPE = type("honey", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> GOLDEN_APPLE_JUICE_TYPE = type("golden_apple_juice", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> VANTA_OIL_TYPE = type("vanta_oil", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> ALE_TYPE = type("ale", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> CIDER_TYPE = type("cider", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> IRON_WINE_TYPE = type("iron_wine", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> MEAD_TYPE = type("mead", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> WILDBERRY_WINE_TYPE = type("wildberry_wine", Rarity.COMMON);
    public static final DeferredHolder<FluidType, FluidType> WINE_TYPE = type("wine", Rarity.COMMON);
    /**
     * Epic, so a bottle of ambrosia is shown as an epic item (ItemFluidBottle).
     */
    public static final DeferredHolder<FluidType, FluidType> AMBROSIA_TYPE = type("ambrosia", Rarity.EPIC);

    // Oils and juices have a bucket. Buckets and blocks are read through lambdas: RusticItems'
    // static init reads these fields, so a direct read of RusticItems here would see null.

    // --- Oils ---
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> OLIVE_OIL = placeable("olive_oil", OLIVE_OIL_TYPE,
            () -> RusticItems.OLIVE_OIL_BUCKET.get(), () -> RusticFluidBlocks.OLIVE_OIL.get(), (level, player, container, fluid) -> {
                // Restores one hunger point with saturation modifier 0.4, then gives Nausea II
                // (amplifier 1) for 600 ticks, which is 30 seconds.
                player.getFoodData().eat(1, 0.4f);
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, 1));
            });
    /**
     * Has a bucket but no fluid block, so its bucket places nothing.
     */
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> VANTA_OIL = placeable("vanta_oil", VANTA_OIL_TYPE,
            () -> RusticItems.VANTA_OIL_BUCKET.get(), null, (level, player, container, fluid) -> {
                player.getFoodData().eat(1, 0.4f);
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, 0));
            });

    // --- Juices (non-quality effects) ---
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> IRONBERRY_JUICE = placeable("ironberry_juice", IRONBERRY_JUICE_TYPE,
            () -> RusticItems.IRONBERRY_JUICE_BUCKET.get(), () -> RusticFluidBlocks.IRONBERRY_JUICE.get(), (level, player, container, fluid) -> {
                player.getFoodData().eat(1, 0.8f);
                // Fullmetal stacks by duration: the new instance lasts 600 ticks plus whatever is
                // left. For example, 250 ticks remaining gives 850 ticks.
                int duration = 600;
                final MobEffectInstance existing = player.getEffect(RusticMobEffects.FULLMETAL);
                if (existing != null) duration += existing.getDuration();
                // The instance is not ambient and shows its particles, at amplifier 0 whatever the
                // old one had.
                player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, duration, 0, false, true));
            });
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> WILDBERRY_JUICE = placeable("wildberry_juice", WILDBERRY_JUICE_TYPE,
            () -> RusticItems.WILDBERRY_JUICE_BUCKET.get(), () -> RusticFluidBlocks.WILDBERRY_JUICE.get(), (level, player, container, fluid) -> {
                player.getFoodData().eat(1, 1.0f);
                // Each roll is independent. Regeneration comes 20% of the time and Poison 10% of
                // the time, so both land together 2% of the time and neither lands 72% of the
                // time.
                if (player.getRandom().nextFloat() < 0.2f)
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 75));
                if (player.getRandom().nextFloat() < 0.1f)
                    player.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
            });
    /**
     * Grape juice only feeds: one hunger point with saturation modifier 0.9.
     */
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> GRAPE_JUICE = placeable("grape_juice", GRAPE_JUICE_TYPE,
            () -> RusticItems.GRAPE_JUICE_BUCKET.get(), () -> RusticFluidBlocks.GRAPE_JUICE.get(),
            (level, player, container, fluid) -> player.getFoodData().eat(1, 0.9f));
    /**
     * Apple juice only feeds, like grape juice, with a higher saturation modifier of 1.2.
     */
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> APPLE_JUICE = placeable("apple_juice", APPLE_JUICE_TYPE,
            () -> RusticItems.APPLE_JUICE_BUCKET.get(), () -> RusticFluidBlocks.APPLE_JUICE.get(),
            (level, player, container, fluid) -> player.getFoodData().eat(1, 1.2f));
    /**
     * Ale wort fills the most saturation per hunger point of the juices (modifier 2.0). It also
     * causes Nausea II for 400 ticks, which is 20 seconds.
     */
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> ALE_WORT = placeable("ale_wort", ALE_WORT_TYPE,
            () -> RusticItems.ALE_WORT_BUCKET.get(), () -> RusticFluidBlocks.ALE_WORT.get(), (level, player, container, fluid) -> {
                player.getFoodData().eat(1, 2.0f);
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 1));
            });
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> HONEY = placeable("honey", HONEY_TYPE,
            () -> RusticItems.HONEY_BUCKET.get(), () -> RusticFluidBlocks.HONEY.get(), (level, player, container, fluid) -> {
                player.getFoodData().eat(3, 0.4f);
                if (player.getRandom().nextFloat() < 0.6f)
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 75));
            });
    public static final DeferredHolder<Fluid, RusticDrinkableFluid> GOLDEN_APPLE_JUICE = placeable("golden_apple_juice", GOLDEN_APPLE_JUICE_TYPE,
            () -> RusticItems.GOLDEN_APPLE_JUICE_BUCKET.get(), () -> RusticFluidBlocks.GOLDEN_APPLE_JUICE.get(), (level, player, container, fluid) -> {
                player.getFoodData().eat(3, 1.8f);
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 400, 1));
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 6000, 0));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0));
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 3));
            });

    // --- Alcoholic beverages (quality-based effects) ---
    // See RusticBooze. They have no bucket and no block.
    public static final DeferredHolder<Fluid, RusticBooze> ALE = booze("ale", ALE_TYPE, RusticBooze::applyAle, 0.5f);
    /**
     * The last argument is the inebriation chance handed to RusticBooze. Most drinks use 0.5,
     * wildberry wine uses 0.85 and ambrosia uses 1.0.
     */
    public static final DeferredHolder<Fluid, RusticBooze> CIDER = booze("cider", CIDER_TYPE, RusticBooze::applyCider, 0.5f);
    public static final DeferredHolder<Fluid, RusticBooze> IRON_WINE = booze("iron_wine", IRON_WINE_TYPE, RusticBooze::applyIronWine, 0.5f);
    public static final DeferredHolder<Fluid, RusticBooze> MEAD = booze("mead", MEAD_TYPE, RusticBooze::applyMead, 0.5f);
    public static final DeferredHolder<Fluid, RusticBooze> WILDBERRY_WINE = booze("wildberry_wine", WILDBERRY_WINE_TYPE, RusticBooze::applyWildberryWine, 0.85f);
    public static final DeferredHolder<Fluid, RusticBooze> WINE = booze("wine", WINE_TYPE, RusticBooze::applyWine, 0.5f);
    public static final DeferredHolder<Fluid, RusticBooze> AMBROSIA = booze("ambrosia", AMBROSIA_TYPE, RusticBooze::applyAmbrosia, 1.0f);

    /**
     * Touching this class queues every holder above; call it before the registers fire.
     */
    public static void init() {
    }

    /**
     * Rarity is the only setting that differs per type. The type is registered under the bare
     * name, so the type id and the source fluid id share a path.
     */
    private static DeferredHolder<FluidType, FluidType> type(final String name, final Rarity rarity) {
        // canConvertToSource(false) means flowing blocks never form new source blocks, so these
        // fluids can't be multiplied by pooling them. Density and viscosity stay at water's 1000.
        return RusticRegistries.FLUID_TYPES.register(name,
                () -> new FluidType(FluidType.Properties.create().canConvertToSource(false).rarity(rarity)));
    }

    /**
     * Registers "flowing_<name>" and then "<name>" with one Properties object shared by both
     * fluids. Its source and flowing references point back at those two ids. The block supplier is
     * passed on as given, including the null used by vanta oil.
     */
    private static DeferredHolder<Fluid, RusticDrinkableFluid> placeable(final String name, final DeferredHolder<FluidType, FluidType> type,
            final Supplier<? extends Item> bucket, @Nullable final Supplier<? extends LiquidBlock> block, final RusticDrinkableFluid.Drink drink) {
        // Bucket and block are stored as suppliers, so RusticItems and RusticFluidBlocks are only
        // read when the fluid asks for them, after both classes have loaded.
        final BaseFlowingFluid.Properties properties = properties(name, type).bucket(bucket).block(block);
        // The holder for the flowing fluid is not kept. The flowing fluid is reached through the
        // id holder inside the properties.
        RusticRegistries.FLUIDS.register("flowing_" + name, () -> new RusticFlowingFluid(properties));
        return RusticRegistries.FLUIDS.register(name, () -> new RusticDrinkableFluid(properties, drink));
    }

    /**
     * Same registration pair as placeable(), but the properties get no bucket or block.
     */
    private static DeferredHolder<Fluid, RusticBooze> booze(final String name, final DeferredHolder<FluidType, FluidType> type,
            final RusticBooze.QualityEffect effect, final float inebriationChance) {
        final BaseFlowingFluid.Properties properties = properties(name, type);
        RusticRegistries.FLUIDS.register("flowing_" + name, () -> new RusticFlowingFluid(properties));
        return RusticRegistries.FLUIDS.register(name, () -> new RusticBooze(properties, effect, inebriationChance));
    }

    /**
     * Source and flowing fluid are referenced by id, since neither holder exists yet when the
     * shared properties are built.
     */
    private static BaseFlowingFluid.Properties properties(final String name, final DeferredHolder<FluidType, FluidType> type) {
        // The namespace is written here as "rustic", and the paths repeat the naming used in
        // placeable() and booze(). For example, "olive_oil" gives rustic:olive_oil and
        // rustic:flowing_olive_oil. Both must match what RusticRegistries.FLUIDS registers, or the
        // holders name ids with no fluid.
        return new BaseFlowingFluid.Properties(type,
                DeferredHolder.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("rustic", name)),
                DeferredHolder.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("rustic", "flowing_" + name)));
    }

    /**
     * Holds only static registrations, so it is never instantiated.
     */
    private RusticFluids() {
    }
}
