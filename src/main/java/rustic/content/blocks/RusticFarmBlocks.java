/*
 * Registers the farming blocks (stake crops, herbs, grapes, berries, beehive and apple tree
 * blocks) under the rustic namespace and exposes grouped lists of them. Every holder is created
 * statically on one DeferredRegister, which fills them only once register has been called with the
 * mod bus. setFlammables and the block-supplying methods call get, so they must run after that.
 */
package rustic.content.blocks;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import rustic.content.items.RusticItems;
import rustic.world.RusticWorldGen;

public final class RusticFarmBlocks {
	private static final DeferredRegister.Blocks FARM_BLOCKS = DeferredRegister.createBlocks("rustic");

	/**
	 * The crop stake and the tied stake each receive a method reference to the other, so neither
	 * constructor needs the other block to exist yet; the reference resolves only when invoked.
	 * The number given to stakePole differs: 2 here, 1 for the tied stake.
	 */
	public static final DeferredBlock<CropStakeBlock> CROP_STAKE = FARM_BLOCKS.registerBlock("crop_stake",
			p -> new CropStakeBlock(p, RusticFarmBlocks::stakeTiedBlock), RusticBlockProperties.stakePole(2F));
	public static final DeferredBlock<StakeTiedBlock> STAKE_TIED = FARM_BLOCKS.registerBlock("stake_tied", p -> new StakeTiedBlock(p, RusticFarmBlocks::cropStakeBlock), RusticBlockProperties.stakePole(1F));

	public static final DeferredBlock<TomatoCropBlock> TOMATO_CROP = FARM_BLOCKS.registerBlock("tomato_crop",
			TomatoCropBlock::new, RusticBlockProperties.stakeCrop());
	public static final DeferredBlock<ChiliCropBlock> CHILI_CROP = FARM_BLOCKS.registerBlock("chili_crop", ChiliCropBlock::new,
			RusticBlockProperties.stakeCrop());

	/**
	 * selfHerb passes a null item supplier, while cropHerb passes one that looks up a separate
	 * item from RusticItems lazily, at call time.
	 */
	public static final DeferredBlock<HerbBlock> ALOE_VERA = selfHerb("aloe_vera");
	public static final DeferredBlock<HerbBlock> BLOOD_ORCHID = selfHerb("blood_orchid");
	public static final DeferredBlock<HerbBlock> CHAMOMILE = selfHerb("chamomile");
	public static final DeferredBlock<HerbBlock> COHOSH = selfHerb("cohosh");
	public static final DeferredBlock<HerbBlock> DEATHSTALK_MUSHROOM = selfHerb("deathstalk_mushroom");
	public static final DeferredBlock<HerbBlock> HORSETAIL = selfHerb("horsetail");
	/**
	 * Built like selfHerb but with a constant light level of 8.
	 */
	public static final DeferredBlock<HerbBlock> MOONCAP_MUSHROOM = FARM_BLOCKS.registerBlock("mooncap_mushroom",
			p -> new HerbBlock(p, null), RusticBlockProperties.crop().lightLevel(b -> 8));
	public static final DeferredBlock<HerbBlock> VANTA_LILY = selfHerb("vanta_lily");
	public static final DeferredBlock<HerbBlock> WIND_THISTLE = selfHerb("wind_thistle");
	public static final DeferredBlock<HerbBlock> CLOUDSBLUFF = cropHerb("cloudsbluff", () -> RusticItems.CLOUDSBLUFF.get());
	public static final DeferredBlock<HerbBlock> CORE_ROOT = cropHerb("core_root", () -> RusticItems.CORE_ROOT.get());
	public static final DeferredBlock<HerbBlock> GINSENG = cropHerb("ginseng", () -> RusticItems.GINSENG.get());
	public static final DeferredBlock<HerbBlock> MARSH_MALLOW = cropHerb("marsh_mallow", () -> RusticItems.MARSH_MALLOW.get());

	public static final DeferredBlock<GrapeStemBlock> GRAPE_STEM = FARM_BLOCKS.registerBlock("grape_stem", GrapeStemBlock::new, RusticBlockProperties.crop());
	public static final DeferredBlock<GrapeLeavesBlock> GRAPE_LEAVES = FARM_BLOCKS.registerBlock("grape_leaves", GrapeLeavesBlock::new, RusticBlockProperties.crop());
	/**
	 * Hardness 0.2 and blast resistance 0 on top of the shared crop properties; the berry item is
	 * looked up lazily.
	 */
	public static final DeferredBlock<BerryBushBlock> WILDBERRY_BUSH = FARM_BLOCKS.registerBlock("wildberry_bush",
			p -> new BerryBushBlock(p, () -> RusticItems.WILDBERRIES.get()), RusticBlockProperties.crop().strength(.2f, 0));
	public static final DeferredBlock<BlockBeehive> BEEHIVE = FARM_BLOCKS.registerBlock("beehive", BlockBeehive::new, beehiveProperties());

	public static final DeferredBlock<BlockLeavesApple> APPLE_LEAVES = FARM_BLOCKS.registerBlock("leaves_apple", BlockLeavesApple::new, RusticBlockProperties.ofBase(Blocks.OAK_LEAVES));
	/**
	 * Uses register rather than registerBlock, so the properties are passed straight into the
	 * constructor. The grower named apple sets only its regular tree feature, leaving the mega and
	 * flowering variants empty.
	 */
	public static final DeferredBlock<SaplingBlock> APPLE_SAPLING = FARM_BLOCKS.register("sapling_apple",
			() -> new SaplingBlock(new TreeGrower("apple", Optional.empty(), Optional.of(RusticWorldGen.APPLE_TREE), Optional.empty()),
					RusticBlockProperties.ofBase(Blocks.OAK_SAPLING)));
	/**
	 * The seeds get a supplier for the sapling, so the sapling is fetched only when needed.
	 */
	public static final DeferredBlock<AppleSeedsBlock> APPLE_SEEDS_CROP = FARM_BLOCKS.registerBlock("apple_seeds", p -> new AppleSeedsBlock(p, () -> APPLE_SAPLING.get()),
			RusticBlockProperties.crop());

	/**
	 * Hardness 0.5, blast resistance 0 and no occlusion, so neighbouring faces still render.
	 */
	private static BlockBehaviour.Properties beehiveProperties() {
		return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).strength(0.5f, 0f).noOcclusion();
	}

	private static DeferredBlock<HerbBlock> selfHerb(String name) {
		return FARM_BLOCKS.registerBlock(name, p -> new HerbBlock(p, null), RusticBlockProperties.crop());
	}

	private static DeferredBlock<HerbBlock> cropHerb(String name, Supplier<? extends Item> herb) {
		return FARM_BLOCKS.registerBlock(name, p -> new HerbBlock(p, herb), RusticBlockProperties.crop());
	}

	public static Block stakeTiedBlock() {
		return STAKE_TIED.get();
	}

	public static Block cropStakeBlock() {
		return CROP_STAKE.get();
	}

	/**
	 * Leaves out the tied stake, the tomato and chili crops, the grape leaves, the apple seeds and
	 * the four herbs made with cropHerb.
	 */
	public static List<DeferredHolder<Block, ? extends Block>> blockItemEntries() {
		return List.of(CROP_STAKE, ALOE_VERA, BLOOD_ORCHID, CHAMOMILE, COHOSH, DEATHSTALK_MUSHROOM, HORSETAIL,
				MOONCAP_MUSHROOM, VANTA_LILY, WIND_THISTLE, GRAPE_STEM, WILDBERRY_BUSH, BEEHIVE, APPLE_SAPLING, APPLE_LEAVES);
	}

	/**
	 * All thirteen herb blocks, in declaration order.
	 */
	public static List<DeferredBlock<HerbBlock>> herbs() {
		return List.of(ALOE_VERA, BLOOD_ORCHID, CHAMOMILE, COHOSH, DEATHSTALK_MUSHROOM, HORSETAIL,
				MOONCAP_MUSHROOM, VANTA_LILY, WIND_THISTLE, CLOUDSBLUFF, CORE_ROOT, GINSENG, MARSH_MALLOW);
	}

	/**
	 * The nine herbs built with a null item supplier, with the wind thistle listed before the
	 * vanta lily.
	 */
	public static List<DeferredBlock<HerbBlock>> tabSelfHerbs() {
		return List.of(ALOE_VERA, BLOOD_ORCHID, CHAMOMILE, COHOSH, DEATHSTALK_MUSHROOM, HORSETAIL,
				MOONCAP_MUSHROOM, WIND_THISTLE, VANTA_LILY);
	}

	/**
	 * Aloe vera, deathstalk mushroom and mooncap mushroom get no fire values here. Each block is
	 * resolved with get, so this must be called after registration has bound the holders.
	 */
	public static void setFlammables() {
		FireBlock fire = (FireBlock) Blocks.FIRE;
		for (DeferredBlock<HerbBlock> herb : List.of(BLOOD_ORCHID, CHAMOMILE, COHOSH, HORSETAIL,
				VANTA_LILY, WIND_THISTLE, CLOUDSBLUFF, CORE_ROOT, GINSENG, MARSH_MALLOW)) {
			fire.setFlammable(herb.get(), 60, 100);
		}
		fire.setFlammable(GRAPE_STEM.get(), 20, 100);
		fire.setFlammable(GRAPE_LEAVES.get(), 30, 60);
		fire.setFlammable(WILDBERRY_BUSH.get(), 40, 80);
		fire.setFlammable(APPLE_LEAVES.get(), 30, 60);
	}

	public static Collection<DeferredHolder<Block, ? extends Block>> entries() {
		return FARM_BLOCKS.getEntries();
	}

	public static void register(IEventBus modEventBus) {
		FARM_BLOCKS.register(modEventBus);
	}

	private RusticFarmBlocks() {}
}
