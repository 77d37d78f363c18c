/*
 * Registers the processing and storage blocks (barrels, cabinet, vase, crushing tub, evaporating
 * basin, condensers, retorts, apiary) on a second block register in the rustic namespace. The
 * holders are created statically but are bound only after register is called with the mod bus, and
 * entries exposes every block so other setup can iterate them.
 */
package rustic.content.blocks;

import java.util.Collection;

import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RusticMachineBlocks {
	/**
	 * Shares the rustic namespace with the farm register, so names must not repeat across the two.
	 */
	private static final DeferredRegister.Blocks MACHINE_BLOCKS = DeferredRegister.createBlocks("rustic");

	/**
	 * The number given to wood or stone differs per block. noOcclusion is set on the barrel,
	 * crushing tub, evaporating basin, brewing barrel, both retorts and the apiary, and not on the
	 * liquid barrel, cabinet, vase or condensers.
	 */
	public static final DeferredBlock<BarrelBlock> BARREL = MACHINE_BLOCKS.registerBlock("barrel", BarrelBlock::new, RusticBlockProperties.wood(1.5F).noOcclusion());
	public static final DeferredBlock<LiquidBarrelBlock> LIQUID_BARREL = MACHINE_BLOCKS.registerBlock("liquid_barrel", LiquidBarrelBlock::new, RusticBlockProperties.wood(1.5F));
	public static final DeferredBlock<CabinetBlock> CABINET = MACHINE_BLOCKS.registerBlock("cabinet", CabinetBlock::new, RusticBlockProperties.wood(2.5F));
	public static final DeferredBlock<VaseBlock> VASE = MACHINE_BLOCKS.registerBlock("vase", VaseBlock::new, RusticBlockProperties.stone(.5F));
	public static final DeferredBlock<CrushingTubBlock> CRUSHING_TUB = MACHINE_BLOCKS.registerBlock("crushing_tub", CrushingTubBlock::new, RusticBlockProperties.wood(1.5F).noOcclusion());
	public static final DeferredBlock<EvaporatingBasinBlock> EVAPORATING_BASIN = MACHINE_BLOCKS.registerBlock("evaporating_basin",
			EvaporatingBasinBlock::new, RusticBlockProperties.stone(1.5F).noOcclusion());
	public static final DeferredBlock<BrewingBarrelBlock> BREWING_BARREL = MACHINE_BLOCKS.registerBlock("brewing_barrel",
			BrewingBarrelBlock::new, RusticBlockProperties.wood(1.5F).noOcclusion());
	public static final DeferredBlock<CondenserBlock> CONDENSER = MACHINE_BLOCKS.registerBlock("condenser", CondenserBlock::new, RusticBlockProperties.stone(2F));
	public static final DeferredBlock<CondenserAdvancedBlock> CONDENSER_ADVANCED = MACHINE_BLOCKS.registerBlock("condenser_advanced",
			CondenserAdvancedBlock::new, RusticBlockProperties.stone(2F));
	public static final DeferredBlock<RetortBlock> RETORT = MACHINE_BLOCKS.registerBlock("retort", RetortBlock::new, RusticBlockProperties.stone(2F).noOcclusion());
	/**
	 * The advanced retort reuses the RetortBlock class and identical properties, so only its
	 * registry name separates it from the plain retort.
	 */
	public static final DeferredBlock<RetortBlock> RETORT_ADVANCED = MACHINE_BLOCKS.registerBlock("retort_advanced", RetortBlock::new, RusticBlockProperties.stone(2F).noOcclusion());
	public static final DeferredBlock<ApiaryBlock> APIARY = MACHINE_BLOCKS.registerBlock("apiary", ApiaryBlock::new, RusticBlockProperties.wood(1F).noOcclusion());

	public static Collection<DeferredHolder<Block, ? extends Block>> entries() {
		return MACHINE_BLOCKS.getEntries();
	}

	public static void register(IEventBus modEventBus) {
		MACHINE_BLOCKS.register(modEventBus);
	}

	private RusticMachineBlocks() {}
}
