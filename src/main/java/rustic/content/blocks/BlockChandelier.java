/*
 * Decorative block with one fixed outline box, returned for every state, position and collision
 * context.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockChandelier extends Block {

    // Approximation hanging shape
    private static final VoxelShape SHAPE = Block.box(2, 4, 2, 14, 16, 14);

    public BlockChandelier(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        // The box spans pixels 2 to 14 on x and z, so it is centred, and 4 to 16 on y, so it meets
        // the top face and stops 4 pixels above the bottom.
        return SHAPE;
    }
}
