// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
    }

    public Properties properties() { return properties; }
    protected abstract MapCodec<? extends Block> codec();

    protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {}
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moved) {}
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /**
     * The game's default randomTick does nothing; this stub forwards to tick, so a block that
     * random-ticks without overriding randomTick runs its scheduled-tick code here.
     */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { tick(state, level, pos, random); }
    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    protected boolean isSignalSource(BlockState state) { return false; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) { return properties.replaceable && !ctx.getItemInHand().is(((Block) this).asItem()); }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return params.dropsOf(state); }
    /**
     * The game lets skylight through when the state's shape is not a full block and it holds no
     * fluid; this stub looks only at the canOcclude flag.
     */
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return !properties.canOcclude; }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isRandomlyTicking;
        public boolean requiresCorrectToolForDrops;
        public boolean replaceable;
        public boolean ignitedByLava;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public SoundType soundType = SoundType.STONE;
        public MapColor mapColor = MapColor.NONE;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.replaceable = o.replaceable;
            p.ignitedByLava = o.ignitedByLava;
            p.lightEmission = o.lightEmission;
            p.soundType = o.soundType;
            p.mapColor = o.mapColor;
            p.pushReaction = o.pushReaction;
            return p;
        }
        public static Properties ofLegacyCopy(BlockBehaviour block) { return ofFullCopy(block); }

        public Properties strength(float time, float resistance) { destroyTime = time; explosionResistance = Math.max(0, resistance); return this; }
        public Properties strength(float value) { return strength(value, value); }
        public Properties destroyTime(float time) { destroyTime = time; return this; }
        /**
         * Unlike the game, which clamps a negative resistance to zero here as well, only the
         * two-argument strength clamps in this stub.
         */
        public Properties explosionResistance(float r) { explosionResistance = r; return this; }
        public Properties instabreak() { return strength(0); }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        /**
         * The game's noLootTable leaves the block with no drops; here it changes nothing, so
         * getDrops still goes through params.dropsOf.
         */
        public Properties noLootTable() { return this; }
        /**
         * dynamicShape and forceSolidOn set flags in the game; this stub keeps nothing for either.
         */
        public Properties dynamicShape() { return this; }
        public Properties forceSolidOn() { return this; }
        /**
         * These four predicate settings are discarded here, so nothing in this stub reads redstone
         * conduction, suffocation, view blocking or spawn rules.
         */
        public Properties isRedstoneConductor(StatePredicate p) { return this; }
        public Properties isSuffocating(StatePredicate p) { return this; }
        public Properties isViewBlocking(StatePredicate p) { return this; }
        public Properties isValidSpawn(StateArgumentPredicate<?> p) { return this; }
        public float getDestroyTime() { return destroyTime; }
        public boolean requiresTool() { return requiresCorrectToolForDrops; }
        public boolean ignitesFromLava() { return ignitedByLava; }
    }

    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }
    public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg); }
}
