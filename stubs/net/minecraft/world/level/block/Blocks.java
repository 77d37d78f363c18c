// Stand-in for net.minecraft.world.level.block.Blocks (not served here): plain behaviour for this mod's calls only.

package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers only a few vanilla blocks, with strength and a few flags but no sound, map colour or
 * tool requirement for drops.
 */
public class Blocks {
    public static final Block AIR = register("air", new AirBlock(props().noCollission().replaceable()));
    public static final Block CAVE_AIR = register("cave_air", new AirBlock(props().noCollission().replaceable()));
    public static final Block VOID_AIR = register("void_air", new AirBlock(props().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(props().strength(1.5F, 6F)));
    public static final Block GRANITE = register("granite", new Block(props().strength(1.5F, 6F)));
    public static final Block DIORITE = register("diorite", new Block(props().strength(1.5F, 6F)));
    public static final Block ANDESITE = register("andesite", new Block(props().strength(1.5F, 6F)));
    public static final Block DIRT = register("dirt", new Block(props().strength(0.5F)));
    /**
     * A plain Block here, so it does not spread or take bone meal as the game's grass block does.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(props().strength(0.6F)));
    /**
     * A plain Block with no moisture property, unlike the game's farmland block.
     */
    public static final Block FARMLAND = register("farmland", new Block(props().strength(0.6F)));
    /**
     * A plain Block, so sand does not fall here as it does in the game; the same holds for gravel.
     */
    public static final Block SAND = register("sand", new Block(props().strength(0.5F)));
    public static final Block RED_SAND = register("red_sand", new Block(props().strength(0.5F)));
    public static final Block GRAVEL = register("gravel", new Block(props().strength(0.6F)));
    public static final Block CLAY = register("clay", new Block(props().strength(0.6F)));
    public static final Block TERRACOTTA = register("terracotta", new Block(props().strength(1.25F, 4.2F)));
    public static final Block WHITE_TERRACOTTA = register("white_terracotta", new Block(props().strength(1.25F, 4.2F)));
    public static final RotatedPillarBlock OAK_LOG = register("oak_log", new RotatedPillarBlock(props().strength(2F)));
    public static final LeavesBlock OAK_LEAVES = register("oak_leaves", new LeavesBlock(props().strength(0.2F).randomTicks().noOcclusion()));
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(props().noCollission().instabreak()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(props().strength(2F, 3F)));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(props().strength(2F, 3F)));
    public static final Block BIRCH_PLANKS = register("birch_planks", new Block(props().strength(2F, 3F)));
    public static final Block JUNGLE_PLANKS = register("jungle_planks", new Block(props().strength(2F, 3F)));
    public static final Block ACACIA_PLANKS = register("acacia_planks", new Block(props().strength(2F, 3F)));
    public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", new Block(props().strength(2F, 3F)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(props().strength(5F, 6F)));
    public static final Block GLASS_PANE = register("glass_pane", new Block(props().strength(0.3F).noOcclusion()));
    public static final Block STONE_PRESSURE_PLATE = register("stone_pressure_plate", new Block(props().noCollission().strength(0.5F)));
    /**
     * A plain full block with no slab type property, unlike the game's slab.
     */
    public static final Block STONE_SLAB = register("stone_slab", new Block(props().strength(2F, 6F)));
    public static final Block TORCH = register("torch", new Block(props().noCollission().instabreak()));
    public static final FireBlock FIRE = register("fire", new FireBlock(props().noCollission().instabreak().replaceable()));
    public static final Block NETHERRACK = register("netherrack", new Block(props().strength(0.4F)));
    public static final Block NETHER_WART = register("nether_wart", new Block(props().noCollission().randomTicks()));
    public static final Block SOUL_SAND = register("soul_sand", new Block(props().strength(0.5F)));
    public static final LiquidBlock WATER = register("water", new LiquidBlock(Fluids.WATER, props().noCollission().replaceable()));
    public static final LiquidBlock LAVA = register("lava", new LiquidBlock(Fluids.LAVA, props().noCollission().replaceable()));
    public static final SugarCaneBlock SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(props().noCollission().randomTicks().instabreak()));
    public static final CactusBlock CACTUS = register("cactus", new CactusBlock(props().randomTicks().strength(0.4F)));
    public static final WaterlilyBlock LILY_PAD = register("lily_pad", new WaterlilyBlock(props().instabreak()));
    public static final CropBlock WHEAT = register("wheat", new CropBlock(props().noCollission().randomTicks().instabreak()));

    private static BlockBehaviour.Properties props() { return BlockBehaviour.Properties.of(); }
    private static <B extends Block> B register(String name, B block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }

    private static final class AirBlock extends Block {
        AirBlock(BlockBehaviour.Properties p) { super(p); }
        @Override protected net.minecraft.world.phys.shapes.VoxelShape getShape(net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p, net.minecraft.world.phys.shapes.CollisionContext c) { return net.minecraft.world.phys.shapes.Shapes.empty(); }
        @Override protected RenderShape getRenderShape(net.minecraft.world.level.block.state.BlockState s) { return RenderShape.INVISIBLE; }
    }
}
