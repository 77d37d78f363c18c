package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CabinetBlockEntity;
import rustic.content.blockentity.RusticBlockEntities;
import rustic.content.menu.RusticMenus;

/**
 * Cabinet with a hinged door, drawn by its block entity renderer. Two cabinets stacked with the
 * same facing join into one double cabinet: the BOTTOM half carries the drawing and both halves
 * open one 54-slot menu.
 */
public class CabinetBlock extends BlockRusticChest {
    /**
     * Rebuilds the block from its properties alone.
     */
    public static final MapCodec<CabinetBlock> CODEC = simpleCodec(CabinetBlock::new);

    /** The side the door faces. */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /** Hinge on the other side: the renderer picks the *_MIRROR model layers. */
    public static final BooleanProperty MIRROR = BooleanProperty.create("mirror");
    /** Single cabinet, or the lower or upper half of a double one. */
    public static final EnumProperty<Type> TYPE = EnumProperty.create("type", Type.class);

    /**
     * The serialized names single, bottom and top are the values of the type property.
     */
    public enum Type implements StringRepresentable {
        SINGLE, BOTTOM, TOP;

        @Override
        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public CabinetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH).setValue(MIRROR, false).setValue(TYPE, Type.SINGLE));
    }

    @Override
    public MapCodec<CabinetBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, MIRROR, TYPE);
    }

    /** True for the half that draws the cabinet: a single one or the bottom of a double. */
    public static boolean isRendered(BlockState state) {
        return state.getValue(TYPE) != Type.TOP;
    }

    /**
     * True for either half of a double cabinet.
     */
    public static boolean isDouble(BlockState state) {
        return state.getValue(TYPE) != Type.SINGLE;
    }

    /** The block entity renderer draws the body and door; a block model would draw it twice. */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Faces the player. The hinge goes to the half of the face the player clicked, the right half
     * giving MIRROR. Unless sneaking, it joins a single cabinet of the same facing below or above
     * and takes over that cabinet's hinge side.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Faces back at the placer.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        BlockPos pos = ctx.getClickedPos();
        // The viewer's right-hand side when looking at the door.
        Direction right = facing.getCounterClockWise();
        Vec3 hit = ctx.getClickLocation().subtract(Vec3.atCenterOf(pos));
        // Example: facing SOUTH, right is EAST, so a click 0.3 east of centre gives MIRROR true. A
        // click exactly on the centre line gives false.
        boolean mirror = right.getStepX() * hit.x + right.getStepZ() * hit.z > 0;
        BlockState state = defaultBlockState().setValue(FACING, facing).setValue(MIRROR, mirror);
        // Sneaking always places a single cabinet.
        if (!ctx.isSecondaryUseActive()) {
            BlockState below = ctx.getLevel().getBlockState(pos.below());
            // The cabinet below is checked first, so with joinable cabinets on both sides this one
            // becomes the TOP of the lower pair.
            if (canJoin(below, facing))
                return state.setValue(TYPE, Type.TOP).setValue(MIRROR, below.getValue(MIRROR));
            BlockState above = ctx.getLevel().getBlockState(pos.above());
            if (canJoin(above, facing))
                return state.setValue(TYPE, Type.BOTTOM).setValue(MIRROR, above.getValue(MIRROR));
        }
        return state;
    }

    /**
     * Only a SINGLE cabinet can join, so a third cabinet never attaches to a double one.
     */
    private boolean canJoin(BlockState other, Direction facing) {
        return other.is(this) && other.getValue(TYPE) == Type.SINGLE && other.getValue(FACING) == facing;
    }

    /**
     * A single cabinet becomes the partner of a cabinet that has just joined it from above or
     * below; a half whose partner is gone becomes single again.
     */
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Side neighbours never affect the pairing.
        if (direction.getAxis() != Direction.Axis.Y)
            return state;
        Type type = state.getValue(TYPE);
        // A partner above must be a TOP half, and a partner below must be a BOTTOM half.
        Type towardsThis = direction == Direction.UP ? Type.TOP : Type.BOTTOM;
        boolean partner = neighbour.is(this) && neighbour.getValue(TYPE) == towardsThis
                && neighbour.getValue(FACING) == state.getValue(FACING);
        // A cabinet placed above as TOP makes this one the BOTTOM half, and one placed below makes
        // it the TOP half.
        if (type == Type.SINGLE && partner)
            return state.setValue(TYPE, direction == Direction.UP ? Type.BOTTOM : Type.TOP);
        // Only the side where the partner belongs counts. Example: a BOTTOM half becomes SINGLE
        // when the TOP above it is broken, but not when the block below changes.
        if (type != Type.SINGLE && direction == (type == Type.BOTTOM ? Direction.UP : Direction.DOWN) && !partner)
            return state.setValue(TYPE, Type.SINGLE);
        return state;
    }

    /**
     * A double cabinet opens both halves as one six-row menu, upper half first, titled like its
     * clicked half; a single one opens its own block entity.
     */
    @Override
    @Nullable
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        // Without a block entity the click opens nothing.
        if (!(level.getBlockEntity(pos) instanceof CabinetBlockEntity cabinet))
            return null;
        Type type = state.getValue(TYPE);
        // If the partner's block entity is missing, the clicked half opens alone.
        if (type != Type.SINGLE
                && level.getBlockEntity(type == Type.BOTTOM ? pos.above() : pos.below()) instanceof CabinetBlockEntity other) {
            // The first container fills the upper three rows. Six rows of nine need 6 × 9 = 54
            // slots in the combined container.
            CompoundContainer container = type == Type.BOTTOM ? new CompoundContainer(other, cabinet) : new CompoundContainer(cabinet, other);
            // The title is the clicked half's display name.
            return new SimpleMenuProvider((id, inv, player) ->
                    new ChestMenu(RusticMenus.DOUBLE_CABINET.get(), id, inv, container, 6), cabinet.getDisplayName());
        }
        // The block entity is its own menu provider.
        return cabinet;
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CabinetBlockEntity(pos, state);
    }

    /** Only the client ticks, to swing the door. */
    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The server does not tick.
        return level.isClientSide ? createTickerHelper(type, RusticBlockEntities.CABINET.get(), CabinetBlockEntity::doorAnimateTick) : null;
    }

    /** Scheduled by the viewer counter while the cabinet is open. */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBlockEntity(pos) instanceof CabinetBlockEntity cabinet)
            cabinet.recheckOpen();
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Both halves turn the same way, so a rotated pair still matches in FACING.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    /** A mirrored cabinet turns and moves its hinge to the other side, like a door. */
    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Even when the facing is parallel to the mirror and stays, the hinge still moves to the
        // other side. NONE leaves the state unchanged.
        return mirror == Mirror.NONE ? state : state.rotate(mirror.getRotation(state.getValue(FACING))).cycle(MIRROR);
    }
}
