/*
 * Soil block that always counts as fertile and judges plant support by the plant's block type.
 * Nether wart and WaterlilyBlock plants are refused, bushes, crops, cacti and sugar cane are
 * accepted, and any other plant returns DEFAULT so the normal rule decides.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.TriState;

public class BlockFertileSoil extends Block {

    public BlockFertileSoil(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos soilPosition, Direction facing, BlockState plant) {
        // Nether wart's block extends BushBlock, so without this early return the broad check
        // below would accept it.
        if (plant.is(Blocks.NETHER_WART)) return TriState.FALSE;

        Block block = plant.getBlock();
        // WaterlilyBlock is also a BushBlock subclass, so it must be excluded before the
        // instanceof chain.
        if (block instanceof WaterlilyBlock) return TriState.FALSE;

        return block instanceof BushBlock
                || block instanceof CropBlock
                || block instanceof CactusBlock
                || block instanceof SugarCaneBlock
                ? TriState.TRUE : TriState.DEFAULT;
    }
}
