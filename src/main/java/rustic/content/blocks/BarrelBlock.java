/*
 * A barrel variant of BlockRusticChest. Its only own behaviour is creating a BarrelBlockEntity at
 * each position and supplying a codec built from its Properties constructor.
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.BarrelBlockEntity;

/**
 * Wooden storage barrel with 27 slots; it has no state properties and one model.
 */
public class BarrelBlock extends BlockRusticChest {
    public static final MapCodec<BarrelBlock> CODEC = simpleCodec(BarrelBlock::new);

    public BarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<BarrelBlock> codec() {
        return CODEC;
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each position gets its own new entity, which holds the barrel's contents.
        return new BarrelBlockEntity(pos, state);
    }
}
