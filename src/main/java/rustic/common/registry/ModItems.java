/*
 * Declares the mod's items in one Forge DeferredRegister under the "rustic" namespace: plain
 * ingredients, foods built with FoodProperties, seeds tied to crop blocks, herb foods, a book, and
 * a BlockItem for many ModBlocks entries. Each static field calls one of three helpers while the
 * class initializes. The helpers only queue a name and a Supplier, and the supplier runs later,
 * when Forge fires the item registry event, to build the object the RegistryObject then resolves
 * to. Because of that delay, suppliers may call get() on block RegistryObjects, since Forge
 * registers blocks before items. Nothing is actually registered until ITEMS is attached to a mod
 * event bus.
 */
package rustic.common.registry;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rustic.common.items.ChiliPepperItem;
import rustic.common.items.ElixirItem;
import rustic.common.items.FluidBottleItem;
import rustic.common.items.GhostPepperItem;
import rustic.common.items.HerbEdibleItem;
import rustic.common.items.IronberriesItem;
import rustic.common.items.RusticBookItem;
import rustic.common.items.StakeCropSeedItem;
import rustic.common.items.TomatoItem;

/**
 * Holds only static state, so loading the class runs every field initializer from top to bottom,
 * and that run is what queues the entries.
 */
public class ModItems {
    /**
     * This must stay the first static field. Java initializes static fields in source order and
     * every later initializer calls ITEMS.register, so if it were declared further down it would
     * still be null at those calls and class loading would fail with a NullPointerException. The
     * string "rustic" becomes the namespace of every id, for example "rustic:bee".
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rustic");

    // crafting materials
    public static final RegistryObject<Item> BEE = register("bee",
            () -> new Item(new Item.Properties()));
    /**
     * Plain entries like this use default properties. Each supplier builds a new Item instance
     * when Forge invokes it.
     */
    public static final RegistryObject<Item> HONEYCOMB_RUSTIC = register("honeycomb_rustic",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BEESWAX = register("beeswax",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TALLOW = register("tallow",
            () -> new Item(new Item.Properties()));
    /**
     * The registry name deliberately differs from the field name: IRON_DUST_TINY is registered as
     * "dust_tiny_iron" and GOLD_DUST as "dust_gold". Lookups, models and recipes go by these
     * strings, not by the Java field names.
     */
    public static final RegistryObject<Item> IRON_DUST_TINY = register("dust_tiny_iron",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLD_DUST = register("dust_gold",
            () -> new Item(new Item.Properties()));
    /**
     * The field keeps the subclass type because register infers T from the supplier, so
     * ELIXIR.get() returns an ElixirItem without a cast. FLUID_BOTTLE below works the same way and
     * passes the same value, 16, to m_41487_.
     */
    public static final RegistryObject<ElixirItem> ELIXIR = register("elixir",
            () -> new ElixirItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<FluidBottleItem> FLUID_BOTTLE = register("fluid_bottle",
            () -> new FluidBottleItem(new Item.Properties().m_41487_(16)));

    // food
    public static final RegistryObject<Item> OLIVES = register("olives",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(1).m_38758_(0.4f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 1), 0.95f)
                            .m_38767_())));
    /**
     * This field is declared as RegistryObject<Item> although the supplier builds an
     * IronberriesItem, so T is inferred as Item and get() returns Item. Code that needs
     * IronberriesItem members must cast. CHILI_PEPPER and GHOST_PEPPER follow the same pattern.
     */
    public static final RegistryObject<Item> IRONBERRIES = register("ironberries",
            () -> new IronberriesItem(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(2).m_38758_(0.4f).m_38765_().m_38767_())));
    public static final RegistryObject<Item> WILDBERRIES = register("wildberries",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(2).m_38758_(0.5f).m_38767_())));
    public static final RegistryObject<Item> GRAPES = register("grapes",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38767_())));
    /**
     * Unlike the peppers below, TOMATO is declared with its own subclass, so callers get a
     * TomatoItem straight from get().
     */
    public static final RegistryObject<TomatoItem> TOMATO = register("tomato",
            () -> new TomatoItem(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f).m_38767_())));
    /**
     * The food effect is given as a supplier, so each serving gets a fresh MobEffectInstance
     * instead of one shared object. The chance is 1.0f and the duration is 400 ticks, which is 20
     * seconds at 20 ticks per second. The two-argument constructor leaves the amplifier at 0.
     * OLIVES above instead pass amplifier 1 with a 0.95f chance and 200 ticks.
     */
    public static final RegistryObject<Item> CHILI_PEPPER = register("chili_pepper",
            () -> new ChiliPepperItem(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(3).m_38758_(0.4f).m_38765_()
                            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 400), 1.0f).m_38767_())));
    /**
     * GHOST_PEPPER's FoodProperties carry no effect entry, unlike CHILI_PEPPER's, so eating it
     * adds no effect through the food properties.
     */
    public static final RegistryObject<Item> GHOST_PEPPER = register("ghost_pepper",
            () -> new GhostPepperItem(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(4).m_38758_(0.7f).m_38765_().m_38767_())));
    public static final RegistryObject<Item> CORN = register("corn",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(4).m_38758_(0.6f).m_38767_())));
    public static final RegistryObject<Item> CUCUMBER = register("cucumber",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(3).m_38758_(0.4f).m_38767_())));
    public static final RegistryObject<Item> ONION = register("onion",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_())));
    public static final RegistryObject<Item> GARLIC = register("garlic",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_())));
    public static final RegistryObject<Item> AGAVE = register("agave",
            () -> new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder().m_38760_(1).m_38758_(0.2f).m_38767_())));
    /**
     * BARLEY gets no FoodProperties, so it is a plain ingredient even though it sits among the
     * foods.
     */
    public static final RegistryObject<Item> BARLEY = register("barley",
            () -> new Item(new Item.Properties()));

    // seeds
    public static final RegistryObject<StakeCropSeedItem> TOMATO_SEEDS = register("tomato_seeds",
            () -> new StakeCropSeedItem(ModBlocks.TOMATO_CROP, new Item.Properties()));
    /**
     * StakeCropSeedItem receives the block RegistryObject itself rather than a Block, so it can
     * resolve the block whenever it needs it. The ItemNameBlockItem entries below need a Block
     * instance, so their suppliers call get(). That works only because the call happens inside the
     * lambda, after blocks are registered. Calling get() directly in a field initializer would
     * throw, because the object is not yet populated then.
     */
    public static final RegistryObject<StakeCropSeedItem> CHILI_PEPPER_SEEDS = register("chili_pepper_seeds",
            () -> new StakeCropSeedItem(ModBlocks.CHILI_CROP, new Item.Properties()));
    public static final RegistryObject<StakeCropSeedItem> CORN_SEEDS = register("corn_seeds",
            () -> new StakeCropSeedItem(ModBlocks.CORN_CROP, new Item.Properties()));
    /**
     * ItemNameBlockItem reports the item's own description id, so "cucumber_seeds" is named after
     * the item rather than after the crop block, which a plain BlockItem would use.
     */
    public static final RegistryObject<Item> CUCUMBER_SEEDS = register("cucumber_seeds",
            () -> new ItemNameBlockItem(ModBlocks.CUCUMBER_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> AGAVE_SEEDS = register("agave_seeds",
            () -> new ItemNameBlockItem(ModBlocks.AGAVE_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> BARLEY_SEEDS = register("barley_seeds",
            () -> new ItemNameBlockItem(ModBlocks.BARLEY_CROP.get(), new Item.Properties()));

    // herb edibles
    public static final RegistryObject<HerbEdibleItem> HERB_BASIL = registerHerb("basil",
            ModBlocks.HERB_BASIL, MobEffects.f_19605_, 200);
    /**
     * Each herb call supplies a short name, the herb's block, an effect and a duration in ticks.
     * registerHerb adds the "herb_" prefix, so "mint" is registered as "herb_mint". Basil and aloe
     * share the same effect constant but last 200 and 400 ticks respectively.
     */
    public static final RegistryObject<HerbEdibleItem> HERB_MINT = registerHerb("mint",
            ModBlocks.HERB_MINT, MobEffects.f_19596_, 400);
    public static final RegistryObject<HerbEdibleItem> HERB_THYME = registerHerb("thyme",
            ModBlocks.HERB_THYME, MobEffects.f_19606_, 300);
    public static final RegistryObject<HerbEdibleItem> HERB_SAGE = registerHerb("sage",
            ModBlocks.HERB_SAGE, MobEffects.f_19617_, 400);
    public static final RegistryObject<HerbEdibleItem> HERB_ROSEMARY = registerHerb("rosemary",
            ModBlocks.HERB_ROSEMARY, MobEffects.f_19598_, 400);
    /**
     * At 600 ticks, which is 30 seconds, lavender has the longest duration of the herbs.
     */
    public static final RegistryObject<HerbEdibleItem> HERB_LAVENDER = registerHerb("lavender",
            ModBlocks.HERB_LAVENDER, MobEffects.f_19611_, 600);
    public static final RegistryObject<HerbEdibleItem> HERB_CHAMOMILE = registerHerb("chamomile",
            ModBlocks.HERB_CHAMOMILE, MobEffects.f_19616_, 400);
    public static final RegistryObject<HerbEdibleItem> HERB_ALOE = registerHerb("aloe",
            ModBlocks.HERB_ALOE, MobEffects.f_19605_, 400);

    // book
    public static final RegistryObject<RusticBookItem> RUSTIC_BOOK = register("rustic_book",
            () -> new RusticBookItem(new Item.Properties().m_41487_(1)));

    // =========================================================================
    //  BLOCK ITEMS
    // =========================================================================

    // stone
    public static final RegistryObject<BlockItem> SLATE_ITEM = blockItem(ModBlocks.SLATE);
    /**
     * Each blockItem call derives its name from the block's id, so the item and block always share
     * a registry path and no separate name argument exists. Renaming a block therefore renames its
     * item too.
     */
    public static final RegistryObject<BlockItem> SLATE_ROOF_ITEM = blockItem(ModBlocks.SLATE_ROOF);
    public static final RegistryObject<BlockItem> SLATE_TILE_ITEM = blockItem(ModBlocks.SLATE_TILE);
    public static final RegistryObject<BlockItem> SLATE_BRICK_ITEM = blockItem(ModBlocks.SLATE_BRICK);
    public static final RegistryObject<BlockItem> SLATE_CHISELED_ITEM = blockItem(ModBlocks.SLATE_CHISELED);
    public static final RegistryObject<BlockItem> SLATE_ROOF_SLAB_ITEM = blockItem(ModBlocks.SLATE_ROOF_SLAB);
    public static final RegistryObject<BlockItem> SLATE_ROOF_STAIRS_ITEM = blockItem(ModBlocks.SLATE_ROOF_STAIRS);
    public static final RegistryObject<BlockItem> SLATE_BRICK_SLAB_ITEM = blockItem(ModBlocks.SLATE_BRICK_SLAB);
    public static final RegistryObject<BlockItem> SLATE_BRICK_STAIRS_ITEM = blockItem(ModBlocks.SLATE_BRICK_STAIRS);
    public static final RegistryObject<BlockItem> STONE_PILLAR_ITEM = blockItem(ModBlocks.STONE_PILLAR);
    public static final RegistryObject<BlockItem> ANDESITE_PILLAR_ITEM = blockItem(ModBlocks.ANDESITE_PILLAR);
    public static final RegistryObject<BlockItem> DIORITE_PILLAR_ITEM = blockItem(ModBlocks.DIORITE_PILLAR);
    public static final RegistryObject<BlockItem> GRANITE_PILLAR_ITEM = blockItem(ModBlocks.GRANITE_PILLAR);
    public static final RegistryObject<BlockItem> SLATE_PILLAR_ITEM = blockItem(ModBlocks.SLATE_PILLAR);

    // walls and ceilings
    public static final RegistryObject<BlockItem> CLAY_WALL_ITEM = blockItem(ModBlocks.CLAY_WALL);
    /**
     * blockItem always builds a plain BlockItem with default properties, so every entry in these
     * sections behaves like a standard block item. Any block that needs a custom item class has to
     * go through register instead, as the seeds do.
     */
    public static final RegistryObject<BlockItem> CLAY_WALL_CROSS_ITEM = blockItem(ModBlocks.CLAY_WALL_CROSS);
    public static final RegistryObject<BlockItem> CLAY_WALL_DIAG_ITEM = blockItem(ModBlocks.CLAY_WALL_DIAG);
    public static final RegistryObject<BlockItem> CHAIN_LINK_ITEM = blockItem(ModBlocks.CHAIN_LINK);

    // lighting: iron
    public static final RegistryObject<BlockItem> CANDLE_WHITE_ITEM = blockItem(ModBlocks.CANDLE_WHITE);
    public static final RegistryObject<BlockItem> CANDLE_BROWN_ITEM = blockItem(ModBlocks.CANDLE_BROWN);
    public static final RegistryObject<BlockItem> CANDLE_DOUBLE_ITEM = blockItem(ModBlocks.CANDLE_DOUBLE);
    public static final RegistryObject<BlockItem> CANDLE_LEVER_ITEM = blockItem(ModBlocks.CANDLE_LEVER);
    public static final RegistryObject<BlockItem> CHANDELIER_ITEM = blockItem(ModBlocks.CHANDELIER);
    public static final RegistryObject<BlockItem> IRON_TORCH_ITEM = blockItem(ModBlocks.IRON_TORCH);

    // lighting: gold
    public static final RegistryObject<BlockItem> CHAIN_GOLD_ITEM = blockItem(ModBlocks.CHAIN_GOLD);
    /**
     * Reading a ModBlocks field here triggers ModBlocks' static initialization if it has not
     * already run. blockItem then calls getId() on that value immediately, so a null entry would
     * fail while this class is loading, not later at registration.
     */
    public static final RegistryObject<BlockItem> CANDLE_GOLD_ITEM = blockItem(ModBlocks.CANDLE_GOLD);
    public static final RegistryObject<BlockItem> CANDLE_DOUBLE_GOLD_ITEM = blockItem(ModBlocks.CANDLE_DOUBLE_GOLD);
    public static final RegistryObject<BlockItem> CANDLE_LEVER_GOLD_ITEM = blockItem(ModBlocks.CANDLE_LEVER_GOLD);
    public static final RegistryObject<BlockItem> CHANDELIER_GOLD_ITEM = blockItem(ModBlocks.CHANDELIER_GOLD);

    // lighting: silver
    public static final RegistryObject<BlockItem> CHAIN_SILVER_ITEM = blockItem(ModBlocks.CHAIN_SILVER);
    public static final RegistryObject<BlockItem> CANDLE_SILVER_ITEM = blockItem(ModBlocks.CANDLE_SILVER);
    public static final RegistryObject<BlockItem> CANDLE_DOUBLE_SILVER_ITEM = blockItem(ModBlocks.CANDLE_DOUBLE_SILVER);
    public static final RegistryObject<BlockItem> CANDLE_LEVER_SILVER_ITEM = blockItem(ModBlocks.CANDLE_LEVER_SILVER);
    public static final RegistryObject<BlockItem> CHANDELIER_SILVER_ITEM = blockItem(ModBlocks.CHANDELIER_SILVER);

    // lighting: lanterns
    public static final RegistryObject<BlockItem> LANTERN_ITEM = blockItem(ModBlocks.LANTERN);
    public static final RegistryObject<BlockItem> LANTERN_GOLD_ITEM = blockItem(ModBlocks.LANTERN_GOLD);
    public static final RegistryObject<BlockItem> LANTERN_SILVER_ITEM = blockItem(ModBlocks.LANTERN_SILVER);
    public static final RegistryObject<BlockItem> LANTERN_WOOD_ITEM = blockItem(ModBlocks.LANTERN_WOOD);

    // lattice / structural misc
    public static final RegistryObject<BlockItem> LATTICE_ITEM = blockItem(ModBlocks.LATTICE);

    // wooden structures
    public static final RegistryObject<BlockItem> BEEHIVE_ITEM = blockItem(ModBlocks.BEEHIVE);
    public static final RegistryObject<BlockItem> APIARY_ITEM = blockItem(ModBlocks.APIARY);

    // chairs
    public static final RegistryObject<BlockItem> CHAIR_OAK_ITEM = blockItem(ModBlocks.CHAIR_OAK);
    public static final RegistryObject<BlockItem> CHAIR_DARK_OAK_ITEM = blockItem(ModBlocks.CHAIR_DARK_OAK);
    public static final RegistryObject<BlockItem> CHAIR_BIRCH_ITEM = blockItem(ModBlocks.CHAIR_BIRCH);
    public static final RegistryObject<BlockItem> CHAIR_SPRUCE_ITEM = blockItem(ModBlocks.CHAIR_SPRUCE);
    public static final RegistryObject<BlockItem> CHAIR_ACACIA_ITEM = blockItem(ModBlocks.CHAIR_ACACIA);
    public static final RegistryObject<BlockItem> CHAIR_JUNGLE_ITEM = blockItem(ModBlocks.CHAIR_JUNGLE);
    public static final RegistryObject<BlockItem> CHAIR_OLIVE_ITEM = blockItem(ModBlocks.CHAIR_OLIVE);
    /**
     * The chair and table lists both pair each wood type with one block item. A new wood type
     * needs its own blockItem line here, because nothing generates these entries in a loop.
     */
    public static final RegistryObject<BlockItem> CHAIR_IRONWOOD_ITEM = blockItem(ModBlocks.CHAIR_IRONWOOD);

    // tables
    public static final RegistryObject<BlockItem> TABLE_OAK_ITEM = blockItem(ModBlocks.TABLE_OAK);
    public static final RegistryObject<BlockItem> TABLE_DARK_OAK_ITEM = blockItem(ModBlocks.TABLE_DARK_OAK);
    public static final RegistryObject<BlockItem> TABLE_BIRCH_ITEM = blockItem(ModBlocks.TABLE_BIRCH);
    public static final RegistryObject<BlockItem> TABLE_SPRUCE_ITEM = blockItem(ModBlocks.TABLE_SPRUCE);
    public static final RegistryObject<BlockItem> TABLE_ACACIA_ITEM = blockItem(ModBlocks.TABLE_ACACIA);
    public static final RegistryObject<BlockItem> TABLE_JUNGLE_ITEM = blockItem(ModBlocks.TABLE_JUNGLE);
    public static final RegistryObject<BlockItem> TABLE_OLIVE_ITEM = blockItem(ModBlocks.TABLE_OLIVE);
    public static final RegistryObject<BlockItem> TABLE_IRONWOOD_ITEM = blockItem(ModBlocks.TABLE_IRONWOOD);

    // pottery and wooden containers
    public static final RegistryObject<BlockItem> VASE_ITEM = blockItem(ModBlocks.VASE);
    public static final RegistryObject<BlockItem> BARREL_ITEM = blockItem(ModBlocks.BARREL);
    public static final RegistryObject<BlockItem> GARGOYLE_ITEM = blockItem(ModBlocks.GARGOYLE);
    public static final RegistryObject<BlockItem> CABINET_ITEM = blockItem(ModBlocks.CABINET);
    public static final RegistryObject<BlockItem> LIQUID_BARREL_ITEM = blockItem(ModBlocks.LIQUID_BARREL);

    // tree logs
    public static final RegistryObject<BlockItem> OLIVE_LOG_ITEM = blockItem(ModBlocks.OLIVE_LOG);
    public static final RegistryObject<BlockItem> IRONWOOD_LOG_ITEM = blockItem(ModBlocks.IRONWOOD_LOG);

    // wood (planks, leaves, saplings, slabs, stairs, fences, fence gates, doors)
    public static final RegistryObject<BlockItem> OLIVE_PLANKS_ITEM = blockItem(ModBlocks.OLIVE_PLANKS);
    public static final RegistryObject<BlockItem> IRONWOOD_PLANKS_ITEM = blockItem(ModBlocks.IRONWOOD_PLANKS);
    public static final RegistryObject<BlockItem> OLIVE_LEAVES_ITEM = blockItem(ModBlocks.OLIVE_LEAVES);
    public static final RegistryObject<BlockItem> IRONWOOD_LEAVES_ITEM = blockItem(ModBlocks.IRONWOOD_LEAVES);
    public static final RegistryObject<BlockItem> OLIVE_SAPLING_ITEM = blockItem(ModBlocks.OLIVE_SAPLING);
    public static final RegistryObject<BlockItem> IRONWOOD_SAPLING_ITEM = blockItem(ModBlocks.IRONWOOD_SAPLING);
    public static final RegistryObject<BlockItem> OLIVE_SLAB_ITEM = blockItem(ModBlocks.OLIVE_SLAB);
    public static final RegistryObject<BlockItem> IRONWOOD_SLAB_ITEM = blockItem(ModBlocks.IRONWOOD_SLAB);
    public static final RegistryObject<BlockItem> OLIVE_STAIRS_ITEM = blockItem(ModBlocks.OLIVE_STAIRS);
    public static final RegistryObject<BlockItem> IRONWOOD_STAIRS_ITEM = blockItem(ModBlocks.IRONWOOD_STAIRS);
    public static final RegistryObject<BlockItem> OLIVE_FENCE_ITEM = blockItem(ModBlocks.OLIVE_FENCE);
    public static final RegistryObject<BlockItem> IRONWOOD_FENCE_ITEM = blockItem(ModBlocks.IRONWOOD_FENCE);
    public static final RegistryObject<BlockItem> OLIVE_FENCE_GATE_ITEM = blockItem(ModBlocks.OLIVE_FENCE_GATE);
    public static final RegistryObject<BlockItem> IRONWOOD_FENCE_GATE_ITEM = blockItem(ModBlocks.IRONWOOD_FENCE_GATE);
    public static final RegistryObject<BlockItem> DOOR_OLIVE_ITEM = blockItem(ModBlocks.DOOR_OLIVE);
    public static final RegistryObject<BlockItem> DOOR_IRONWOOD_ITEM = blockItem(ModBlocks.DOOR_IRONWOOD);

    // painted planks (16 colors)
    public static final RegistryObject<BlockItem> PAINTED_WOOD_WHITE_ITEM = blockItem(ModBlocks.PAINTED_WOOD_WHITE);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_ORANGE_ITEM = blockItem(ModBlocks.PAINTED_WOOD_ORANGE);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_MAGENTA_ITEM = blockItem(ModBlocks.PAINTED_WOOD_MAGENTA);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_LIGHT_BLUE_ITEM = blockItem(ModBlocks.PAINTED_WOOD_LIGHT_BLUE);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_YELLOW_ITEM = blockItem(ModBlocks.PAINTED_WOOD_YELLOW);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_LIME_ITEM = blockItem(ModBlocks.PAINTED_WOOD_LIME);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_PINK_ITEM = blockItem(ModBlocks.PAINTED_WOOD_PINK);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_GRAY_ITEM = blockItem(ModBlocks.PAINTED_WOOD_GRAY);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_SILVER_ITEM = blockItem(ModBlocks.PAINTED_WOOD_SILVER);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_CYAN_ITEM = blockItem(ModBlocks.PAINTED_WOOD_CYAN);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_PURPLE_ITEM = blockItem(ModBlocks.PAINTED_WOOD_PURPLE);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_BLUE_ITEM = blockItem(ModBlocks.PAINTED_WOOD_BLUE);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_BROWN_ITEM = blockItem(ModBlocks.PAINTED_WOOD_BROWN);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_GREEN_ITEM = blockItem(ModBlocks.PAINTED_WOOD_GREEN);
    public static final RegistryObject<BlockItem> PAINTED_WOOD_RED_ITEM = blockItem(ModBlocks.PAINTED_WOOD_RED);
    /**
     * PAINTED_WOOD entries map one-to-one to ModBlocks fields of the same colour. Each gets its
     * item name from that block's id, so the colour word in the path comes from ModBlocks.
     */
    public static final RegistryObject<BlockItem> PAINTED_WOOD_BLACK_ITEM = blockItem(ModBlocks.PAINTED_WOOD_BLACK);

    // farmland and functional blocks
    public static final RegistryObject<BlockItem> FERTILE_SOIL_ITEM = blockItem(ModBlocks.FERTILE_SOIL);
    public static final RegistryObject<BlockItem> CRUSHING_TUB_ITEM = blockItem(ModBlocks.CRUSHING_TUB);
    public static final RegistryObject<BlockItem> EVAPORATING_BASIN_ITEM = blockItem(ModBlocks.EVAPORATING_BASIN);
    public static final RegistryObject<BlockItem> CONDENSER_ITEM = blockItem(ModBlocks.CONDENSER);
    public static final RegistryObject<BlockItem> RETORT_ITEM = blockItem(ModBlocks.RETORT);
    public static final RegistryObject<BlockItem> CONDENSER_ADVANCED_ITEM = blockItem(ModBlocks.CONDENSER_ADVANCED);
    public static final RegistryObject<BlockItem> RETORT_ADVANCED_ITEM = blockItem(ModBlocks.RETORT_ADVANCED);
    public static final RegistryObject<BlockItem> BREWING_BARREL_ITEM = blockItem(ModBlocks.BREWING_BARREL);

    // crops and misc
    public static final RegistryObject<BlockItem> CROP_STAKE_ITEM = blockItem(ModBlocks.CROP_STAKE);
    public static final RegistryObject<BlockItem> ROPE_ITEM = blockItem(ModBlocks.ROPE);
    public static final RegistryObject<BlockItem> APPLE_SAPLING_ITEM = blockItem(ModBlocks.APPLE_TREE_SAPLING);
    /**
     * APPLE_SEEDS_ITEM is a plain BlockItem, unlike the seed entries above that use
     * StakeCropSeedItem or ItemNameBlockItem, so its display name comes from the block's
     * description id.
     */
    public static final RegistryObject<BlockItem> APPLE_SEEDS_ITEM = blockItem(ModBlocks.APPLE_SEEDS);
    public static final RegistryObject<BlockItem> WILDBERRY_BUSH_ITEM = blockItem(ModBlocks.WILDBERRY_BUSH);
    public static final RegistryObject<BlockItem> IRONBERRY_BUSH_ITEM = blockItem(ModBlocks.IRONBERRY_BUSH);

    /**
     * Thin wrapper that returns ITEMS.register's RegistryObject unchanged. T follows the supplier
     * or the declared field type, which is why some fields keep their subclass and others widen to
     * Item. The name is only the path, since the namespace comes from ITEMS. DeferredRegister
     * rejects a duplicate name, which would make class loading fail.
     */
    private static <T extends Item> RegistryObject<T> register(String name, Supplier<T> item) {
        return ITEMS.register(name, item);
    }

    // Registers a plain BlockItem under the block's own registry path
    private static <T extends Block> RegistryObject<BlockItem> blockItem(RegistryObject<T> block) {
        // getId() can be called now because a RegistryObject knows its id from the moment it is
        // created. block.get() has to stay inside the supplier because the Block instance exists
        // only once block registration has run. Each supplier call builds a new BlockItem around
        // that block.
        return ITEMS.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The block is taken as a RegistryObject rather than a Block, so HerbEdibleItem can resolve it
     * after registration. The effect and duration are plain values that the supplier lambda
     * captures.
     */
    private static RegistryObject<HerbEdibleItem> registerHerb(String name,
            RegistryObject<? extends Block> block,
            MobEffect effect, int duration) {
        // The same effect and duration go both to the HerbEdibleItem constructor and to the food
        // effect, which has a 1.0f chance. For example, "mint" becomes item "herb_mint" with
        // MobEffects.f_19596_ for 400 ticks. Every herb shares the builder values 1 and 0.2f and
        // the m_38765_ call, so only the effect and duration differ between herbs. The inner
        // supplier creates a new MobEffectInstance on each use.
        return register("herb_" + name, () -> new HerbEdibleItem(block, effect, duration,
                new Item.Properties().m_41489_(new FoodProperties.Builder()
                        .m_38760_(1).m_38758_(0.2f).m_38765_()
                        .effect(() -> new MobEffectInstance(effect, duration), 1.0f)
                        .m_38767_())));
    }
}
