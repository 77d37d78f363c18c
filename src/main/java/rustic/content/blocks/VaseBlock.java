/*
 * Defines a vase block whose look comes from a 0–12 `VARIANT` block-state property, and a vase
 * block entity is created for each placed vase. The variant moves between block and item through
 * the item's block-state component: `variantStack` and `getCloneItemStack` write it, `getDrops`
 * stamps it onto dropped vase items, and `variantOf` reads it back, falling back to 0.
 * `nextVariant` cycles variants in the display order given by `ITEM_ORDER` rather than
 * numerically.
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.VaseBlockEntity;

public class VaseBlock extends BlockRusticChest {
    public static final MapCodec<VaseBlock> CODEC = simpleCodec(VaseBlock::new);

    /** The vase's visible variant; 0 is the default. */
    public static final IntegerProperty VARIANT = IntegerProperty.create("variant", 0, 12);
    public static final int MIN_VARIANT = 0;
    public static final int MAX_VARIANT = 12;
    /** Order in which the variants are stepped through by {@link #nextVariant}. */
    public static final int[] ITEM_ORDER = {0, 5, 6, 2, 1, 7, 4, 3, 8, 9, 10, 12, 11};
    /** Number of variants, including the default one. */
    private static final int VARIANT_COUNT = 13;

    /**
     * Inset by 0.125 on each horizontal side and full height, so the outline is a 12/16-wide
     * centered column.
     */
    private static final VoxelShape VASE_SHAPE = Shapes.box(0.125D, 0.0D, 0.125D, 0.875D, 1.0D, 0.875D);

    public VaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // `VARIANT` is registered in `createBlockStateDefinition`, which must run before this
        // `setValue` or the property lookup fails.
        this.registerDefaultState(this.stateDefinition.any().setValue(VARIANT, 0));
    }

    @Override
    public MapCodec<VaseBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(VARIANT);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return VASE_SHAPE;
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new VaseBlockEntity(pos, state);
    }

    /** Steps {@code offset} items through {@link #ITEM_ORDER}, wrapping both ways. */
    public static int nextVariant(int current, int offset) {
        // Finds the position of `current` in the display order; `VARIANT_COUNT` equals
        // `ITEM_ORDER.length`, so wrapping stays in bounds.
        for (int i = 0; i < ITEM_ORDER.length; i++) {
            if (ITEM_ORDER[i] == current) {
                // E.g. current 5 sits at index 1, so offset 1 gives index 2 and variant 6; current
                // 11 at index 12 with offset 1 wraps to index 0, variant 0; current 0 with offset
                // -1 wraps to index 12, variant 11.
                return ITEM_ORDER[Math.floorMod(i + offset, VARIANT_COUNT)];
            }
        }
        // Reached only when `current` is not in `ITEM_ORDER`; steps numerically instead, e.g. 20
        // with offset 1 gives `floorMod(21, 13)` = 8.
        return Math.floorMod(current + offset, VARIANT_COUNT);
    }

    /** The {@code vase} item set to {@code variant}. */
    public static ItemStack variantStack(int variant) {
        ItemStack stack = new ItemStack(RusticMachineBlocks.VASE.get());
        stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(VARIANT, variant));
        return stack;
    }

    /** A stack's persisted variant, defaulting to {@code 0}. */
    public static int variantOf(ItemStack stack) {
        BlockItemStateProperties props = stack.getOrDefault(
                DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
        Integer variant = props.get(VARIANT);
        // Covers both a stack with no block-state component and one whose component lacks
        // `VARIANT`.
        return variant == null ? 0 : variant;
    }

    /** Pick-block: returns a vase item with the looked-at vase's current variant. */
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return variantStack(state.getValue(VARIANT));
    }

    /**
     * Stamps the broken vase's non-default variant into the dropped vase item so it is kept
     * when the item is placed again.
     */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        int variant = state.getValue(VARIANT);
        // Variant 0 leaves drops untouched, so default vases drop a plain item that `variantOf`
        // still reads as 0.
        if (variant != 0) {
            BlockItemStateProperties blockState = BlockItemStateProperties.EMPTY.with(VARIANT, variant);
            for (ItemStack drop : drops) {
                // Only drops that are this block's own item are stamped; other loot from the table
                // is returned unchanged.
                if (drop.is(state.getBlock().asItem())) {
                    drop.set(DataComponents.BLOCK_STATE, blockState);
                }
            }
        }
        return drops;
    }
}
