// Stand-in for net.minecraft.world.level.Level (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A plain world: block states, block entities and entities in maps, ticked when the host asks. */
public class Level implements LevelAccessor {
    public final boolean isClientSide;
    /**
     * Fixed seed 42, so every level rolls the same numbers, where the game seeds level randomness
     * unpredictably.
     */
    public final RandomSource random = RandomSource.create(42);
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Long> scheduledTicks = new HashMap<>();
    /** What the renderer/sound device would have been asked to play, newest last. */
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { this.isClientSide = clientSide; }
    public static final net.minecraft.resources.ResourceKey<Level> OVERWORLD = dimensionKey("overworld");
    public static final net.minecraft.resources.ResourceKey<Level> NETHER = dimensionKey("the_nether");
    public static final net.minecraft.resources.ResourceKey<Level> END = dimensionKey("the_end");
    protected net.minecraft.resources.ResourceKey<Level> dimension = OVERWORLD;

    private static net.minecraft.resources.ResourceKey<Level> dimensionKey(String name) {
        return net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, net.minecraft.resources.ResourceLocation.withDefaultNamespace(name));
    }
    public net.minecraft.resources.ResourceKey<Level> dimension() { return dimension; }
    private final net.minecraft.world.level.dimension.DimensionType dimensionType = new net.minecraft.world.level.dimension.DimensionType(0.0F);
    private final net.minecraft.world.level.border.WorldBorder worldBorder = new net.minecraft.world.level.border.WorldBorder();
    public net.minecraft.world.level.dimension.DimensionType dimensionType() { return dimensionType; }
    public net.minecraft.world.level.border.WorldBorder getWorldBorder() { return worldBorder; }

    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    /**
     * Equal to game time here, while the game keeps a separate day time that can be set on its
     * own.
     */
    public long getDayTime() { return gameTime; }
    public RecipeManager getRecipeManager() { return RecipeManager.HOST; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return Blocks.VOID_AIR.defaultBlockState();
        return blocks.getOrDefault(pos.immutable(), Blocks.AIR.defaultBlockState());
    }

    /**
     * Positions outside the build height are stored here, where the game refuses them and returns
     * false.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock eb && (old.getBlock() != state.getBlock() || getBlockEntity(pos) == null)) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            if (be != null) setBlockEntity(be);
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).setBlockState(state);
        }
        state.onPlace(this, pos, old, false);
        if ((flags & 1) != 0) updateNeighborsAt(pos, state.getBlock());
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
                if (updated != ns) {
                    if (updated.isAir()) destroyBlock(n, true); else setBlock(n, updated, flags & ~1);
                }
            }
        }
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), block, pos, false);
    }

    /**
     * Leaves air and ignores moved, while the game leaves the old block's fluid, so a waterlogged
     * block becomes water.
     */
    @Override public boolean removeBlock(BlockPos pos, boolean moved) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos));
        // Leaves air rather than the block's fluid as the game does, and raises no block-break
        // effect.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.immutable()); }
    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        be.clearRemoved();
        blockEntities.put(be.getBlockPos(), be);
    }
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.immutable());
        if (be != null) be.setRemoved();
    }

    /**
     * Always accepts the entity and returns true, even one already added, where a server level
     * refuses a duplicate UUID.
     */
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    /**
     * Keyed by position alone with the block ignored, so a repeat call moves the due time, where
     * the game keeps the first tick for that block.
     */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.put(pos.immutable(), gameTime + delay); }

    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { if (isClientSide) playedSounds.add(sound); }
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}
    /**
     * Runs the block entity's event at once, where the game queues it and passes it through the
     * block state.
     */
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        BlockEntity be = getBlockEntity(pos);
        if (be != null) be.triggerEvent(id, param);
    }
    public void broadcastEntityEvent(Entity entity, byte id) {}
    public net.minecraft.core.RegistryAccess registryAccess() { return net.minecraft.core.RegistryAccess.BUILT_IN; }
    public <T, C> T getCapability(net.neoforged.neoforge.capabilities.BlockCapability<T, C> cap, BlockPos pos, C context) { return cap.getCapability(this, pos, null, null, context); }

    /** One game tick: block entity tickers, due scheduled ticks and entity ticks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        if (this instanceof ServerLevel server) {
            for (Iterator<Map.Entry<BlockPos, Long>> it = scheduledTicks.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<BlockPos, Long> e = it.next();
                if (e.getValue() > gameTime) continue;
                it.remove();
                getBlockState(e.getKey()).tick(server, e.getKey(), random);
            }
        }
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
