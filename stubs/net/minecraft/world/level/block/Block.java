// Stand-in for net.minecraft.world.level.block.Block (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.util.TriState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(Block::defaultBlockState, BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    @Override protected MapCodec<? extends Block> codec() { return CODEC; }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        return RecordCodecBuilder.mapCodec(i -> i.group(propertiesCodec()).apply(i, factory));
    }
    public static <B extends Block> RecordCodecBuilder<B, BlockBehaviour.Properties> propertiesCodec() {
        return MapCodec.<BlockBehaviour.Properties>unit(BlockBehaviour.Properties::of).forGetter(BlockBehaviour::properties);
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState(); }
    public Holder<Block> builtInRegistryHolder() { return BuiltInRegistries.BLOCK.wrapAsHolder(this); }
    public static Block byItem(Item item) { return item instanceof BlockItem b ? b.getBlock() : Blocks.AIR; }

    /**
     * Scans the whole item registry for a BlockItem of this block on every call, where the game
     * looks the item up in a map it keeps per block.
     */
    @Override
    public Item asItem() {
        for (Item item : BuiltInRegistries.ITEM) if (item instanceof BlockItem b && b.getBlock() == this) return item;
        return Items.AIR;
    }

    public String getDescriptionId() {
        var id = BuiltInRegistries.BLOCK.getKey(this);
        return id == null ? "block.unregistered" : id.toLanguageKey("block");
    }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    /**
     * Only returns the state; the game's version also spawns break particles and emits a game
     * event before returning it.
     */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {}
    /**
     * Drops loot only; the game's version also counts the mined-block statistic and adds food
     * exhaustion to the player.
     */
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, net.minecraft.world.level.block.entity.BlockEntity be, ItemStack tool) {
        dropResources(state, level, pos, be, player, tool);
    }
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float distance) { entity.causeFallDamage(distance, 1.0F, entity.damageSources().fall()); }
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    public SoundType getSoundType(BlockState state) { return properties.soundType; }
    public float getExplosionResistance() { return properties.explosionResistance; }

    /**
     * Any farmland counts as fertile here, whatever its moisture; NeoForge's default needs
     * farmland with moisture above zero.
     */
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) { return state.is(Blocks.FARMLAND); }
    public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, BlockState plant) { return TriState.DEFAULT; }
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return state.is(net.minecraft.tags.BlockTags.CLIMBABLE); }
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return ((FireBlock) Blocks.FIRE).getBurnOdds(state); }
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return ((FireBlock) Blocks.FIRE).getIgniteOdds(state); }

    public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction dir) {
        return level.getBlockState(pos).isFaceSturdy(level, pos, dir, SupportType.CENTER);
    }
    public static boolean canSupportRigidBlock(BlockGetter level, BlockPos pos) {
        return level.getBlockState(pos).isFaceSturdy(level, pos, Direction.UP, SupportType.RIGID);
    }
    public static boolean isShapeFullBlock(VoxelShape shape) { return Shapes.isFull(shape); }

    /**
     * Spawns the stack at the exact block centre and ignores the doTileDrops game rule, where the
     * game offsets the drop randomly and skips it when that rule is off.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide || stack.isEmpty()) return;
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }
    public static void dropResources(BlockState state, Level level, BlockPos pos) { dropResources(state, level, pos, null); }
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity be) {
        dropResources(state, level, pos, be, null, ItemStack.EMPTY);
    }
    /**
     * Drops only loot-table items; the game's version also calls spawnAfterBreak, which is where
     * blocks release experience.
     */
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity be, Entity entity, ItemStack tool) {
        if (level instanceof net.minecraft.server.level.ServerLevel server)
            state.getDrops(new net.minecraft.world.level.storage.loot.LootParams.Builder(server)
                    .withParameter(net.minecraft.world.level.storage.loot.parameters.LootContextParams.ORIGIN, pos.getCenter())
                    .withParameter(net.minecraft.world.level.storage.loot.parameters.LootContextParams.TOOL, tool)
                    .withOptionalParameter(net.minecraft.world.level.storage.loot.parameters.LootContextParams.THIS_ENTITY, entity)
                    .withOptionalParameter(net.minecraft.world.level.storage.loot.parameters.LootContextParams.BLOCK_ENTITY, be)).forEach(s -> popResource(server, pos, s));
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
