// Stand-in for net.minecraft.world.level.block.SlabBlock (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = EnumProperty.create("type", SlabType.class);

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(TYPE, SlabType.BOTTOM));
    }

    /**
     * Only TYPE is registered, while the real slab also has WATERLOGGED, so slabs here never hold
     * water.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(TYPE); }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.getValue(TYPE)) { case TOP -> box(0, 8, 0, 16, 16, 16); case BOTTOM -> box(0, 0, 0, 16, 8, 16); default -> Shapes.block(); };
    }

    private static boolean upperHalf(BlockPlaceContext ctx) { return ctx.getClickLocation().y - ctx.getClickedPos().getY() > 0.5; }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState at = ctx.getLevel().getBlockState(ctx.getClickedPos());
        if (at.is(this)) return at.setValue(TYPE, SlabType.DOUBLE);
        Direction face = ctx.getClickedFace();
        return defaultBlockState().setValue(TYPE, face == Direction.DOWN || face != Direction.UP && upperHalf(ctx) ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        SlabType type = state.getValue(TYPE);
        if (type == SlabType.DOUBLE || !ctx.getItemInHand().is(asItem())) return false;
        if (!ctx.replacingClickedOnBlock()) return true;
        Direction face = ctx.getClickedFace();
        boolean side = face.getAxis().isHorizontal();
        return type == SlabType.BOTTOM ? face == Direction.UP || side && upperHalf(ctx) : face == Direction.DOWN || side && !upperHalf(ctx);
    }
}
