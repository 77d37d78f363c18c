/*
 * Keeps one horizontal facing in the block state. Placement points the facing back at the placer,
 * and structure rotation and mirroring turn it with the rest of the structure. Subclasses that add
 * properties call this createBlockStateDefinition first so that FACING stays registered.
 */
package rustic.content.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Block with a horizontal facing chosen at placement.
 */
public class BlockRotatable extends Block {

    /**
     * The vanilla horizontal facing, which the blockstate generator's horizontalBlock reads.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BlockRotatable(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A placer looking east gets FACING WEST, so the front faces them.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirror.getRotation gives a half turn when the mirror flips the facing, and no turn when
        // the facing lies along the mirror plane.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here before the constructor's setValue(FACING) can succeed.
        builder.add(FACING);
    }
}
