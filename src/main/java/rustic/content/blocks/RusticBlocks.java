/*
 * Declares every block of the mod on one NeoForge deferred register and groups the handles into
 * rosters that other code walks: wood families, furniture pairs, an optional silver set, and
 * config-gated DecorFamily slices, each carrying the tag of the tool that mines it. All
 * registration happens in static field initializers, which run top to bottom, so each roster must
 * be declared after the handles it lists. Whether the silver set exists is decided once, from a
 * pre-read config flag, when the class loads. register attaches the filled register to the mod
 * event bus, and setFlammables and any get() on a handle only work after the registry event has
 * built the blocks.
 */
package rustic.content.blocks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import rustic.config.ConfigPreread;
import rustic.config.RusticConfig;
import rustic.world.RusticWorldGen;

/**
 * Every block the mod adds, registered together through one deferred register (via {@link #register}).
 */
public final class RusticBlocks {

	/**
	 * Holds every entry in the order the static initializers add it; the handles it returns
	 * resolve only after the register is attached through register and the block registry event
	 * has run.
	 */
	private static final DeferredRegister.Blocks BLOCKS =
			DeferredRegister.createBlocks("rustic");

	// ==================== pillars ====================

	public static final DeferredBlock<RotatedPillarBlock>
			STONE_PILLAR = BLOCKS.registerBlock("stone_pillar", RotatedPillarBlock::new,
					RusticBlockProperties.stone(2F)),
			ANDESITE_PILLAR = BLOCKS.registerBlock("andesite_pillar", RotatedPillarBlock::new,
					RusticBlockProperties.stone(2F)),
			DIORITE_PILLAR = BLOCKS.registerBlock("diorite_pillar", RotatedPillarBlock::new,
					RusticBlockProperties.stone(2F)),
			GRANITE_PILLAR = BLOCKS.registerBlock("granite_pillar", RotatedPillarBlock::new,
					RusticBlockProperties.stone(2F)),
			SLATE_PILLAR = BLOCKS.registerBlock("slate_pillar", RotatedPillarBlock::new,
					RusticBlockProperties.stone(2F));

	// ==================== Slate ====================

	public static final DeferredBlock<Block>
			SLATE = BLOCKS.registerSimpleBlock("slate", RusticBlockProperties.stone(2F)),
			SLATE_ROOF = BLOCKS.registerSimpleBlock("slate_roof", RusticBlockProperties.stone(2F)),
			SLATE_TILE = BLOCKS.registerSimpleBlock("slate_tile", RusticBlockProperties.stone(2F)),
			SLATE_BRICK = BLOCKS.registerSimpleBlock("slate_brick", RusticBlockProperties.stone(2F)),
			SLATE_CHISELED = BLOCKS.registerSimpleBlock("slate_chiseled", RusticBlockProperties.stone(2F));

	/**
	 * The supplier runs only when the registry is being filled, and SLATE_ROOF was added to the
	 * register earlier, so SLATE_ROOF.get() sees a built block there. Calling it outside the
	 * supplier, at class load, would fail because no block exists yet. The stairs take the base
	 * block's default state and copy its properties.
	 */
	public static final DeferredBlock<StairBlock>
			SLATE_ROOF_STAIRS = BLOCKS.register("stairs_slate_roof",
					() -> new StairBlock(SLATE_ROOF.get().defaultBlockState(),
							RusticBlockProperties.ofBase(SLATE_ROOF.get())));

	/**
	 * Same deferred pattern as the stairs: the base block's properties are copied when the
	 * registry builds the slab, not at class load.
	 */
	public static final DeferredBlock<SlabBlock>
			SLATE_ROOF_SLAB = BLOCKS.register("slate_roof_slab",
					() -> new SlabBlock(RusticBlockProperties.ofBase(SLATE_ROOF.get())));

	public static final DeferredBlock<StairBlock>
			SLATE_BRICK_STAIRS = BLOCKS.register("stairs_slate_brick",
					() -> new StairBlock(SLATE_BRICK.get().defaultBlockState(),
							RusticBlockProperties.ofBase(SLATE_BRICK.get())));

	public static final DeferredBlock<SlabBlock>
			SLATE_BRICK_SLAB = BLOCKS.register("slate_brick_slab",
					() -> new SlabBlock(RusticBlockProperties.ofBase(SLATE_BRICK.get())));

	// ==================== clay walls ====================

	public static final DeferredBlock<Block>
			CLAY_WALL = BLOCKS.registerSimpleBlock("clay_wall", RusticBlockProperties.clay(1F)),
			CLAY_WALL_CROSS = BLOCKS.registerSimpleBlock("clay_wall_cross", RusticBlockProperties.clay(1F));

	public static final DeferredBlock<BlockClayWallDiag> CLAY_WALL_DIAG =
			BLOCKS.registerBlock("clay_wall_diag", BlockClayWallDiag::new, RusticBlockProperties.clay(1F));

	// ==================== painted wood ====================

	/**
	 * One painted wood block per {@link DyeColor}, named after {@link DyeColor#getName} (see
	 * {@link #paintedWoodPath}).
	 */
	public static final Map<DyeColor, DeferredBlock<Block>> PAINTED_WOOD = paintedWood();

	/**
	 * Runs while PAINTED_WOOD is being initialized, so these sixteen entries land in the register
	 * between the clay walls and the wood families.
	 */
	private static Map<DyeColor, DeferredBlock<Block>> paintedWood() {
		// An EnumMap iterates in DyeColor declaration order, which fixes the order of
		// PAINTED_WOOD.values() as seen by decorFamilies and setFlammables.
		Map<DyeColor, DeferredBlock<Block>> paintedWood = new EnumMap<>(DyeColor.class);
		for (DyeColor color : DyeColor.values()) {
			paintedWood.put(color, BLOCKS.registerSimpleBlock(paintedWoodPath(color),
					RusticBlockProperties.wood(2F)));
		}
		// Callers cannot add or remove colors through the returned view.
		return Collections.unmodifiableMap(paintedWood);
	}

	/**
	 * Registry path of the painted wood block for {@code color}. Light gray is named "silver".
	 */
	public static String paintedWoodPath(DyeColor color) {
		// For example, DyeColor.RED gives "painted_wood_red", while DyeColor.LIGHT_GRAY gives
		// "painted_wood_silver" instead of a name built from its own.
		return "painted_wood_" + (color == DyeColor.LIGHT_GRAY ? "silver" : color.getName());
	}

	// ==================== wood families ====================

	/**
	 * One wood species' worth of blocks.
	 */
	public record WoodFamily(
			String name,
			DeferredBlock<Block> planks,
			DeferredBlock<RotatedPillarBlock> log,
			DeferredBlock<LeavesBlock> leaves,
			DeferredBlock<SaplingBlock> sapling,
			DeferredBlock<FenceBlock> fence,
			DeferredBlock<FenceGateBlock> fenceGate,
			DeferredBlock<SlabBlock> slab,
			DeferredBlock<StairBlock> stairs,
			DeferredBlock<DoorBlock> door
	) {
		/** The decor blocks of this wood. */
		public List<DeferredBlock<?>> decorBlocks() {
			// decorFamilies turns this fixed list of six pieces into one axe-mined slice per wood.
			return List.of(planks, fence, fenceGate, slab, stairs, door);
		}

		/** The farming blocks of this wood. */
		public List<DeferredBlock<?>> farmingBlocks() {
			// farmingFamilies turns these three blocks into one axe-mined farming slice per wood.
			return List.of(log, leaves, sapling);
		}
	}

	/**
	 * The mod's wood species; {@link #olive()} and {@link #ironwood()} index into this order.
	 */
	public static final List<WoodFamily> WOOD_FAMILIES =
			List.of(woodFamily("olive"), woodFamily("ironwood"));

	/**
	 * Registers nine blocks for one wood, with names built from name: "olive" gives
	 * "planks_olive", "log_olive", "fence_gate_olive", "olive_slab", "stairs_olive" and
	 * "olive_door". treeFeature runs first, so an unknown name throws before any of that wood's
	 * blocks is added. Because this runs inside a static initializer, the error shows up as a
	 * failed class load.
	 */
	private static WoodFamily woodFamily(String name) {
		// the tree feature the sapling grows into
		var tree = treeFeature(name);
		var planks = BLOCKS.registerBlock("planks_" + name, Block::new,
				RusticBlockProperties.woodResistant(2F));
		var log = BLOCKS.registerBlock("log_" + name, RotatedPillarBlock::new,
				RusticBlockProperties.ofBase(Blocks.OAK_LOG));
		var leaves = BLOCKS.registerBlock("leaves_" + name, LeavesBlock::new,
				RusticBlockProperties.ofBase(Blocks.OAK_LEAVES));
		// The grower is given only the normal tree key; the mega tree and flowers slots stay
		// empty.
		var sapling = BLOCKS.register("sapling_" + name,
				() -> new SaplingBlock(
						new TreeGrower(name, Optional.empty(), Optional.of(tree), Optional.empty()),
						RusticBlockProperties.ofBase(Blocks.OAK_SAPLING)));
		var fence = BLOCKS.registerBlock("fence_" + name, FenceBlock::new,
				RusticBlockProperties.woodResistant(2F));
		var fenceGate = BLOCKS.register("fence_gate_" + name,
				() -> new FenceGateBlock(RusticBlockProperties.woodResistant(2F),
						SoundEvents.FENCE_GATE_OPEN, SoundEvents.FENCE_GATE_CLOSE));
		var slab = BLOCKS.register(name + "_slab",
				() -> new SlabBlock(RusticBlockProperties.wood(2F)));
		// planks is added to the register above this entry, so planks.get() inside the supplier
		// resolves when the stairs are built. The stairs then copy the planks' properties rather
		// than calling woodResistant themselves.
		var stairs = BLOCKS.register("stairs_" + name,
				() -> new StairBlock(planks.get().defaultBlockState(),
						RusticBlockProperties.ofBase(planks.get())));
		// Doors use the oak block set type and noOcclusion, and hardness 3 instead of the 2 used
		// by the other wood pieces.
		var door = BLOCKS.register(name + "_door",
				() -> new DoorBlock(BlockSetType.OAK,
						RusticBlockProperties.wood(3F).noOcclusion()));
		return new WoodFamily(name, planks, log, leaves, sapling, fence, fenceGate, slab, stairs, door);
	}

	/** The first wood species ({@link #WOOD_FAMILIES} order). */
	public static WoodFamily olive() {
		// Index 0 matches olive only because WOOD_FAMILIES lists woodFamily("olive") first;
		// reordering that list changes what both accessors return.
		return WOOD_FAMILIES.get(0);
	}

	/** The second wood species. */
	public static WoodFamily ironwood() {
		return WOOD_FAMILIES.get(1);
	}

	/**
	 * The tree feature a wood's sapling grows, keyed by wood name. An unknown wood fails loudly.
	 */
	private static ResourceKey<ConfiguredFeature<?, ?>> treeFeature(String name) {
		// Maps a wood name to its configured-feature key in RusticWorldGen. Adding a wood to
		// WOOD_FAMILIES needs a new case here, or class loading fails with the exception below.
		return switch (name) {
			case "olive" -> RusticWorldGen.OLIVE_TREE;
			case "ironwood" -> RusticWorldGen.IRONWOOD_TREE;
			default -> throw new IllegalArgumentException("No Rustic tree feature for wood: " + name);
		};
	}

	// ==================== metal fixtures ====================

	public static final DeferredBlock<BlockChain> CHAIN =
			BLOCKS.registerBlock("chain", BlockChain::new, iron(1F, false));
	public static final DeferredBlock<BlockCandle> CANDLE =
			BLOCKS.registerBlock("candle", BlockCandle::new, candleBlock(1F));
	public static final DeferredBlock<BlockCandleDouble> CANDLE_DOUBLE =
			BLOCKS.registerBlock("candle_double", BlockCandleDouble::new, candleBlock(1F));
	public static final DeferredBlock<BlockCandleLever> CANDLE_LEVER =
			BLOCKS.registerBlock("candle_lever", BlockCandleLever::new, candleBlock(1F));
	public static final DeferredBlock<BlockChandelier> CHANDELIER =
			BLOCKS.registerBlock("chandelier", BlockChandelier::new,
					RusticBlockProperties.anvil(2F).noOcclusion());

	public static final DeferredBlock<BlockIronTorch> IRON_TORCH =
			BLOCKS.registerBlock("iron_torch", BlockIronTorch::new, candleBlock(0F));

	public static final DeferredBlock<BlockChain> CHAIN_GOLD =
			BLOCKS.registerBlock("chain_gold", BlockChain::new, iron(1F, false));
	public static final DeferredBlock<BlockCandle> CANDLE_GOLD =
			BLOCKS.registerBlock("candle_gold", BlockCandle::new, candleBlock(1F));
	public static final DeferredBlock<BlockCandleDouble> CANDLE_DOUBLE_GOLD =
			BLOCKS.registerBlock("candle_double_gold", BlockCandleDouble::new, candleBlock(1F));
	public static final DeferredBlock<BlockCandleLever> CANDLE_LEVER_GOLD =
			BLOCKS.registerBlock("candle_lever_gold", BlockCandleLever::new, candleBlock(1F));
	public static final DeferredBlock<BlockChandelier> CHANDELIER_GOLD =
			BLOCKS.registerBlock("chandelier_gold", BlockChandelier::new,
					RusticBlockProperties.anvil(2F).noOcclusion());

	/**
	 * Both lanterns go through iron(2F, true), so unlike the chains, which pass false, they get
	 * the lit properties.
	 */
	public static final DeferredBlock<BlockLantern>
			IRON_LANTERN = BLOCKS.registerBlock("iron_lantern", BlockLantern::new, iron(2F, true)),
			GOLDEN_LANTERN = BLOCKS.registerBlock("golden_lantern", BlockLantern::new, iron(2F, true));

	public static final DeferredBlock<BlockGargoyle> GARGOYLE = BLOCKS.registerBlock("gargoyle",
			BlockGargoyle::new, RusticBlockProperties.stone(1F).noOcclusion());

	// ==================== decor blocks ====================

	public static final DeferredBlock<BlockWoodLantern> LANTERN_WOOD =
			BLOCKS.registerBlock("lantern_wood", BlockWoodLantern::new,
					RusticBlockProperties.lit(RusticBlockProperties.wood(1F)).noOcclusion());

	public static final DeferredBlock<BlockLattice> IRON_LATTICE =
			BLOCKS.registerBlock("iron_lattice", BlockLattice::new,
					RusticBlockProperties.metal(2F).noOcclusion());

	public static final DeferredBlock<BlockRope> ROPE =
			BLOCKS.registerBlock("rope", BlockRope::new, RusticBlockProperties.cloth(0.5F).noOcclusion());

	/** The woods that get a chair and a table each. */
	public static final List<String> FURNITURE_WOODS =
			List.of("oak", "big_oak", "birch", "spruce", "acacia", "jungle", "olive", "ironwood");

	/** One wood's furniture pair. */
	public record Furniture(String name, DeferredBlock<BlockChair> chair, DeferredBlock<BlockTable> table) {
	}

	/**
	 * Declared after WOOD_FAMILIES, so chair and table entries follow the wood blocks in the
	 * register. With eight woods this yields eight Furniture records and sixteen blocks.
	 */
	public static final List<Furniture> FURNITURE = furniture();

	private static List<Furniture> furniture() {
		List<Furniture> furniture = new ArrayList<>(FURNITURE_WOODS.size());
		for (String wood : FURNITURE_WOODS) {
			// Each wood registers "chair_<wood>" and then "table_<wood>", for example
			// "chair_big_oak" and "table_big_oak". furnitureProperties is called once per block,
			// so each block gets its own Properties object.
			furniture.add(new Furniture(wood,
					BLOCKS.registerBlock("chair_" + wood, BlockChair::new, furnitureProperties()),
					BLOCKS.registerBlock("table_" + wood, BlockTable::new, furnitureProperties())));
		}
		return List.copyOf(furniture);
	}

	/** Wooden, non-occluding furniture properties. */
	private static BlockBehaviour.Properties furnitureProperties() {
		return RusticBlockProperties.wood(1F).noOcclusion();
	}

	public static final DeferredBlock<BlockFertileSoil> FERTILE_SOIL =
			BLOCKS.registerBlock("fertile_soil", BlockFertileSoil::new, RusticBlockProperties.dirt(0.5F));

	// ==================== silver decor set (optional) ====================

	/** The silver variants of the metal fixtures. */
	public record SilverDecor(
			DeferredBlock<BlockChain> chain,
			DeferredBlock<BlockCandle> candle,
			DeferredBlock<BlockCandleDouble> candleDouble,
			DeferredBlock<BlockCandleLever> candleLever,
			DeferredBlock<BlockChandelier> chandelier,
			DeferredBlock<BlockLantern> lantern
	) {
		public List<DeferredBlock<?>> blocks() {
			return List.of(chain, candle, candleDouble, candleLever, chandelier, lantern);
		}
	}

	/**
	 * The silver set — registered only when its config flag is on, {@code null} otherwise.
	 */
	@Nullable
	public static final SilverDecor SILVER_DECOR = silverDecor();

	/**
	 * These are compile-time constants, so silverDecor can read them even though SILVER_DECOR
	 * above is initialized first. If either became a non-constant expression, it would still be
	 * null when silverDecor runs.
	 */
	private static final String SECTION_COMPAT = "Mod Compatability Related Options";
	private static final String KEY_SILVER_DECOR = "enable_silver_decoration_blocks";

	/** Whether the silver set was registered. */
	public static boolean silverDecorEnabled() {
		// SILVER_DECOR is final and set once at class load, so changing the config later leaves
		// this answer, and the registered blocks, unchanged until the next start.
		return SILVER_DECOR != null;
	}

	@Nullable
	private static SilverDecor silverDecor() {
		// The flag has to be known at class load, because the silver blocks must be added to the
		// register before it is attached. That is why it is read through ConfigPreread and not
		// through a RusticConfig value like the gates below.
		if (!ConfigPreread.flag(SECTION_COMPAT, KEY_SILVER_DECOR, true)) {
			return null;
		}

		// Registers the six blocks in this order, with names such as "chain_silver" and
		// "silver_lantern". When the flag is off none of them exist: entries() omits them and
		// decorFamilies adds no silver slice.
		return new SilverDecor(
				BLOCKS.registerBlock("chain_silver", BlockChain::new, iron(1F, false)),
				BLOCKS.registerBlock("candle_silver", BlockCandle::new, candleBlock(1F)),
				BLOCKS.registerBlock("candle_double_silver", BlockCandleDouble::new, candleBlock(1F)),
				BLOCKS.registerBlock("candle_lever_silver", BlockCandleLever::new, candleBlock(1F)),
				BLOCKS.registerBlock("chandelier_silver", BlockChandelier::new,
						RusticBlockProperties.anvil(2F).noOcclusion()),
				BLOCKS.registerBlock("silver_lantern", BlockLantern::new, iron(2F, true)));
	}

	/** Non-occluding metal fixtures, optionally emitting light. */
	private static BlockBehaviour.Properties iron(float hardness, boolean lit) {
		// For example, iron(2F, true) builds non-occluding metal properties with hardness 2 and
		// then passes them through RusticBlockProperties.lit. With lit false, the same
		// non-occluding properties come back unchanged.
		var props = RusticBlockProperties.metal(hardness).noOcclusion();
		return lit ? RusticBlockProperties.lit(props) : props;
	}

	/** Lit, non-occluding candle-style fixtures. */
	private static BlockBehaviour.Properties candleBlock(float hardness) {
		// Here noOcclusion is applied after lit, the reverse of the order in iron; both start from
		// the circuits properties.
		return RusticBlockProperties.lit(RusticBlockProperties.circuits(hardness)).noOcclusion();
	}

	// ==================== the decor/farming rosters ====================

	/**
	 * One config-gated slice of the roster: the gate, the tag of the tool that mines the blocks
	 * ({@code null} for none), and the blocks themselves.
	 */
	public record DecorFamily(
			java.util.function.Supplier<Boolean> gate,
			@Nullable TagKey<Block> tool,
			java.util.List<DeferredBlock<?>> blocks
	) {
	}

	/**
	 * Shared gate for slices that are never switched off. It is not a constant, so it must stay
	 * declared above DECOR_FAMILIES and FARMING_FAMILIES; moved below them, it would still be null
	 * when their initializers run.
	 */
	private static final java.util.function.Supplier<Boolean> ALWAYS = () -> true;

	/** The decor roster. */
	public static final List<DecorFamily> DECOR_FAMILIES = decorFamilies();

	/** The farming roster: trees and soil, gate-less. */
	public static final List<DecorFamily> FARMING_FAMILIES = farmingFamilies();

	/** Every slice of the mod, decor first, then farming. */
	public static List<DecorFamily> families() {
		// Copies DECOR_FAMILIES and then appends FARMING_FAMILIES. With the silver set enabled
		// that makes 13 decor slices plus 3 farming ones, and 12 plus 3 without it.
		List<DecorFamily> all = new ArrayList<>(DECOR_FAMILIES);
		all.addAll(FARMING_FAMILIES);
		return List.copyOf(all);
	}

	private static List<DecorFamily> decorFamilies() {
		// Each gate is a bound method reference, so the RusticConfig value object is looked up now
		// and must not be null, while the config value itself is read only when a consumer calls
		// gate().get(). SLATE_PILLAR sits in the slate slice, not the pillar slice, so
		// ENABLE_SLATE controls it.
		List<DecorFamily> families = new ArrayList<>(List.of(
				new DecorFamily(RusticConfig.ENABLE_PILLARS::get, BlockTags.MINEABLE_WITH_PICKAXE,
						List.of(STONE_PILLAR, ANDESITE_PILLAR, DIORITE_PILLAR, GRANITE_PILLAR)),
				new DecorFamily(RusticConfig.ENABLE_SLATE::get, BlockTags.MINEABLE_WITH_PICKAXE,
						List.of(SLATE_PILLAR, SLATE, SLATE_ROOF, SLATE_TILE, SLATE_BRICK, SLATE_CHISELED,
								SLATE_ROOF_STAIRS, SLATE_ROOF_SLAB, SLATE_BRICK_STAIRS, SLATE_BRICK_SLAB)),
				new DecorFamily(RusticConfig.ENABLE_CLAY_WALLS::get, BlockTags.MINEABLE_WITH_SHOVEL,
						List.of(CLAY_WALL, CLAY_WALL_CROSS, CLAY_WALL_DIAG)),
				new DecorFamily(RusticConfig.ENABLE_PAINTED_WOOD::get, BlockTags.MINEABLE_WITH_AXE,
						List.copyOf(PAINTED_WOOD.values())),
				new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_PICKAXE,
						List.of(CHAIN, CANDLE, CANDLE_DOUBLE, CANDLE_LEVER, CHANDELIER, IRON_TORCH,
								CHAIN_GOLD, CANDLE_GOLD, CANDLE_DOUBLE_GOLD, CANDLE_LEVER_GOLD, CHANDELIER_GOLD,
								IRON_LANTERN, GOLDEN_LANTERN, GARGOYLE))));
		for (WoodFamily wood : WOOD_FAMILIES) {
			families.add(new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_AXE, wood.decorBlocks()));
		}
		families.add(new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_AXE, List.of(LANTERN_WOOD)));

		// Gathers every wood's chair into one slice and every table into another, so ENABLE_CHAIRS
		// and ENABLE_TABLES each switch all woods at once.
		List<DeferredBlock<?>> chairs = new ArrayList<>(FURNITURE.size());
		List<DeferredBlock<?>> tables = new ArrayList<>(FURNITURE.size());
		for (Furniture furniture : FURNITURE) {
			chairs.add(furniture.chair());
			tables.add(furniture.table());
		}
		families.add(new DecorFamily(RusticConfig.ENABLE_CHAIRS::get, BlockTags.MINEABLE_WITH_AXE, chairs));
		families.add(new DecorFamily(RusticConfig.ENABLE_TABLES::get, BlockTags.MINEABLE_WITH_AXE, tables));

		families.add(new DecorFamily(RusticConfig.ENABLE_LATTICE::get, BlockTags.MINEABLE_WITH_PICKAXE,
				List.of(IRON_LATTICE)));
		// Rope gets a null tool tag, which DecorFamily defines as no mining tool.
		families.add(new DecorFamily(ALWAYS, null,
				List.of(ROPE)));

		// SILVER_DECOR is already set here only because it is declared above DECOR_FAMILIES; the
		// null check skips the slice when the flag was off.
		if (SILVER_DECOR != null) {
			families.add(new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_PICKAXE, SILVER_DECOR.blocks()));
		}
		return List.copyOf(families);
	}

	private static List<DecorFamily> farmingFamilies() {
		// Every farming slice uses ALWAYS: one axe-mined slice per wood in WOOD_FAMILIES order,
		// then a shovel-mined slice for the soil.
		List<DecorFamily> families = new ArrayList<>();
		for (WoodFamily wood : WOOD_FAMILIES) {
			families.add(new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_AXE, wood.farmingBlocks()));
		}
		families.add(new DecorFamily(ALWAYS, BlockTags.MINEABLE_WITH_SHOVEL, List.of(FERTILE_SOIL)));
		return List.copyOf(families);
	}

	public static void register(IEventBus modEventBus) {
		// Touching BLOCKS forces this class to initialize first, so every static registration,
		// including the silver set when enabled, is in the register before it is attached to the
		// bus.
		BLOCKS.register(modEventBus);
	}

	/**
	 * Registers fire encouragement and flammability for the burnable blocks; the blocks must
	 * already be registered.
	 */
	public static void setFlammables() {
		// Must run after the block registry event, because each get() below needs its block
		// already built. Each setFlammable call passes the block, then how readily fire spreads to
		// it, then how readily it burns away.
		FireBlock fire = (FireBlock) Blocks.FIRE;
		for (DeferredBlock<Block> paintedWood : PAINTED_WOOD.values()) {
			fire.setFlammable(paintedWood.get(), 5, 20);
		}
		for (WoodFamily wood : WOOD_FAMILIES) {
			fire.setFlammable(wood.planks().get(), 5, 20);
			fire.setFlammable(wood.fence().get(), 5, 20);
			fire.setFlammable(wood.fenceGate().get(), 5, 20);
			fire.setFlammable(wood.slab().get(), 5, 20);
			fire.setFlammable(wood.stairs().get(), 5, 20);
			// Logs use 5 and 5, so fire spreads to them as readily as to planks, but they burn
			// away far more slowly than the 20 used for planks.
			fire.setFlammable(wood.log().get(), 5, 5);
			// Leaves use 30 and 60, the highest values in this method, so fire reaches them and
			// consumes them fastest.
			fire.setFlammable(wood.leaves().get(), 30, 60);
		}
		// wooden furniture burns like planks
		for (Furniture furniture : FURNITURE) {
			fire.setFlammable(furniture.chair().get(), 5, 20);
			fire.setFlammable(furniture.table().get(), 5, 20);
		}
		// Fire spreads to rope more readily than to wood (20 against 5), and rope burns away as
		// fast as leaves.
		fire.setFlammable(ROPE.get(), 20, 60);
	}

	/** All registered blocks. */
	public static Collection<DeferredHolder<Block, ? extends Block>> entries() {
		// Returns the register's own entry collection, which includes the silver blocks only when
		// that set was registered.
		return BLOCKS.getEntries();
	}

	/**
	 * Private, so the class serves only as a static holder and is never instantiated.
	 */
	private RusticBlocks() {
	}
}
