/*
 * Declares the mod's items in one deferred register under the rustic namespace: foods, seeds,
 * herbs, fluid buckets, bottles and plain materials as named fields, then a static block that adds
 * a block item for each block in four block lists. Every entry is a supplier, so items, and the
 * blocks and fluids they point to, are built only when the register runs after register has hooked
 * it to the mod event bus. registerCapabilities later gives the fluid bottle its fluid handler.
 */
package rustic.content.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.fluids.RusticFluidBlocks;
import rustic.content.fluids.RusticFluids;

public final class RusticItems {

    /**
     * Entries here are only promises until register(bus) has run and the item registry is filled;
     * calling get() on a field before then does not yield an item.
     */
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("rustic");

    /**
     * food(4, 0.4f) gives 4 hunger points and a saturation modifier of 0.4, which vanilla turns
     * into 4 × 0.4 × 2 = 3.2 saturation.
     */
    public static final DeferredItem<ItemTomato> TOMATO = ITEMS.register("tomato", () -> new ItemTomato(food(4, 0.4f)));
    public static final DeferredItem<Item> CHILI_PEPPER = ITEMS.registerItem("chili_pepper", Item::new,
            food(3, 0.4F));
    /**
     * alwaysEdible lets it be eaten even when the hunger bar is full.
     */
    public static final DeferredItem<ItemGhostPepper> GHOST_PEPPER = ITEMS.register("ghost_pepper",
            () -> new ItemGhostPepper(new Item.Properties().food(
                    new FoodProperties.Builder().nutrition(4).saturationModifier(0.7F).alwaysEdible().build())));

    /**
     * The crop block is handed over as a supplier and read on each call, so the block need not
     * exist when the item is built.
     */
    public static final DeferredItem<StakeCropSeedItem> TOMATO_SEEDS = ITEMS.register("tomato_seeds",
            () -> new StakeCropSeedItem(new Item.Properties(),
                    () -> RusticFarmBlocks.TOMATO_CROP.get()));
    public static final DeferredItem<StakeCropSeedItem> CHILI_PEPPER_SEEDS = ITEMS.register("chili_pepper_seeds",
            () -> new StakeCropSeedItem(new Item.Properties(),
                    () -> RusticFarmBlocks.CHILI_CROP.get()));

    /**
     * The effect is a supplier, so a new instance is made for each use; levitation lasts 400 ticks
     * (20 seconds) with chance 1.0, so it applies on every bite. The second argument is the herb
     * block, read lazily like the seed crops.
     */
    public static final DeferredItem<ItemHerbEdible> CLOUDSBLUFF = ITEMS.register("cloudsbluff",
            () -> new ItemHerbEdible(
                    new Item.Properties().food(new FoodProperties.Builder()
                            .nutrition(2).saturationModifier(0.2f).alwaysEdible()
                            .effect(() -> new MobEffectInstance(MobEffects.LEVITATION, 400), 1.0f).build()),
                    () -> RusticFarmBlocks.CLOUDSBLUFF.get()));
    public static final DeferredItem<ItemHerbEdible> CORE_ROOT = ITEMS.register("core_root",
            () -> new ItemHerbEdible(food(2, 0.3f), () -> RusticFarmBlocks.CORE_ROOT.get()));
    public static final DeferredItem<ItemHerbEdible> GINSENG = ITEMS.register("ginseng",
            () -> new ItemHerbEdible(food(2, 0.3f), () -> RusticFarmBlocks.GINSENG.get()));
    public static final DeferredItem<ItemHerbEdible> MARSH_MALLOW = ITEMS.register("marsh_mallow",
            () -> new ItemHerbEdible(food(3, 0.3f), () -> RusticFarmBlocks.MARSH_MALLOW.get()));

    /**
     * fast() halves the eating time.
     */
    public static final DeferredItem<Item> GRAPES = ITEMS.registerItem("grapes", Item::new,
            new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(3).saturationModifier(0.3f).fast().build()));
    public static final DeferredItem<Item> WILDBERRIES = ITEMS.registerItem("wildberries", Item::new,
            new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(2).saturationModifier(0.5f).fast().build()));

    /**
     * Nausea (CONFUSION) for 200 ticks at amplifier 1, which is level II, with a 95 percent chance
     * per bite.
     */
    public static final DeferredItem<ItemOlives> OLIVES = ITEMS.register("olives",
            () -> new ItemOlives(new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(1).saturationModifier(0.4f).effect(
                            () -> new MobEffectInstance(MobEffects.CONFUSION, 200, 1), 0.95f)
                    .build())));
    public static final DeferredItem<ItemIronberries> IRONBERRIES = ITEMS.register("ironberries",
            () -> new ItemIronberries(new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(2).saturationModifier(0.4f).alwaysEdible().fast().build())));

    /**
     * All buckets go through the bucket helper, so each holds one fluid and stacks to 1.
     */
    public static final DeferredItem<BucketItem> OLIVE_OIL_BUCKET = bucket("olive_oil_bucket", RusticFluids.OLIVE_OIL);
    public static final DeferredItem<BucketItem> IRONBERRY_JUICE_BUCKET = bucket("ironberry_juice_bucket", RusticFluids.IRONBERRY_JUICE);
    public static final DeferredItem<BucketItem> WILDBERRY_JUICE_BUCKET = bucket("wildberry_juice_bucket", RusticFluids.WILDBERRY_JUICE);
    public static final DeferredItem<BucketItem> GRAPE_JUICE_BUCKET = bucket("grape_juice_bucket", RusticFluids.GRAPE_JUICE);
    public static final DeferredItem<BucketItem> APPLE_JUICE_BUCKET = bucket("apple_juice_bucket", RusticFluids.APPLE_JUICE);
    public static final DeferredItem<BucketItem> ALE_WORT_BUCKET = bucket("ale_wort_bucket", RusticFluids.ALE_WORT);

    public static final DeferredItem<BucketItem> HONEY_BUCKET = bucket("honey_bucket", RusticFluids.HONEY);
    public static final DeferredItem<BucketItem> GOLDEN_APPLE_JUICE_BUCKET = bucket("golden_apple_juice_bucket", RusticFluids.GOLDEN_APPLE_JUICE);
    public static final DeferredItem<BucketItem> VANTA_OIL_BUCKET = bucket("vanta_oil_bucket", RusticFluids.VANTA_OIL);

    /**
     * Gets its fluid handler capability in registerCapabilities.
     */
    public static final DeferredItem<ItemFluidBottle> FLUID_BOTTLE = ITEMS.register("fluid_bottle",
            () -> new ItemFluidBottle(new Item.Properties()));
    public static final DeferredItem<ItemElixir> ELIXIR = ITEMS.register("elixir",
            () -> new ItemElixir(new Item.Properties()));

    /**
     * Plain items with default properties, built by plainItem.
     */
    public static final DeferredItem<Item> HONEYCOMB = plainItem("honeycomb");
    public static final DeferredItem<Item> BEESWAX = plainItem("beeswax");
    public static final DeferredItem<Item> BEE = plainItem("bee");
    public static final DeferredItem<Item> TALLOW = plainItem("tallow");
    public static final DeferredItem<Item> IRON_DUST_TINY = plainItem("dust_tiny_iron");
    public static final DeferredItem<Item> GOLD_DUST = plainItem("dust_gold");

    /**
     * A plain BlockItem for the apple seeds crop holder, so using it places that crop block.
     */
    public static final DeferredItem<BlockItem> APPLE_SEEDS = ITEMS.registerSimpleBlockItem("apple_seeds",
            RusticFarmBlocks.APPLE_SEEDS_CROP);
    public static final DeferredItem<Item> GRAPE_SEEDS = plainItem("grape_seeds");

    static {
        // Blocks from RusticBlocks go through blockItemFor so doors get a two-high item; b.get()
        // sits inside the supplier, so the block only has to exist once items are built. Each item
        // takes its block's path as its own name.
        for (DeferredHolder<Block, ? extends Block> b : RusticBlocks.entries())
            ITEMS.register(b.getId().getPath(), () -> blockItemFor(b.get()));
        // Machine, farm and fluid blocks all get plain block items of the same name.
        for (DeferredHolder<Block, ? extends Block> b : RusticMachineBlocks.entries())
            ITEMS.registerSimpleBlockItem(b.getId().getPath(), b);
        for (DeferredHolder<Block, ? extends Block> b : RusticFarmBlocks.blockItemEntries())
            ITEMS.registerSimpleBlockItem(b.getId().getPath(), b);
        for (DeferredHolder<Block, ? extends Block> b : RusticFluidBlocks.entries())
            ITEMS.registerSimpleBlockItem(b.getId().getPath(), b);
    }

    /**
     * For foods with no effects or flags; for CORE_ROOT, food(2, 0.3f) yields 2 hunger and 1.2
     * saturation.
     */
    private static Item.Properties food(int nutrition, float saturationModifier) {
        return new Item.Properties()
                .food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build());
    }

    private static DeferredItem<Item> plainItem(String path) {
        return ITEMS.register(path, () -> new Item(new Item.Properties()));
    }

    /**
     * fluid.value() runs inside the supplier, so the fluid is looked up only when the bucket is
     * built.
     */
    private static DeferredItem<BucketItem> bucket(String path, DeferredHolder<Fluid, ? extends Fluid> fluid) {
        return ITEMS.register(path,
                () -> new BucketItem(fluid.value(), new Item.Properties().stacksTo(1)));
    }

    /**
     * Must be called with the mod event bus during setup; until then no item field can resolve.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    private static BlockItem blockItemFor(Block block) {
        // A door spans two blocks, and DoubleHighBlockItem places the upper half along with the
        // lower.
        if (block instanceof DoorBlock door)
            return new DoubleHighBlockItem(door, new Item.Properties());
        return new BlockItem(block, new Item.Properties());
    }

    /**
     * Each capability query wraps the queried stack in a new BottleHandler; FLUID_BOTTLE.get()
     * resolves here because the item registry is filled before this event fires.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(Capabilities.FluidHandler.ITEM,
                (stack, ctx) -> new ItemFluidBottle.BottleHandler(stack), FLUID_BOTTLE.get());
    }

    /**
     * Only static members; never instantiated.
     */
    private RusticItems() {
    }
}
