/*
 * Declares the mod's blocks as lazily built registry entries under the "rustic" namespace, all
 * gathered in one DeferredRegister. Each public field holds a RegistryObject handle. The handle's
 * supplier builds the block only when the register handles the block registration event, so no
 * block exists before then. Families of near-identical blocks go through small helpers that vary
 * only the registry id. Several entries copy another entry's built block through get(), so they
 * rely on entries being built in the order they are registered here.
 */
package rustic.common.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rustic.common.blocks.ApiaryBlock;
import rustic.common.blocks.AppleLeavesBlock;
import rustic.common.blocks.AppleSeedsBlock;
import rustic.common.blocks.AppleTreeGrower;
import rustic.common.blocks.BarrelRusticBlock;
import rustic.common.blocks.BeehiveRusticBlock;
import rustic.common.blocks.BerryBushBlock;
import rustic.common.blocks.BrewingBarrelBlock;
import rustic.common.blocks.CabinetBlock;
import rustic.common.blocks.CandleDoubleBlock;
import rustic.common.blocks.CandleLeverBlock;
import rustic.common.blocks.ChainLinkBlock;
import rustic.common.blocks.ChairBlock;
import rustic.common.blocks.ChandelierBlock;
import rustic.common.blocks.ClayWallDiagBlock;
import rustic.common.blocks.CondenserAdvancedBlock;
import rustic.common.blocks.CondenserBlock;
import rustic.common.blocks.CropStakeBlock;
import rustic.common.blocks.CrushingTubBlock;
import rustic.common.blocks.EvaporatingBasinBlock;
import rustic.common.blocks.FertileSoilBlock;
import rustic.common.blocks.GargoyleBlock;
import rustic.common.blocks.GrapeVineBlock;
import rustic.common.blocks.HerbBlock;
import rustic.common.blocks.IronTorchBlock;
import rustic.common.blocks.IronwoodTreeGrower;
import rustic.common.blocks.LatticeBlock;
import rustic.common.blocks.LiquidBarrelBlock;
import rustic.common.blocks.OliveTreeGrower;
import rustic.common.blocks.PillarBlock;
import rustic.common.blocks.RetortBlock;
import rustic.common.blocks.RopeBlock;
import rustic.common.blocks.RusticCandleBlock;
import rustic.common.blocks.RusticCropBlock;
import rustic.common.blocks.RusticLanternBlock;
import rustic.common.blocks.StakeCropBlock;
import rustic.common.blocks.TableBlock;
import rustic.common.blocks.VaseBlock;

/**
 * All state is static. Static fields initialise top to bottom when the class first loads, so the
 * textual order of the declarations below is also the order in which the register() calls happen.
 */
public class ModBlocks {

    /**
     * The "rustic" namespace prefixes every id below, so "slate" becomes rustic:slate. This field
     * must stay above all the other fields. If a field initialiser ran first, register() would
     * read a still-null BLOCKS and throw a NullPointerException while the class loads.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rustic");
    
    /**
     * The five slate building blocks share one identical property chain and differ only by
     * registry id. Each supplier rebuilds the chain, so each block gets its own Properties object
     * rather than sharing one instance.
     */
    public static final RegistryObject<Block> SLATE = register("slate", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> SLATE_ROOF = register("slate_roof", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> SLATE_TILE = register("slate_tile", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> SLATE_BRICK = register("slate_brick", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> SLATE_CHISELED = register("slate_chiseled", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    /**
     * The outer get() runs when this supplier runs, so SLATE_ROOF must already be built. That
     * holds because SLATE_ROOF is registered earlier and entries are built in registration order.
     * The inner lambda delays the m_49966_() lookup until StairBlock calls it.
     */
    public static final RegistryObject<StairBlock> SLATE_ROOF_STAIRS = register("stairs_slate_roof", 
        () -> new StairBlock(() -> SLATE_ROOF.get().m_49966_(), BlockBehaviour.Properties.m_60926_(SLATE_ROOF.get())));
    /**
     * Copies its properties from the built SLATE_ROOF block. Moving this entry above SLATE_ROOF,
     * or removing SLATE_ROOF, makes get() fail during registration.
     */
    public static final RegistryObject<SlabBlock> SLATE_ROOF_SLAB = register("slab_slate_roof", 
        () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(SLATE_ROOF.get())));
    /**
     * Same pattern as the roof stairs, with SLATE_BRICK as the source. SLATE_BRICK must therefore
     * keep its earlier registration.
     */
    public static final RegistryObject<StairBlock> SLATE_BRICK_STAIRS = register("stairs_slate_brick", 
        () -> new StairBlock(() -> SLATE_BRICK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(SLATE_BRICK.get())));
    /**
     * Copies from the built SLATE_BRICK block, so the same ordering rule applies as for the roof
     * slab.
     */
    public static final RegistryObject<SlabBlock> SLATE_BRICK_SLAB = register("slab_slate_brick", 
        () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(SLATE_BRICK.get())));
    /**
     * The stone, andesite, diorite and granite pillars differ only in id and MapColor constant.
     * Each passes 1.5F and 6.0F, where the slate blocks and SLATE_PILLAR pass 2.0F and 6.0F.
     */
    public static final RegistryObject<PillarBlock> STONE_PILLAR = register("stone_pillar", 
        () -> new PillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(1.5F, 6.0F).m_60999_()));
    /**
     * Shares the stone pillar's MapColor constant, so the two differ by id alone.
     */
    public static final RegistryObject<PillarBlock> ANDESITE_PILLAR = register("andesite_pillar", 
        () -> new PillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(1.5F, 6.0F).m_60999_()));
    public static final RegistryObject<PillarBlock> DIORITE_PILLAR = register("diorite_pillar", 
        () -> new PillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283942_).m_60918_(SoundType.f_56742_).m_60913_(1.5F, 6.0F).m_60999_()));
    public static final RegistryObject<PillarBlock> GRANITE_PILLAR = register("granite_pillar", 
        () -> new PillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60918_(SoundType.f_56742_).m_60913_(1.5F, 6.0F).m_60999_()));
    /**
     * SLATE_PILLAR uses the slate values 2.0F and 6.0F rather than the 1.5F of the other pillars,
     * while keeping the same class.
     */
    public static final RegistryObject<PillarBlock> SLATE_PILLAR = register("slate_pillar", 
        () -> new PillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    /**
     * The clay wall variants pass one float to m_60978_ instead of the two-float m_60913_ used by
     * the stone blocks, and their chains have no m_60999_ call. CLAY_WALL and CLAY_WALL_CROSS are
     * both plain Block instances that differ only by id.
     */
    public static final RegistryObject<Block> CLAY_WALL = register("clay_wall", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283744_).m_60918_(SoundType.f_56739_).m_60978_(1.0F)));
    public static final RegistryObject<Block> CLAY_WALL_CROSS = register("clay_wall_cross", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283744_).m_60918_(SoundType.f_56739_).m_60978_(1.0F)));
    /**
     * Same properties as the two plain clay walls; only the class differs.
     */
    public static final RegistryObject<ClayWallDiagBlock> CLAY_WALL_DIAG = register("clay_wall_diag", 
        () -> new ClayWallDiagBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283744_).m_60918_(SoundType.f_56739_).m_60978_(1.0F)));
    
    /**
     * The iron, gold and silver chains all use ChainLinkBlock with one property chain. CHAIN_GOLD
     * differs only in its MapColor constant. CHAIN_SILVER repeats CHAIN_LINK's MapColor, so those
     * two differ by id alone.
     */
    public static final RegistryObject<ChainLinkBlock> CHAIN_LINK = register("chain_link", 
        () -> new ChainLinkBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56728_).m_60913_(5.0F, 6.0F).m_60999_().m_60955_()));
    /**
     * The first constructor argument is a metal name string and the second a DyeColor. The light
     * lambda ignores the state it receives and returns 15 for every state, so no block state
     * property changes the value.
     */
    public static final RegistryObject<RusticCandleBlock> CANDLE_WHITE = register("candle_white", 
        () -> new RusticCandleBlock("iron", DyeColor.WHITE, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * Differs from CANDLE_WHITE only in DyeColor.BROWN and its id. The metal name stays "iron".
     */
    public static final RegistryObject<RusticCandleBlock> CANDLE_BROWN = register("candle_brown", 
        () -> new RusticCandleBlock("iron", DyeColor.BROWN, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * The double candle reuses the white candle's metal name, DyeColor and properties, so only the
     * class and id set it apart.
     */
    public static final RegistryObject<CandleDoubleBlock> CANDLE_DOUBLE = register("candle_double", 
        () -> new CandleDoubleBlock("iron", DyeColor.WHITE, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * The lever candle also copies the white candle's arguments exactly and differs by class and
     * id.
     */
    public static final RegistryObject<CandleLeverBlock> CANDLE_LEVER = register("candle_lever", 
        () -> new CandleLeverBlock("iron", DyeColor.WHITE, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * Chandeliers take only the metal name, with no DyeColor. Unlike the candles, their chain
     * leaves out m_60910_.
     */
    public static final RegistryObject<ChandelierBlock> CHANDELIER = register("chandelier", 
        () -> new ChandelierBlock("iron", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60953_(s -> 15)));
    /**
     * Unlike the other metal lights, this chain sets no MapColor and has no one-float or two-float
     * call. Its light lambda returns 14 for every state rather than 15.
     */
    public static final RegistryObject<IronTorchBlock> IRON_TORCH = register("iron_torch", 
        () -> new IronTorchBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60918_(SoundType.f_56743_).m_60953_(s -> 14).m_60966_()));
    /**
     * The gold set repeats the iron set's classes and chains with the "gold" name, DyeColor.YELLOW
     * and the f_283757_ MapColor in place of f_283906_.
     */
    public static final RegistryObject<ChainLinkBlock> CHAIN_GOLD = register("chain_gold", 
        () -> new ChainLinkBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56728_).m_60913_(5.0F, 6.0F).m_60999_().m_60955_()));
    /**
     * Gold counterpart of CANDLE_WHITE. Candle colour and metal are tied here, so there is a
     * single gold candle.
     */
    public static final RegistryObject<RusticCandleBlock> CANDLE_GOLD = register("candle_gold", 
        () -> new RusticCandleBlock("gold", DyeColor.YELLOW, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    public static final RegistryObject<CandleDoubleBlock> CANDLE_DOUBLE_GOLD = register("candle_double_gold", 
        () -> new CandleDoubleBlock("gold", DyeColor.YELLOW, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    public static final RegistryObject<CandleLeverBlock> CANDLE_LEVER_GOLD = register("candle_lever_gold", 
        () -> new CandleLeverBlock("gold", DyeColor.YELLOW, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * Gold chandelier, again without a DyeColor.
     */
    public static final RegistryObject<ChandelierBlock> CHANDELIER_GOLD = register("chandelier_gold", 
        () -> new ChandelierBlock("gold", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60953_(s -> 15)));
    /**
     * The silver set keeps the iron set's MapColor f_283906_. It differs from iron by the "silver"
     * name and DyeColor.LIGHT_GRAY.
     */
    public static final RegistryObject<ChainLinkBlock> CHAIN_SILVER = register("chain_silver", 
        () -> new ChainLinkBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56728_).m_60913_(5.0F, 6.0F).m_60999_().m_60955_()));
    /**
     * Silver counterpart of CANDLE_WHITE, the only silver single candle.
     */
    public static final RegistryObject<RusticCandleBlock> CANDLE_SILVER = register("candle_silver", 
        () -> new RusticCandleBlock("silver", DyeColor.LIGHT_GRAY, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    public static final RegistryObject<CandleDoubleBlock> CANDLE_DOUBLE_SILVER = register("candle_double_silver", 
        () -> new CandleDoubleBlock("silver", DyeColor.LIGHT_GRAY, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    public static final RegistryObject<CandleLeverBlock> CANDLE_LEVER_SILVER = register("candle_lever_silver", 
        () -> new CandleLeverBlock("silver", DyeColor.LIGHT_GRAY, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60910_().m_60953_(s -> 15)));
    /**
     * Silver chandelier, matching the iron one apart from the metal name.
     */
    public static final RegistryObject<ChandelierBlock> CHANDELIER_SILVER = register("chandelier_silver", 
        () -> new ChandelierBlock("silver", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(2.0F).m_60955_().m_60953_(s -> 15)));
    /**
     * These ids put the metal first ("iron_lantern", "golden_lantern", "silver_lantern") while the
     * field names put it last, so data keyed by id must use the strings here. Metal lanterns pass
     * 3.5F, return 15 for every state and end with m_60999_.
     */
    public static final RegistryObject<RusticLanternBlock> LANTERN = register("iron_lantern", 
        () -> new RusticLanternBlock("iron", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(3.5F).m_60955_().m_60953_(s -> 15).m_60999_()));
    /**
     * The id uses "golden" while the constructor gets "gold", so the id and the metal string
     * differ.
     */
    public static final RegistryObject<RusticLanternBlock> LANTERN_GOLD = register("golden_lantern", 
        () -> new RusticLanternBlock("gold", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60918_(SoundType.f_56743_).m_60978_(3.5F).m_60955_().m_60953_(s -> 15).m_60999_()));
    public static final RegistryObject<RusticLanternBlock> LANTERN_SILVER = register("silver_lantern", 
        () -> new RusticLanternBlock("silver", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60978_(3.5F).m_60955_().m_60953_(s -> 15).m_60999_()));
    /**
     * Breaks the metal lanterns' id pattern, since "lantern_wood" ends with the material. It uses
     * the wood sound and MapColor, passes 1.5F, returns 13 for every state and has no m_60999_
     * call.
     */
    public static final RegistryObject<RusticLanternBlock> LANTERN_WOOD = register("lantern_wood", 
        () -> new RusticLanternBlock("wood", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(1.5F).m_60955_().m_60953_(s -> 13)));
    /**
     * The field is LATTICE but the id is "iron_lattice". It shares the chain links' two-float
     * values 5.0F and 6.0F.
     */
    public static final RegistryObject<LatticeBlock> LATTICE = register("iron_lattice", 
        () -> new LatticeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(5.0F, 6.0F).m_60999_().m_60955_()));
    
    /**
     * BEEHIVE and APIARY have identical properties and differ only by class and id.
     */
    public static final RegistryObject<BeehiveRusticBlock> BEEHIVE = register("beehive", 
        () -> new BeehiveRusticBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    public static final RegistryObject<ApiaryBlock> APIARY = register("apiary", 
        () -> new ApiaryBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    /**
     * Eight chairs come from one helper. The wood string only forms the id, so "dark_oak" gives
     * rustic:chair_dark_oak. Every chair gets the same properties whatever the wood.
     */
    public static final RegistryObject<ChairBlock> CHAIR_OAK = registerChair("oak");
    public static final RegistryObject<ChairBlock> CHAIR_DARK_OAK = registerChair("dark_oak");
    public static final RegistryObject<ChairBlock> CHAIR_BIRCH = registerChair("birch");
    public static final RegistryObject<ChairBlock> CHAIR_SPRUCE = registerChair("spruce");
    public static final RegistryObject<ChairBlock> CHAIR_ACACIA = registerChair("acacia");
    public static final RegistryObject<ChairBlock> CHAIR_JUNGLE = registerChair("jungle");
    public static final RegistryObject<ChairBlock> CHAIR_OLIVE = registerChair("olive");
    public static final RegistryObject<ChairBlock> CHAIR_IRONWOOD = registerChair("ironwood");
    /**
     * Tables follow the chair pattern, e.g. "ironwood" gives rustic:table_ironwood. Their chain
     * leaves out the m_60955_ call that chairs include.
     */
    public static final RegistryObject<TableBlock> TABLE_OAK = registerTable("oak");
    public static final RegistryObject<TableBlock> TABLE_DARK_OAK = registerTable("dark_oak");
    public static final RegistryObject<TableBlock> TABLE_BIRCH = registerTable("birch");
    public static final RegistryObject<TableBlock> TABLE_SPRUCE = registerTable("spruce");
    public static final RegistryObject<TableBlock> TABLE_ACACIA = registerTable("acacia");
    public static final RegistryObject<TableBlock> TABLE_JUNGLE = registerTable("jungle");
    public static final RegistryObject<TableBlock> TABLE_OLIVE = registerTable("olive");
    public static final RegistryObject<TableBlock> TABLE_IRONWOOD = registerTable("ironwood");
    /**
     * VASE uses the f_283774_ MapColor, which no other block here uses, and the stone sound.
     */
    public static final RegistryObject<VaseBlock> VASE = register("vase", 
        () -> new VaseBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283774_).m_60918_(SoundType.f_56742_).m_60978_(1.5F).m_60955_()));
    /**
     * BARREL, CABINET and LIQUID_BARREL share one wooden property chain passing 2.5F. They differ
     * only by class and id, and the barrel's id is "barrel_rustic".
     */
    public static final RegistryObject<BarrelRusticBlock> BARREL = register("barrel_rustic", 
        () -> new BarrelRusticBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.5F)));
    /**
     * The gargoyle passes 3.0F and 10.0F, the largest second value in this class. It also ends
     * with m_60955_.
     */
    public static final RegistryObject<GargoyleBlock> GARGOYLE = register("gargoyle", 
        () -> new GargoyleBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 10.0F).m_60999_().m_60955_()));
    public static final RegistryObject<CabinetBlock> CABINET = register("cabinet", 
        () -> new CabinetBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.5F)));
    public static final RegistryObject<LiquidBarrelBlock> LIQUID_BARREL = register("liquid_barrel", 
        () -> new LiquidBarrelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.5F)));
    
    /**
     * Fertile soil shares the granite pillar's MapColor constant but uses the clay walls' sound
     * and a single 0.6F value.
     */
    public static final RegistryObject<FertileSoilBlock> FERTILE_SOIL = register("fertile_soil", 
        () -> new FertileSoilBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60918_(SoundType.f_56739_).m_60978_(0.6F)));
    /**
     * The olive and ironwood logs each use their own MapColor constant. The matching planks and
     * doors repeat that constant.
     */
    public static final RegistryObject<RotatedPillarBlock> OLIVE_LOG = register("olive_log", 
        () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283843_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    public static final RegistryObject<RotatedPillarBlock> IRONWOOD_LOG = register("ironwood_log", 
        () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    /**
     * Both plank entries must stay registered above the slabs, stairs, fences and gates below.
     * Those suppliers copy properties from the built planks through get().
     */
    public static final RegistryObject<Block> OLIVE_PLANKS = register("olive_planks", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283843_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> IRONWOOD_PLANKS = register("ironwood_planks", 
        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    /**
     * The three-argument lambda returns false for any state, level and position it gets.
     */
    public static final RegistryObject<LeavesBlock> OLIVE_LEAVES = register("olive_leaves", 
        () -> new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60955_().m_60960_((s, r, p) -> false)));
    /**
     * Identical to OLIVE_LEAVES apart from the id.
     */
    public static final RegistryObject<LeavesBlock> IRONWOOD_LEAVES = register("ironwood_leaves", 
        () -> new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60955_().m_60960_((s, r, p) -> false)));
    /**
     * A new grower instance is created each time the supplier runs, and only this sapling holds
     * it.
     */
    public static final RegistryObject<SaplingBlock> OLIVE_SAPLING = register("olive_sapling", 
        () -> new SaplingBlock(new OliveTreeGrower(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60910_().m_60966_().m_60955_()));
    /**
     * Same chain as OLIVE_SAPLING with an IronwoodTreeGrower in place of the olive grower.
     */
    public static final RegistryObject<SaplingBlock> IRONWOOD_SAPLING = register("ironwood_sapling", 
        () -> new SaplingBlock(new IronwoodTreeGrower(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60910_().m_60966_().m_60955_()));
    /**
     * Copies the built olive plank's properties, so it depends on OLIVE_PLANKS being registered
     * earlier.
     */
    public static final RegistryObject<SlabBlock> OLIVE_SLAB = register("olive_slab", 
        () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(OLIVE_PLANKS.get())));
    public static final RegistryObject<SlabBlock> IRONWOOD_SLAB = register("ironwood_slab", 
        () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(IRONWOOD_PLANKS.get())));
    /**
     * The inner lambda defers the plank state lookup. The outer get() needs OLIVE_PLANKS already
     * built.
     */
    public static final RegistryObject<StairBlock> OLIVE_STAIRS = register("olive_stairs", 
        () -> new StairBlock(() -> OLIVE_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(OLIVE_PLANKS.get())));
    public static final RegistryObject<StairBlock> IRONWOOD_STAIRS = register("ironwood_stairs", 
        () -> new StairBlock(() -> IRONWOOD_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(IRONWOOD_PLANKS.get())));
    /**
     * Fence ids put the material last ("fence_olive"), while slab and stair ids put it first
     * ("olive_slab").
     */
    public static final RegistryObject<FenceBlock> OLIVE_FENCE = register("fence_olive", 
        () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(OLIVE_PLANKS.get())));
    public static final RegistryObject<FenceBlock> IRONWOOD_FENCE = register("fence_ironwood", 
        () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(IRONWOOD_PLANKS.get())));
    /**
     * Both gates pass the same WoodType constant f_61830_, so the olive and ironwood gates share
     * whatever that type supplies.
     */
    public static final RegistryObject<FenceGateBlock> OLIVE_FENCE_GATE = register("fence_gate_olive", 
        () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(OLIVE_PLANKS.get()), WoodType.f_61830_));
    public static final RegistryObject<FenceGateBlock> IRONWOOD_FENCE_GATE = register("fence_gate_ironwood", 
        () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(IRONWOOD_PLANKS.get()), WoodType.f_61830_));
    /**
     * Doors build their own property chain instead of copying from planks. Changing the planks
     * therefore does not change the doors. Both doors pass the same BlockSetType constant
     * f_271198_.
     */
    public static final RegistryObject<DoorBlock> DOOR_OLIVE = register("olive_door", 
        () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283843_).m_60918_(SoundType.f_56736_).m_60978_(2.0F).m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<DoorBlock> DOOR_IRONWOOD = register("ironwood_door", 
        () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56736_).m_60978_(2.0F).m_60955_(), BlockSetType.f_271198_));
    /**
     * Sixteen painted wood blocks come from one helper with identical properties. The colour
     * string only forms the id, e.g. "light_blue" gives rustic:painted_wood_light_blue.
     */
    public static final RegistryObject<Block> PAINTED_WOOD_WHITE = registerPaintedWood("white");
    public static final RegistryObject<Block> PAINTED_WOOD_ORANGE = registerPaintedWood("orange");
    public static final RegistryObject<Block> PAINTED_WOOD_MAGENTA = registerPaintedWood("magenta");
    public static final RegistryObject<Block> PAINTED_WOOD_LIGHT_BLUE = registerPaintedWood("light_blue");
    public static final RegistryObject<Block> PAINTED_WOOD_YELLOW = registerPaintedWood("yellow");
    public static final RegistryObject<Block> PAINTED_WOOD_LIME = registerPaintedWood("lime");
    public static final RegistryObject<Block> PAINTED_WOOD_PINK = registerPaintedWood("pink");
    public static final RegistryObject<Block> PAINTED_WOOD_GRAY = registerPaintedWood("gray");
    /**
     * The field says SILVER but the id is painted_wood_light_gray, so code and data name this
     * block with different words.
     */
    public static final RegistryObject<Block> PAINTED_WOOD_SILVER = registerPaintedWood("light_gray");
    public static final RegistryObject<Block> PAINTED_WOOD_CYAN = registerPaintedWood("cyan");
    public static final RegistryObject<Block> PAINTED_WOOD_PURPLE = registerPaintedWood("purple");
    public static final RegistryObject<Block> PAINTED_WOOD_BLUE = registerPaintedWood("blue");
    public static final RegistryObject<Block> PAINTED_WOOD_BROWN = registerPaintedWood("brown");
    public static final RegistryObject<Block> PAINTED_WOOD_GREEN = registerPaintedWood("green");
    public static final RegistryObject<Block> PAINTED_WOOD_RED = registerPaintedWood("red");
    public static final RegistryObject<Block> PAINTED_WOOD_BLACK = registerPaintedWood("black");
    
    /**
     * The crushing tub uses the same wooden MapColor and sound as the barrels but a single 2.0F
     * value.
     */
    public static final RegistryObject<CrushingTubBlock> CRUSHING_TUB = register("crushing_tub", 
        () -> new CrushingTubBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    /**
     * The evaporating basin repeats the slate blocks' property chain exactly.
     */
    public static final RegistryObject<EvaporatingBasinBlock> EVAPORATING_BASIN = register("evaporating_basin", 
        () -> new EvaporatingBasinBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_()));
    /**
     * CONDENSER, RETORT, CONDENSER_ADVANCED and RETORT_ADVANCED share one stone chain passing 3.0F
     * and 8.0F.
     */
    public static final RegistryObject<CondenserBlock> CONDENSER = register("condenser", 
        () -> new CondenserBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 8.0F).m_60999_()));
    public static final RegistryObject<RetortBlock> RETORT = register("retort", 
        () -> new RetortBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 8.0F).m_60999_()));
    public static final RegistryObject<CondenserAdvancedBlock> CONDENSER_ADVANCED = register("condenser_advanced", 
        () -> new CondenserAdvancedBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 8.0F).m_60999_()));
    /**
     * Built from the same RetortBlock class with the same properties as RETORT, so the two entries
     * differ only by registry id.
     */
    public static final RegistryObject<RetortBlock> RETORT_ADVANCED = register("retort_advanced", 
        () -> new RetortBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 8.0F).m_60999_()));
    /**
     * The brewing barrel passes 3.5F, higher than the 2.5F of the other barrels.
     */
    public static final RegistryObject<BrewingBarrelBlock> BREWING_BARREL = register("brewing_barrel", 
        () -> new BrewingBarrelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(3.5F)));
    /**
     * Item references are wrapped in suppliers because block suppliers run before item
     * registration. Calling ModItems.TOMATO.get() directly here would read an item entry that is
     * not yet filled, so the crop calls the suppliers later. The integer after the seed supplier
     * is 2 for tomato and 3 for chili and corn.
     */
    public static final RegistryObject<StakeCropBlock> TOMATO_CROP = register("tomato_crop", 
        () -> new StakeCropBlock(() -> ModItems.TOMATO.get(), () -> ModItems.TOMATO_SEEDS.get(), 2, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    /**
     * Same chain as TOMATO_CROP; only the item suppliers and the integer 3 differ.
     */
    public static final RegistryObject<StakeCropBlock> CHILI_CROP = register("chili_crop", 
        () -> new StakeCropBlock(() -> ModItems.CHILI_PEPPER.get(), () -> ModItems.CHILI_PEPPER_SEEDS.get(), 3, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    public static final RegistryObject<StakeCropBlock> CORN_CROP = register("corn_crop", 
        () -> new StakeCropBlock(() -> ModItems.CORN.get(), () -> ModItems.CORN_SEEDS.get(), 3, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    /**
     * RusticCropBlock takes two item suppliers and no integer, unlike StakeCropBlock.
     */
    public static final RegistryObject<RusticCropBlock> CUCUMBER_CROP = register("cucumber_crop", 
        () -> new RusticCropBlock(() -> ModItems.CUCUMBER.get(), () -> ModItems.CUCUMBER_SEEDS.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    /**
     * Both suppliers return ModItems.ONION, so one item fills both constructor slots. GARLIC_CROP
     * does the same with ModItems.GARLIC, while the other crops pass a separate seeds item second.
     */
    public static final RegistryObject<RusticCropBlock> ONION_CROP = register("onion_crop", 
        () -> new RusticCropBlock(() -> ModItems.ONION.get(), () -> ModItems.ONION.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    public static final RegistryObject<RusticCropBlock> GARLIC_CROP = register("garlic_crop", 
        () -> new RusticCropBlock(() -> ModItems.GARLIC.get(), () -> ModItems.GARLIC.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    public static final RegistryObject<RusticCropBlock> AGAVE_CROP = register("agave_crop", 
        () -> new RusticCropBlock(() -> ModItems.AGAVE.get(), () -> ModItems.AGAVE_SEEDS.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    public static final RegistryObject<RusticCropBlock> BARLEY_CROP = register("barley_crop", 
        () -> new RusticCropBlock(() -> ModItems.BARLEY.get(), () -> ModItems.BARLEY_SEEDS.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60955_()));
    /**
     * Bushes take a single item supplier. Their chain has no m_60910_ or m_60966_, uses the
     * f_56757_ sound and passes 0.2F.
     */
    public static final RegistryObject<BerryBushBlock> WILDBERRY_BUSH = register("wildberry_bush", 
        () -> new BerryBushBlock(() -> ModItems.WILDBERRIES.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60918_(SoundType.f_56757_).m_60955_().m_60978_(0.2F)));
    public static final RegistryObject<BerryBushBlock> IRONBERRY_BUSH = register("ironberry_bush", 
        () -> new BerryBushBlock(() -> ModItems.IRONBERRIES.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60918_(SoundType.f_56757_).m_60955_().m_60978_(0.2F)));
    /**
     * The crop stake keeps the wooden MapColor and sound but adds m_60910_ and passes 1.0F.
     */
    public static final RegistryObject<CropStakeBlock> CROP_STAKE = register("crop_stake", 
        () -> new CropStakeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60910_().m_60978_(1.0F)));
    /**
     * ROPE_BLOCK below is a second field for this same entry.
     */
    public static final RegistryObject<RopeBlock> ROPE = register("rope", 
        () -> new RopeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283930_).m_60918_(SoundType.f_56745_).m_60910_().m_60978_(1.0F).m_60955_()));
    /**
     * The grape vine uses the f_56760_ sound, which no other block here uses.
     */
    public static final RegistryObject<GrapeVineBlock> GRAPE_VINE = register("grape_vine", 
        () -> new GrapeVineBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56760_).m_60910_().m_60977_().m_60966_().m_60955_()));
    /**
     * This chain sets no SoundType, unlike the other plant entries.
     */
    public static final RegistryObject<AppleSeedsBlock> APPLE_SEEDS = register("apple_seeds", 
        () -> new AppleSeedsBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_()));
    /**
     * Same shape as the olive and ironwood saplings, with a fresh AppleTreeGrower per supplier
     * call.
     */
    public static final RegistryObject<SaplingBlock> APPLE_TREE_SAPLING = register("apple_sapling", 
        () -> new SaplingBlock(new AppleTreeGrower(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60910_().m_60966_().m_60955_()));
    /**
     * The field is typed LeavesBlock while the supplier builds an AppleLeavesBlock, so callers of
     * get() see only LeavesBlock unless they cast. Its chain adds m_60977_ over the olive and
     * ironwood leaves.
     */
    public static final RegistryObject<LeavesBlock> APPLE_TREE_LEAVES = register("apple_leaves", 
        () -> new AppleLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60955_().m_60960_((s, r, p) -> false).m_60977_()));
    /**
     * Each herb name goes into both the id and the HerbBlock constructor. For example, "basil"
     * yields rustic:herb_basil and a block built with "basil".
     */
    public static final RegistryObject<HerbBlock> HERB_BASIL = registerHerb("basil");
    public static final RegistryObject<HerbBlock> HERB_MINT = registerHerb("mint");
    public static final RegistryObject<HerbBlock> HERB_THYME = registerHerb("thyme");
    public static final RegistryObject<HerbBlock> HERB_SAGE = registerHerb("sage");
    public static final RegistryObject<HerbBlock> HERB_ROSEMARY = registerHerb("rosemary");
    public static final RegistryObject<HerbBlock> HERB_LAVENDER = registerHerb("lavender");
    public static final RegistryObject<HerbBlock> HERB_CHAMOMILE = registerHerb("chamomile");
    public static final RegistryObject<HerbBlock> HERB_ALOE = registerHerb("aloe");
    
    /**
     * Holds the same RegistryObject as ROPE, so no second entry or id is registered and both
     * fields resolve to one block. It must follow ROPE, because an earlier unqualified reference
     * would not compile as a forward reference.
     */
    public static final RegistryObject<RopeBlock> ROPE_BLOCK = ROPE; // Alias
    
    // ===== HELPER METHODS =====
    
    private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block) {
        // Keeps the concrete type T in the returned handle, so fields can be typed StairBlock,
        // ChairBlock and so on. DeferredRegister throws IllegalArgumentException for a name
        // already added. It also rejects new entries once the block registration event has been
        // seen, so calls must finish before that event.
        return BLOCKS.register(name, block);
    }
    
    /**
     * Builds the id by prefixing "chair_" to the wood name. A repeated wood name would collide
     * with an existing id and be rejected by register().
     */
    private static RegistryObject<ChairBlock> registerChair(String wood) {
        return register("chair_" + wood, 
            () -> new ChairBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.0F).m_60955_()));
    }
    
    /**
     * Prefixes "table_" to the wood name. The property chain matches chairs minus m_60955_.
     */
    private static RegistryObject<TableBlock> registerTable(String wood) {
        return register("table_" + wood, 
            () -> new TableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(2.0F)));
    }
    
    /**
     * Prefixes "painted_wood_" to the colour. Every painted block gets the plank-like 2.0F and
     * 3.0F values and the wooden MapColor, whatever the colour.
     */
    private static RegistryObject<Block> registerPaintedWood(String color) {
        return register("painted_wood_" + color, 
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    }
    
    /**
     * The name is captured by the lambda, so the HerbBlock receives it when the supplier runs
     * during registration, not when this helper is called.
     */
    private static RegistryObject<HerbBlock> registerHerb(String name) {
        return register("herb_" + name, 
            () -> new HerbBlock(name, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_).m_60955_()));
    }
}
