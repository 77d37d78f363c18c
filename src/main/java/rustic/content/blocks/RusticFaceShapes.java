/*
 * Classifies how a block face can hold attached things. Blocks implementing Declarable answer for
 * themselves, and every other block is judged by vanilla sturdiness tests; canAttach and
 * isSolidFace both just read the FaceShape returned by of.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.state.BlockState;

public final class RusticFaceShapes {
    private RusticFaceShapes() {}

    public enum FaceShape {
        UNDEFINED,
        SOLID,
        CENTER,
        CENTER_BIG,
        CENTER_SMALL,
        BOWL;

        /**
         * BOWL and UNDEFINED are the only shapes that refuse attachment.
         */
        public boolean canSupportAttached() {
            return this == SOLID || this == CENTER || this == CENTER_BIG || this == CENTER_SMALL;
        }
    }

    public interface Declarable {
        FaceShape rusticFaceShape(BlockState state, Direction face);
    }

    /**
     * The fallback can only yield SOLID, CENTER or UNDEFINED, so CENTER_BIG, CENTER_SMALL and BOWL
     * come only from a Declarable. Declarable blocks are asked before the null check, so they work
     * without a level.
     */
    public static FaceShape of(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        BlockGetter getter = level;
        if (state.getBlock() instanceof Declarable declarable) {
            return declarable.rusticFaceShape(state, face);
        }
        // With no level, the sturdiness tests run against an empty world at the origin.
        if (getter == null) {
            getter = EmptyBlockGetter.INSTANCE;
            pos = BlockPos.ZERO;
        }
        // FULL is tested before CENTER because a full face would also pass the centre test and
        // must report SOLID.
        if (state.isFaceSturdy(getter, pos, face, SupportType.FULL)) {
            return FaceShape.SOLID;
        }
        if (state.isFaceSturdy(getter, pos, face, SupportType.CENTER)) {
            return FaceShape.CENTER;
        }
        return FaceShape.UNDEFINED;
    }

    public static boolean canAttach(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return of(state, level, pos, face).canSupportAttached();
    }

    public static boolean isSolidFace(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return of(state, level, pos, face) == FaceShape.SOLID;
    }
}
