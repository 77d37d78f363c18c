/*
 * Generates blockstate JSON and block and item models for the Rustic blocks, run by the NeoForge
 * data-generation provider. registerStatesAndModels calls one private group method per block
 * family in a fixed sequence, and each group writes variant or multipart blockstates. Simple
 * shapes are built from the vanilla parent helpers, while hand-made geometry is pointed to through
 * existing(), which checks that the model file is already on disk. Shared helpers turn horizontal
 * facings into Y rotations: wallY, orientableY and wallOrFloor all add a fixed angle to the
 * facing's yaw and wrap it into 0..270. path, tex and vanillaTex build every model and texture
 * location from the registry id, so generated model names match block names.
 */
package rustic.data;

import net.minecraft.core.Direction;
import net.minecraft.core.Direction.Axis;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder;
import net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import rustic.content.blocks.AppleSeedsBlock;
import rustic.content.blocks.BlockCandle;
import rustic.content.blocks.BlockCandleBase;
import rustic.content.blocks.BlockCandleDouble;
import rustic.content.blocks.BlockCandleLever;
import rustic.content.blocks.BlockChain;
import rustic.content.blocks.BlockChandelier;
import rustic.content.blocks.BlockLantern;
import rustic.content.blocks.BlockLattice;
import rustic.content.blocks.BlockRopeBase;
import rustic.content.blocks.BlockTable;
import rustic.content.blocks.BlockWoodLantern;
import rustic.content.blocks.CondenserAdvancedBlock;
import rustic.content.blocks.CondenserBlock;
import rustic.content.blocks.GrapeLeavesBlock;
import rustic.content.blocks.GrapeStemBlock;
import rustic.content.blocks.HerbBlock;
import rustic.content.blocks.RetortBlock;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.blocks.StakeCropBlock;
import rustic.content.blocks.StakeTiedBlock;
import rustic.content.blocks.VaseBlock;
import rustic.content.fluids.RusticFluidBlocks;

// Blockstate and model output for Rustic's blocks. Simple shapes use the
// ModelProvider builtins; custom geometry refers to existing hand-written models.
public class RusticBlockStates extends BlockStateProvider {

	/**
	 * Offset added to a facing's yaw so that a model drawn facing north needs no rotation: NORTH
	 * has yaw 180, and (180 + 180) mod 360 = 0.
	 */
	private static final int WALL_ANGLE_NORTH = 180;
	/**
	 * Offset for models drawn in a different base direction: with it NORTH gives (180 + 90) mod
	 * 360 = 270 and EAST gives (270 + 90) mod 360 = 0.
	 */
	private static final int WALL_ANGLE_EAST = 90;

	/**
	 * "rustic" becomes the namespace of every modLoc call, so all generated and existing models
	 * resolve under assets/rustic. The helper is what lets existing() confirm that a hand-written
	 * model is present.
	 */
	public RusticBlockStates(PackOutput output, ExistingFileHelper exFile) {
		super(output, "rustic", exFile);
	}

	/**
	 * Each group writes its own blocks, and no group reads another group's output. The order only
	 * decides when models are first created under a shared name, as with the slab and stairs
	 * models that woodFamily reuses from the helpers used by slate.
	 */
	@Override
	protected void registerStatesAndModels() {
		pillars();
		slate();
		clayWalls();
		paintedWood();
		woodFamily();
		decor();
		woodLantern();
		furniture();
		rope();
		lattice();
		fertileSoil();
		machines();
		farmBlocks();
		herbs();
		grape();
		berry();
		worldgen();
		appleSeeds();
		fluidBlocks();
	}

	private void fluidBlocks() {
		fluidBlock(RusticFluidBlocks.OLIVE_OIL);
		fluidBlock(RusticFluidBlocks.IRONBERRY_JUICE);
		fluidBlock(RusticFluidBlocks.WILDBERRY_JUICE);
		fluidBlock(RusticFluidBlocks.GRAPE_JUICE);
		fluidBlock(RusticFluidBlocks.APPLE_JUICE);
		fluidBlock(RusticFluidBlocks.ALE_WORT);
		fluidBlock(RusticFluidBlocks.HONEY);
		fluidBlock(RusticFluidBlocks.GOLDEN_APPLE_JUICE);
	}

	/**
	 * Fluid blocks get a model with no elements, only a particle texture taken from
	 * "block/fluids/<name>_still". The liquid itself is drawn by the game's fluid renderer, so the
	 * model only supplies break and splash particles.
	 */
	private void fluidBlock(DeferredBlock<? extends LiquidBlock> block) {
		var path = path(block);
		var still = models().getBuilder(path)
				.texture("particle", tex("fluids/" + path + "_still"));
		simpleBlockWithItem(block.get(), still);
	}

	private void farmBlocks() {
		// The plain stake uses one hand-written model for every state and for its item.
		simpleBlockWithItem(RusticFarmBlocks.CROP_STAKE.get(), existing("crop_stake"));

		// Stake body plus one rope attachment per connected side.
		var vertical = existing("stake_tied");
		var ropeSide = existing("rope_attachment_n");
		// Multipart parts are additive: the body part has no condition and always shows, and each
		// true side flag adds the north attachment turned clockwise by 90 degrees per side, for
		// example EAST at 90 and WEST at 270.
		getMultipartBuilder(RusticFarmBlocks.STAKE_TIED.get())
				.part().modelFile(vertical).addModel().end()
				.part().modelFile(ropeSide).addModel()
						.condition(StakeTiedBlock.NORTH, true).end()
				.part().modelFile(ropeSide).rotationY(90).addModel()
						.condition(StakeTiedBlock.EAST, true).end()
				.part().modelFile(ropeSide).rotationY(180).addModel()
						.condition(StakeTiedBlock.SOUTH, true).end()
				.part().modelFile(ropeSide).rotationY(270).addModel()
						.condition(StakeTiedBlock.WEST, true).end();

		stakeCrop(RusticFarmBlocks.TOMATO_CROP, "tomato_crop");
		stakeCrop(RusticFarmBlocks.CHILI_CROP, "chili_crop");
	}

	// Each StakeCropBlock.AGE value has its own existing model, "<name>_<age>".
	private void stakeCrop(DeferredBlock<? extends StakeCropBlock> crop, String name) {
		// forAllStates asks for a model for every state, so each AGE value needs a matching
		// "<name>_<age>" model file, or existing() stops generation.
		getVariantBuilder(crop.get()).forAllStates(state -> {
			var age = state.getValue(StakeCropBlock.AGE);
			return ConfiguredModel.builder().modelFile(existing(name + "_" + age)).build();
		});
	}

	private void herbs() {
		herb(RusticFarmBlocks.ALOE_VERA, "seed");
		herb(RusticFarmBlocks.BLOOD_ORCHID, "seed");
		herb(RusticFarmBlocks.CHAMOMILE, "seed");
		herb(RusticFarmBlocks.CLOUDSBLUFF, "seed");
		herb(RusticFarmBlocks.COHOSH, "seed");
		herb(RusticFarmBlocks.CORE_ROOT, "seed");
		herb(RusticFarmBlocks.DEATHSTALK_MUSHROOM, "spore");
		herb(RusticFarmBlocks.GINSENG, "seed");
		herb(RusticFarmBlocks.HORSETAIL, "seed");
		herb(RusticFarmBlocks.MARSH_MALLOW, "seed");
		herb(RusticFarmBlocks.MOONCAP_MUSHROOM, "spore");
		herb(RusticFarmBlocks.VANTA_LILY, "seed");
		herb(RusticFarmBlocks.WIND_THISTLE, "seed");
	}

	// AGE < 3 shows the seed/spore cross, AGE >= 3 the mature plant.
	private void herb(DeferredBlock<? extends HerbBlock> herb, String seedSuffix) {
		var name = path(herb);
		// Both cross models are generated, the mature one named after the block and the young one
		// named "<block>_<seedSuffix>". cutout render type makes the transparent pixels of the
		// texture see-through.
		var mature = models().cross(name, tex("herbs/" + name))
				.renderType("cutout");
		var seed = models().cross(name + "_" + seedSuffix, tex("herbs/" + name + "_" + seedSuffix))
				.renderType("cutout");
		// Example: at AGE 2 the seed or spore cross is used, at AGE 3 and above the mature cross.
		getVariantBuilder(herb.get()).forAllStates(state ->
				ConfiguredModel.builder()
						.modelFile(state.getValue(HerbBlock.AGE) >= 3 ? mature : seed)
						.build());
	}

	// Each grape stem AGE value has its own existing model.
	private void grape() {
		// The stem model name is built directly from the AGE value, so every AGE value must have a
		// "grape_stem_<age>" file.
		getVariantBuilder(RusticFarmBlocks.GRAPE_STEM.get())
				.forAllStates(state -> ConfiguredModel.builder()
						.modelFile(existing("grape_stem_" + state.getValue(GrapeStemBlock.AGE)))
						.build());

		var base = existing("grape_leaves_0");
		var top = existing("grape_leaves_1");
		var cap = existing("grape_stem_top");
		var knot = existing("grape_vine");
		var grapes = existing("grapes");
		var rope = existing("rope_horizontal");

		// Conditions inside one part must all hold. DIST 0 shows the base leaves and the stem cap,
		// DIST 1 shows the top leaves turned to match the rope AXIS, and the knot and rope show at
		// every DIST for an X or Z axis. Grapes are layered on top whenever GRAPES is true.
		getMultipartBuilder(RusticFarmBlocks.GRAPE_LEAVES.get())
				.part().modelFile(base).addModel()
						.condition(GrapeLeavesBlock.DIST, 0)
						.end()
				.part().modelFile(cap).addModel()
						.condition(GrapeLeavesBlock.DIST, 0)
						.end()
				.part().modelFile(top).rotationY(90).addModel()
						.condition(GrapeLeavesBlock.DIST, 1)
						.condition(BlockRopeBase.AXIS, Axis.X).end()
				.part().modelFile(top).addModel()
						.condition(GrapeLeavesBlock.DIST, 1)
						.condition(BlockRopeBase.AXIS, Axis.Z)
						.end()
				.part().modelFile(knot).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X).end()
				.part().modelFile(knot).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Z).end()
				.part().modelFile(rope).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X).end()
				.part().modelFile(rope).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Z).end()
				.part().modelFile(grapes).addModel()
						.condition(GrapeLeavesBlock.GRAPES, true)
						.end();
	}

	private void berry() {
		simpleBlockWithItem(RusticFarmBlocks.WILDBERRY_BUSH.get(), existing("wildberry_bush"));
	}

	private void worldgen() {
		var beehive = existing("beehive");
		// horizontalBlock adds 180 to the facing's yaw, the same offset as WALL_ANGLE_NORTH, so
		// the model file faces north unrotated.
		horizontalBlock(RusticFarmBlocks.BEEHIVE.get(), beehive, 180);
		simpleBlockItem(RusticFarmBlocks.BEEHIVE.get(), beehive);

		// The apple leaves reuse the vanilla oak leaves texture under the leaves parent. Every
		// leaf state maps to this one model, whatever its other properties hold.
		var leaves = models().leaves(path(RusticFarmBlocks.APPLE_LEAVES),
				vanillaTex("oak_leaves"));
		getVariantBuilder(RusticFarmBlocks.APPLE_LEAVES.get())
				.forAllStates(state -> ConfiguredModel.builder().modelFile(leaves).build());
		simpleBlockItem(RusticFarmBlocks.APPLE_LEAVES.get(), leaves);

		// The sapling block uses a cutout cross, but the item below is a flat generated sprite of
		// the same vanilla texture rather than the block model.
		var sapling = models().cross(path(RusticFarmBlocks.APPLE_SAPLING), vanillaTex("oak_sapling"))
				.renderType("cutout");
		getVariantBuilder(RusticFarmBlocks.APPLE_SAPLING.get())
				.forAllStates(state -> ConfiguredModel.builder().modelFile(sapling).build());
		itemModels().withExistingParent(path(RusticFarmBlocks.APPLE_SAPLING), mcLoc("item/generated"))
				.texture("layer0", vanillaTex("oak_sapling"));
	}

	private void machines() {
		simpleBlockWithItem(RusticMachineBlocks.BARREL.get(), existing("barrel"));
		var cabinet = existing("cabinet");
		// Every cabinet state gets the same unrotated model, whatever properties the block has.
		getVariantBuilder(RusticMachineBlocks.CABINET.get())
				.forAllStates(state -> ConfiguredModel.builder().modelFile(cabinet).build());
		simpleBlockItem(RusticMachineBlocks.CABINET.get(), cabinet);

		var vase = RusticMachineBlocks.VASE.get();
		// Each VARIANT value selects its own hand-written "vase_<n>" model. No item model is
		// written here for the vase.
		getVariantBuilder(vase).forAllStates(state ->
				ConfiguredModel.builder()
						.modelFile(existing(vaseModel(state.getValue(VaseBlock.VARIANT))))
						.build());

		simpleBlockWithItem(RusticMachineBlocks.CRUSHING_TUB.get(), existing("crushing_tub"));
		simpleBlockWithItem(RusticMachineBlocks.EVAPORATING_BASIN.get(), existing("evaporating_basin"));
		simpleBlockWithItem(RusticMachineBlocks.LIQUID_BARREL.get(), existing("liquid_barrel"));
		simpleBlockWithItem(RusticMachineBlocks.BREWING_BARREL.get(), existing("brewing_barrel"));

		// Condensers and retorts are rotated by their horizontal FACING.
		orientableColumn(RusticMachineBlocks.CONDENSER.get(), "condenser", "condenser_top");
		orientableColumn(RusticMachineBlocks.CONDENSER_ADVANCED.get(), "condenser_adv", "condenser_adv_top");
		orientable(RusticMachineBlocks.RETORT.get(), "retort");
		orientable(RusticMachineBlocks.RETORT_ADVANCED.get(), "retort_adv");

		var apiary = existing("apiary");
		horizontalBlock(RusticMachineBlocks.APIARY.get(), apiary, 180);
		simpleBlockItem(RusticMachineBlocks.APIARY.get(), apiary);
	}

	// CondenserAdvancedBlock.TOP selects the top model, otherwise the body model.
	private void orientableColumn(Block block, String modelName, String topModelName) {
		// Both condenser blocks read TOP and FACING through the CondenserAdvancedBlock and
		// CondenserBlock property constants, so those properties must exist on each block passed
		// in.
		getVariantBuilder(block).forAllStates(state -> {
			var model = state.getValue(CondenserAdvancedBlock.TOP)
					? existing(topModelName) : existing(modelName);
			return ConfiguredModel.builder()
					.modelFile(model)
					.rotationY(orientableY(state.getValue(CondenserBlock.FACING)))
					.build();
		});
		// The item always shows the body model, never the top piece.
		simpleBlockItem(block, existing(modelName));
	}

	private void orientable(Block block, String modelName) {
		// A single model is used for every state and only rotated. For example, a retort facing
		// EAST turns 90 degrees.
		getVariantBuilder(block).forAllStates(state ->
				ConfiguredModel.builder()
						.modelFile(existing(modelName))
						.rotationY(orientableY(state.getValue(RetortBlock.FACING)))
						.build());
		simpleBlockItem(block, existing(modelName));
	}

	/**
	 * Converts a facing into a valid model Y rotation. NORTH gives (180 + 180) mod 360 = 0, EAST
	 * gives 90, SOUTH 180 and WEST 270; floorMod wraps 360 to 0 because the model builder accepts
	 * only 0, 90, 180 or 270.
	 */
	private static int orientableY(Direction facing) {
		return Math.floorMod((int) facing.toYRot() + WALL_ANGLE_NORTH, 360);
	}

	private void pillars() {
		pillar(RusticBlocks.STONE_PILLAR, tex("pillar_stone_side"), tex("pillar_stone_top"));
		pillar(RusticBlocks.ANDESITE_PILLAR, tex("pillar_andesite_side"), vanillaTex("polished_andesite"));
		pillar(RusticBlocks.DIORITE_PILLAR, tex("pillar_diorite_side"), vanillaTex("polished_diorite"));
		pillar(RusticBlocks.GRANITE_PILLAR, tex("pillar_granite_side"), vanillaTex("polished_granite"));
		pillar(RusticBlocks.SLATE_PILLAR, tex("slate_pillar"), tex("slate_tile"));
	}

	/**
	 * Generates the vertical column model and a "<name>_horizontal" variant from the same side and
	 * end textures. The item shows the upright column.
	 */
	private void pillar(DeferredBlock<? extends RotatedPillarBlock> block, ResourceLocation side, ResourceLocation end) {
		var name = path(block);
		var model = models().cubeColumn(name, side, end);
		var horizontal = models().cubeColumnHorizontal(name + "_horizontal", side, end);
		// axisBlock uses the upright model for AXIS Y and rotates the horizontal model for X and
		// Z.
		axisBlock(block.get(), model, horizontal);
		simpleBlockItem(block.get(), model);
	}

	private void slate() {
		cubeWithItem(RusticBlocks.SLATE);
		cubeWithItem(RusticBlocks.SLATE_ROOF);
		cubeWithItem(RusticBlocks.SLATE_TILE);
		cubeWithItem(RusticBlocks.SLATE_BRICK);
		cubeWithItem(RusticBlocks.SLATE_CHISELED);

		stairs(RusticBlocks.SLATE_ROOF_STAIRS, tex(RusticBlocks.SLATE_ROOF));
		stairs(RusticBlocks.SLATE_BRICK_STAIRS, tex(RusticBlocks.SLATE_BRICK));
		slab(RusticBlocks.SLATE_ROOF_SLAB, tex(RusticBlocks.SLATE_ROOF));
		slab(RusticBlocks.SLATE_BRICK_SLAB, tex(RusticBlocks.SLATE_BRICK));
	}

	/**
	 * A single cube_all model named after the block, textured with "block/<name>", serves both the
	 * blockstate and the item.
	 */
	private void cubeWithItem(DeferredBlock<? extends Block> block) {
		simpleBlockWithItem(block.get(), cubeAll(block.get()));
	}

	/**
	 * All three stair shapes use one texture for bottom, side and top. stairsBlock picks and
	 * rotates among them for each facing, half and shape.
	 */
	private void stairs(DeferredBlock<? extends StairBlock> block, ResourceLocation texture) {
		var name = path(block);
		var base = models().stairs(name, texture, texture, texture);
		var inner = models().stairsInner(name + "_inner", texture, texture, texture);
		var outer = models().stairsOuter(name + "_outer", texture, texture, texture);
		stairsBlock(block.get(), base, inner, outer);
		simpleBlockItem(block.get(), base);
	}

	/**
	 * The bottom model is named after the block and used for the item. The top half gets "_top"
	 * and the full double slab "_double".
	 */
	private void slab(DeferredBlock<? extends SlabBlock> block, ResourceLocation texture) {
		var name = path(block);
		var bottom = models().slab(name, texture, texture, texture);
		var top = models().slabTop(name + "_top", texture, texture, texture);
		// The double slab is a plain cube of the same texture, not two stacked slab models.
		var dbl = models().cubeAll(name + "_double", texture);
		slabBlock(block.get(), bottom, top, dbl);
		simpleBlockItem(block.get(), bottom);
	}

	private void clayWalls() {
		cubeWithItem(RusticBlocks.CLAY_WALL);
		cubeWithItem(RusticBlocks.CLAY_WALL_CROSS);
		var diag = existing("clay_wall_diag");
		// The diagonal clay wall faces north unrotated, through the same 180 offset used by the
		// other horizontal blocks.
		horizontalBlock(RusticBlocks.CLAY_WALL_DIAG.get(), diag, WALL_ANGLE_NORTH);
		simpleBlockItem(RusticBlocks.CLAY_WALL_DIAG.get(), diag);
	}

	private void paintedWood() {
		// One cube per DyeColor constant, so the PAINTED_WOOD map must hold a block for every
		// color.
		for (DyeColor color : DyeColor.values()) {
			cubeWithItem(RusticBlocks.PAINTED_WOOD.get(color));
		}
	}

	private void woodFamily() {
		// Every family's texture names are built from family.name(), for example "planks_<name>",
		// "log_<name>" and "log_<name>_top". Each of these must exist as a texture under block/.
		for (var family : RusticBlocks.WOOD_FAMILIES) {
			var name = family.name();
			var planks = tex("planks_" + name);

			cubeWithItem(family.planks());
			pillar(family.log(), tex("log_" + name), tex("log_" + name + "_top"));

			// The leaves model is named after the leaves block and used for both the block and its
			// item.
			var leaves = models().leaves(path(family.leaves()), tex("leaves_" + name));
			simpleBlockWithItem(family.leaves().get(), leaves);

			var sapling = models().cross(path(family.sapling()), tex("sapling_" + name))
					.renderType("cutout");
			getVariantBuilder(family.sapling().get())
					.forAllStates(state -> ConfiguredModel.builder().modelFile(sapling).build());
			// The sapling item is a flat sprite of the sapling texture, not the cross model.
			itemModels().withExistingParent(path(family.sapling()), mcLoc("item/generated"))
					.texture("layer0", tex("sapling_" + name));

			// fenceBlock derives its post and side model names from name, and the item gets a
			// separate inventory model because the multipart fence has no single whole-fence
			// model.
			fenceBlock(family.fence().get(), name, planks);
			simpleBlockItem(family.fence().get(), models().fenceInventory(name + "_fence_inventory", planks));

			// All four gate models share one texture. fenceGateBlock chooses among them for open
			// or closed, and for the lowered in-wall position.
			var fenceGate = fenceGate(name, planks);
			fenceGateBlock(family.fenceGate().get(), fenceGate.gate(), fenceGate.open(),
					fenceGate.wall(), fenceGate.wallOpen());
			simpleBlockItem(family.fenceGate().get(), fenceGate.gate());

			slab(family.slab(), planks);
			stairs(family.stairs(), planks);

			// The door block uses separate lower and upper textures from block/, but the door item
			// takes its sprite from item/door_<name> through modLoc rather than tex.
			doorBlock(family.door().get(),
					tex("door_" + name + "_lower"),
					tex("door_" + name + "_upper"));
			itemModels().withExistingParent(path(family.door()), mcLoc("item/generated"))
					.texture("layer0", modLoc("item/door_" + name));

		}
	}

	private void appleSeeds() {
		// Two cutout stages named "<block>_0" and "<block>_1". AGE 0 uses stage 0, and every AGE
		// of 1 or more uses stage 1.
		var normal = path(RusticFarmBlocks.APPLE_SEEDS_CROP);
		var stage0 = models().cross(normal + "_0", tex("apple_seeds_0")).renderType("cutout");
		var stage1 = models().cross(normal + "_1", tex("apple_seeds_1")).renderType("cutout");
		getVariantBuilder(RusticFarmBlocks.APPLE_SEEDS_CROP.get())
				.forAllStates(state -> ConfiguredModel.builder()
						.modelFile(state.getValue(AppleSeedsBlock.AGE) >= 1 ? stage1 : stage0)
						.build());
	}

	/**
	 * Builds the four gate models from one texture, each named "<name>_fence_gate" plus a suffix,
	 * and returns them together for fenceGateBlock.
	 */
	private FenceGatePieces fenceGate(String name, ResourceLocation texture) {
		var gate = models().fenceGate(name + "_fence_gate", texture);
		var open = models().fenceGateOpen(name + "_fence_gate_open", texture);
		var wall = models().fenceGateWall(name + "_fence_gate_wall", texture);
		var wallOpen = models().fenceGateWallOpen(name + "_fence_gate_wall_open", texture);
		return new FenceGatePieces(gate, open, wall, wallOpen);
	}

	/**
	 * Groups the four gate models so they can be returned from one call.
	 */
	private record FenceGatePieces(ModelFile gate, ModelFile open, ModelFile wall, ModelFile wallOpen) {}

	// Chain, candle (+double, +lever) and chandelier blocks exist in a base set and
	// a _gold set; the _silver set only when RusticBlocks.silverDecorEnabled().
	private record MetalDecor(String suffix, DeferredBlock<BlockChain> chain,
	                          DeferredBlock<BlockCandle> candle, DeferredBlock<BlockCandleDouble> candleDouble,
	                          DeferredBlock<BlockCandleLever> candleLever, DeferredBlock<BlockChandelier> chandelier) {}

	private void decor() {
		// The empty suffix selects the base model names such as "chain" and "candle", while the
		// "_gold" set uses "chain_gold", "candle_gold" and so on.
		metalSet(new MetalDecor("", RusticBlocks.CHAIN, RusticBlocks.CANDLE,
				RusticBlocks.CANDLE_DOUBLE, RusticBlocks.CANDLE_LEVER, RusticBlocks.CHANDELIER));
		metalSet(new MetalDecor("_gold", RusticBlocks.CHAIN_GOLD, RusticBlocks.CANDLE_GOLD,
				RusticBlocks.CANDLE_DOUBLE_GOLD, RusticBlocks.CANDLE_LEVER_GOLD, RusticBlocks.CHANDELIER_GOLD));
		lantern(RusticBlocks.IRON_LANTERN, "");
		lantern(RusticBlocks.GOLDEN_LANTERN, "_gold");
		ironTorch();
		gargoyle();
		// The silver blocks are only read when the switch is on, so no silver models are requested
		// otherwise.
		if (RusticBlocks.silverDecorEnabled()) {
			var reference = RusticBlocks.SILVER_DECOR;
			metalSet(new MetalDecor("_silver", reference.chain(), reference.candle(),
					reference.candleDouble(), reference.candleLever(), reference.chandelier()));
			lantern(reference.lantern(), "_silver");
		}
	}

	/**
	 * Each piece takes the same suffix, so a metal set needs every hand-written model name ending
	 * in that suffix.
	 */
	private void metalSet(MetalDecor set) {
		chain(set.chain(), set.suffix());
		candle(set.candle(), set.suffix());
		candleDouble(set.candleDouble(), set.suffix());
		candleLever(set.candleLever(), set.suffix());
		chandelier(set.chandelier(), set.suffix());
	}

	/**
	 * Requests the vertical, horizontal and dangling chain models for the given suffix, then
	 * writes the multipart and a flat item sprite.
	 */
	private void chain(DeferredBlock<BlockChain> block, String suffix) {
		var vertical = existing("chain" + suffix);
		var horizontal = existing("chain_horizontal" + suffix);
		var dangle = existing("chain_dangle" + suffix);

		// One length model per axis, plus a dangling end when DANGLE is set.
		getMultipartBuilder(block.get())
				.part().modelFile(horizontal).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X)
						.end()
				.part().modelFile(vertical).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Y)
						.end()
				.part().modelFile(horizontal).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Z)
						.end()
				.part().modelFile(dangle).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X)
						.condition(BlockRopeBase.DANGLE, true)
						.end()
				.part().modelFile(dangle).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Y, Axis.Z)
						.condition(BlockRopeBase.DANGLE, true)
						.end();

		// The item is a flat sprite of the chain texture, not a block model.
		itemModels().withExistingParent(path(block), mcLoc("item/generated"))
				.texture("layer0", tex("chain" + suffix));
	}

	private void candle(DeferredBlock<BlockCandle> block, String suffix) {
		// FACING UP gets the standing candle, and every other value gets the wall candle turned by
		// wallY with the north offset.
		wallOrFloor(getVariantBuilder(block.get()), BlockCandleBase.FACING,
				existing("candle_wall" + suffix), existing("candle" + suffix), WALL_ANGLE_NORTH);
		// item model is the standing candle
		simpleBlockItem(block.get(), existing("candle" + suffix));
	}

	private void candleDouble(DeferredBlock<BlockCandleDouble> block, String suffix) {
		var wall = existing("candle_double_wall" + suffix);
		var standing = existing("candle_double" + suffix);

		// FACING is a custom orientation enum: UP_X/UP_Z stand upright, the rest hang on a wall.
		var builder = getVariantBuilder(block.get());
		// Every FACING value gets a model, so all states of the block are covered.
		for (var direction : BlockCandleDouble.FACING.getPossibleValues()) {
			// The two upright values pick their angle directly: UP_X turns the standing model 90
			// degrees to run along X, UP_Z leaves it unrotated. Any other value converts to its
			// Direction for the wall angle.
			int yAngle = switch (direction) {
				case UP_X -> 90;
				case UP_Z -> 0;
				default -> wallY(direction.getFacing(), WALL_ANGLE_NORTH);
			};
			// partialState fixes only FACING, so any other properties share the model chosen here.
			builder.partialState()
					.with(BlockCandleDouble.FACING, direction)
					.modelForState()
							.modelFile(direction.isUp() ? standing : wall).rotationY(yAngle)
							.addModel();
		}

		// item model is the standing candle
		simpleBlockItem(block.get(), standing);
	}

	private void candleLever(DeferredBlock<BlockCandleLever> block, String suffix) {
		var builder = getVariantBuilder(block.get());
		// The outer loop covers both POWERED values, so together with the inner loop every FACING
		// and POWERED pair gets a model, for example powered and NORTH gets "candle_wall_pulled"
		// with rotation 0.
		for (boolean powered : new boolean[]{false, true}) {
			var wall = existing((powered ? "candle_wall_pulled" : "candle_wall") + suffix);
			var standing = existing((powered ? "candle_pulled" : "candle") + suffix);
			for (var facing : BlockCandleBase.FACING.getPossibleValues()) {
				// Any facing other than UP counts as a wall mount here.
				var horizontal = facing != Direction.UP;
				// Both properties are set, so each combination is one variant with its own model.
				builder.partialState()
						.with(BlockCandleBase.FACING, facing)
						.with(BlockCandleLever.POWERED, powered)
						.modelForState()
								.modelFile(horizontal ? wall : standing).rotationY(horizontal ? wallY(facing, WALL_ANGLE_NORTH) : 0)
								.addModel();
			}
		}
		// item model is the standing, unpowered candle
		simpleBlockItem(block.get(), existing("candle" + suffix));
	}

	/**
	 * One hand-written chandelier model per suffix, shared by every state and the item.
	 */
	private void chandelier(DeferredBlock<BlockChandelier> block, String suffix) {
		simpleBlockWithItem(block.get(), existing("chandelier" + suffix));
	}

	private void ironTorch() {
		// The torch's wall model uses the east offset, so NORTH turns 270 and EAST 0, unlike the
		// candles which use the north offset.
		wallOrFloor(getVariantBuilder(RusticBlocks.IRON_TORCH.get()), BlockCandleBase.FACING,
				existing("iron_torch_wall"), existing("iron_torch_alt"), WALL_ANGLE_EAST);

		// item model is the standing model, not the wall one
		simpleBlockItem(RusticBlocks.IRON_TORCH.get(), existing("iron_torch_alt"));
	}

	private void lantern(DeferredBlock<BlockLantern> block, String suffix) {
		// UP and DOWN have their own models; horizontal facings use the rotated wall model.
		var wall = existing("lantern_wall" + suffix);
		var builder = getVariantBuilder(block.get());
		// Every FACING value gets a model. UP and DOWN take separate hand-written files, and only
		// horizontal facings are rotated.
		for (var facing : BlockLantern.FACING.getPossibleValues()) {
			var model = switch (facing) {
				case UP -> existing("lantern_up" + suffix);
				case DOWN -> existing("lantern_down" + suffix);
				default -> wall;
			};
			// Vertical facings keep rotation 0; a horizontal facing such as SOUTH gives (0 + 180)
			// mod 360 = 180.
			int yAngle = facing.getAxis().isHorizontal() ? wallY(facing, WALL_ANGLE_NORTH) : 0;
			builder.partialState()
					.with(BlockLantern.FACING, facing)
					.modelForState()
							.modelFile(model).rotationY(yAngle)
							.addModel();
		}
		// item model is the wall model, not up/down
		simpleBlockItem(block.get(), wall);
	}

	private void gargoyle() {
		var model = existing("gargoyle");
		// Uses the shared north offset, so the model file faces north.
		horizontalBlock(RusticBlocks.GARGOYLE.get(), model, WALL_ANGLE_NORTH);
		simpleBlockItem(RusticBlocks.GARGOYLE.get(), model);
	}

	private void woodLantern() {
		// FACING UP selects the standing wooden lantern, and every other value the wall model with
		// the north offset.
		wallOrFloor(getVariantBuilder(RusticBlocks.LANTERN_WOOD.get()), BlockWoodLantern.FACING,
				existing("lantern_wood_wall"), existing("lantern_wood"), WALL_ANGLE_NORTH);

		// item model is the standing lantern, not the wall one
		simpleBlockItem(RusticBlocks.LANTERN_WOOD.get(), existing("lantern_wood"));
	}

	private void furniture() {
		// Each furniture set reads its chair, table and inventory models from names built with
		// set.name(), so each wood needs all of them on disk.
		for (var set : RusticBlocks.FURNITURE) {
			var wood = set.name();

			var chair = existing("chair_" + wood);
			horizontalBlock(set.chair().get(), chair, WALL_ANGLE_NORTH);
			simpleBlockItem(set.chair().get(), chair);

			// Table top plus one rotated leg per corner flag.
			var top = existing("table_" + wood + "_top");
			var leg = existing("table_" + wood + "_leg_nw");
			// The top always shows; each corner flag adds the north-west leg turned clockwise to
			// its corner, NE 90, SE 180 and SW 270.
			getMultipartBuilder(set.table().get())
					.part().modelFile(top).addModel().end()
					.part().modelFile(leg).addModel()
							.condition(BlockTable.NW, true).end()
					.part().modelFile(leg).rotationY(90).addModel()
							.condition(BlockTable.NE, true).end()
					.part().modelFile(leg).rotationY(180).addModel()
							.condition(BlockTable.SE, true).end()
					.part().modelFile(leg).rotationY(270).addModel()
							.condition(BlockTable.SW, true).end();

			// The table item uses a separate hand-written inventory model, since the multipart has
			// no single whole-table model.
			itemModels().withExistingParent(path(set.table()), modLoc("block/table_" + wood + "_inventory"));
		}
	}

	private void rope() {
		// One length model per axis; a dangling end and knot are added when DANGLE is set.
		var vertical = existing("rope");
		var horizontal = existing("rope_horizontal");
		var dangle = existing("rope_dangle");
		var knot = existing("rope_knot");
		// Values listed in one condition are alternatives, so the Y, Z parts match either axis,
		// while the X parts turn the dangle and knot by 90. The dangle and knot only show when
		// DANGLE is also true.
		getMultipartBuilder(RusticBlocks.ROPE.get())
				.part().modelFile(horizontal).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X)
						.end()
				.part().modelFile(vertical).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Y)
						.end()
				.part().modelFile(horizontal).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Z)
						.end()
				.part().modelFile(dangle).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X)
						.condition(BlockRopeBase.DANGLE, true)
						.end()
				.part().modelFile(knot).rotationY(90).addModel()
						.condition(BlockRopeBase.AXIS, Axis.X)
						.condition(BlockRopeBase.DANGLE, true)
						.end()
				.part().modelFile(dangle).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Y, Axis.Z)
						.condition(BlockRopeBase.DANGLE, true)
						.end()
				.part().modelFile(knot).addModel()
						.condition(BlockRopeBase.AXIS, Axis.Y, Axis.Z)
						.condition(BlockRopeBase.DANGLE, true)
						.end();
		// The rope item is a flat sprite of the rope texture.
		itemModels().withExistingParent(path(RusticBlocks.ROPE), mcLoc("item/generated"))
				.texture("layer0", tex("rope"));
	}

	private void lattice() {
		// Base piece plus one bar per connected side; leaf overlays when LEAVES is set.
		var baseIron = existing("lattice_iron_base");
		var baseLeaves = existing("lattice_leaves_base");
		var barIron = existing("lattice_iron_bar");
		var barLeaves = existing("lattice_leaves_bar");

		// The iron base always shows, and the leaf base is added only when LEAVES is true.
		var builder = getMultipartBuilder(RusticBlocks.IRON_LATTICE.get())
				.part().modelFile(baseIron).addModel().end()
				.part().modelFile(baseLeaves).addModel()
						.condition(BlockLattice.LEAVES, true).end();
		// The bar model points north; DOWN and UP tilt it by X 90 and 270, and south, west and
		// east turn it by Y 180, 270 and 90.
		arm(builder, BlockLattice.DOWN, barIron, barLeaves, 90, 0);
		arm(builder, BlockLattice.UP, barIron, barLeaves, 270, 0);
		arm(builder, BlockLattice.NORTH, barIron, barLeaves, 0, 0);
		arm(builder, BlockLattice.SOUTH, barIron, barLeaves, 0, 180);
		arm(builder, BlockLattice.WEST, barIron, barLeaves, 0, 270);
		arm(builder, BlockLattice.EAST, barIron, barLeaves, 0, 90);

		itemModels().withExistingParent(path(RusticBlocks.IRON_LATTICE), modLoc("block/lattice_iron_inventory"));
	}

	/**
	 * Adds two parts for one side: the iron bar whenever that side's flag is true, and the leaf
	 * bar only when the flag and LEAVES are both true. Both get the same rotation.
	 */
	private void arm(MultiPartBlockStateBuilder builder, BooleanProperty dir, ModelFile ironBar,
			ModelFile leafBar, int rotX, int rotY) {
		builder.part().modelFile(ironBar).rotationX(rotX).rotationY(rotY).addModel()
				.condition(dir, true).end()
				.part().modelFile(leafBar).rotationX(rotX).rotationY(rotY).addModel()
				.condition(dir, true).condition(BlockLattice.LEAVES, true).end();
	}

	// Cube with the soil texture on all sides except the top, which uses vanilla's moist farmland.
	private void fertileSoil() {
		var texture = tex(RusticBlocks.FERTILE_SOIL);
		// cube_all maps every face variable to #all, so the child's own "up" entry replaces only
		// the top face. Particles use the soil texture.
		var model = models().withExistingParent(path(RusticBlocks.FERTILE_SOIL), mcLoc("block/cube_all"))
				.texture("all", texture)
				.texture("up", vanillaTex("farmland_moist"))
				.texture("particle", texture);
		simpleBlockWithItem(RusticBlocks.FERTILE_SOIL.get(), model);
	}

	/**
	 * Assigns each value of the given facing property one model. This only covers every state when
	 * facing is the sole property, or when the others need no separate models.
	 */
	private void wallOrFloor(VariantBlockStateBuilder builder, DirectionProperty facing,
			ModelFile wall, ModelFile standing, int wallYAngle) {
		for (var direction : facing.getPossibleValues()) {
			// Any value other than UP, DOWN included if the property has it, takes the wall model
			// and a wallY rotation; UP stays unrotated.
			boolean horizontal = direction != Direction.UP;
			int yAngle = horizontal ? wallY(direction, wallYAngle) : 0;
			builder.partialState()
					.with(facing, direction)
					.modelForState()
							.modelFile(horizontal ? wall : standing).rotationY(yAngle)
							.addModel();
		}
	}

	/**
	 * Adds the offset to the direction's yaw and wraps it with floorMod into 0..270, so 360
	 * becomes 0. Example with offset 180: WEST gives (90 + 180) mod 360 = 270.
	 */
	private static int wallY(Direction direction, int angle) {
		return Math.floorMod((int) direction.toYRot() + angle, 360);
	}

	/**
	 * Looks up a hand-written model under block/ in the rustic namespace. The helper checks that
	 * the file exists, so a missing model stops the data run.
	 */
	private ModelFile existing(String path) {
		return models().getExistingFile(modLoc("block/" + path));
	}

	/**
	 * Builds "vase_<variant>", for example variant 2 gives "vase_2".
	 */
	private static String vaseModel(int variant) {
		return "vase_" + variant;
	}

	/**
	 * Takes the registry id path without its namespace, so generated model names match the block's
	 * name.
	 */
	private static String path(DeferredBlock<? extends Block> block) {
		return block.getId().getPath();
	}

	/**
	 * Texture or model location under block/ in the rustic namespace.
	 */
	private ResourceLocation tex(String name) {
		return modLoc("block/" + name);
	}

	/**
	 * Texture named after the block itself, for blocks whose texture shares the block's name.
	 */
	private ResourceLocation tex(DeferredBlock<? extends Block> block) {
		return tex(path(block));
	}

	/**
	 * Location under block/ in the minecraft namespace, used to reuse vanilla textures.
	 */
	private ResourceLocation vanillaTex(String name) {
		return mcLoc("block/" + name);
	}
}
