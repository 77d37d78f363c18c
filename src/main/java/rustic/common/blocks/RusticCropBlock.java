/*
 * A crop block whose seed and produce items are given as suppliers and read only when asked for,
 * with a fixed maximum age of 7.
 */
package rustic.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RusticCropBlock extends CropBlock {

    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;

    /**
     * Kept only to be handed out through getProduce; this class never reads it.
     */
    private final Supplier<? extends ItemLike> produce;
    private final Supplier<? extends ItemLike> seed;

    public RusticCropBlock(Supplier<? extends ItemLike> produce, Supplier<? extends ItemLike> seed, Properties props) {
        super(props);
        this.produce = produce;
        this.seed = seed;
    }

    public Supplier<? extends ItemLike> getProduce() { return produce; }

    @Override public IntegerProperty m_7959_() { return AGE; }

    @Override public int m_7419_() { return 7; }

    /**
     * The seed supplier is read on each call, not once at construction.
     */
    @Override protected net.minecraft.world.level.ItemLike m_6404_() { return seed.get(); }
}
