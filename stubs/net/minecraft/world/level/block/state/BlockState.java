// Stand-in for net.minecraft.world.level.block.state.BlockState (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public static final com.mojang.serialization.Codec<BlockState> CODEC = standin.Json.codec(s -> {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject(), p = new com.google.gson.JsonObject();
        o.addProperty("Name", net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(s.getBlock()).toString());
        s.getValues().forEach((k, v) -> p.addProperty(k.getName(), valueName(k, v)));
        if (p.size() > 0) o.add("Properties", p);
        return o;
    }, j -> net.minecraft.core.registries.BuiltInRegistries.BLOCK.byNameCodec().readJson(j.isJsonObject() ? j.getAsJsonObject().get("Name") : null).flatMap(b -> {
        BlockState s = b.defaultBlockState();
        var p = j.getAsJsonObject().getAsJsonObject("Properties");
        if (p != null) for (var e : p.entrySet()) {
            Property<?> prop = b.getStateDefinition().getProperty(e.getKey());
            if (prop == null || prop.getValue(e.getValue().getAsString()).isEmpty()) return com.mojang.serialization.DataResult.error(() -> "Unknown property " + e + " on " + b);
            s = withValue(s, prop, e.getValue().getAsString());
        }
        return com.mojang.serialization.DataResult.success(s);
    }));

    private static <T extends Comparable<T>> String valueName(Property<T> p, Comparable<?> v) { return p.getName(p.getValueClass().cast(v)); }
    private static <T extends Comparable<T>> BlockState withValue(BlockState s, Property<T> p, String v) { return s.setValue(p, p.getValue(v).orElseThrow()); }


    public Block getBlock() { return owner; }
    public Holder<Block> getBlockHolder() { return owner.builtInRegistryHolder(); }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
    public boolean is(Holder<Block> holder) { return holder.value() == owner; }
    /**
     * The game marks air through a block property set for air, cave air and void air; this stub
     * checks only air and cave air, so void air is not air here.
     */
    public boolean isAir() { return owner == Blocks.AIR || owner == Blocks.CAVE_AIR; }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public boolean canOcclude() { return owner.properties().canOcclude; }
    /**
     * The game's blocksMotion uses the state's solidity and excludes cobwebs and bamboo saplings;
     * this stub counts any non-air block whose properties keep collision.
     */
    public boolean blocksMotion() { return owner != Blocks.AIR && owner.properties().hasCollision; }
    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties().getDestroyTime(); }
    public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }
    public SoundType getSoundType() { return owner.getSoundType(this); }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public RenderShape getRenderShape() { return owner.getRenderShape(this); }
    public boolean isSignalSource() { return owner.isSignalSource(this); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getSignal(this, level, pos, dir); }
    public int getDirectSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getDirectSignal(this, level, pos, dir); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getShape(this, level, pos, ctx); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getCollisionShape(this, level, pos, ctx); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction dir) { return isFaceSturdy(level, pos, dir, SupportType.FULL); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction dir, SupportType type) {
        return getCollisionShape(level, pos).isFaceFull(dir, type);
    }
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(getCollisionShape(level, pos)); }
    /**
     * The game tests the occlusion shape, which by default is the outline shape from getShape;
     * this stub tests the collision shape, so a block with a custom collision shape can get a
     * different answer.
     */
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return canOcclude() && isCollisionShapeFullBlock(level, pos); }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public boolean canBeReplaced(BlockPlaceContext ctx) { return owner.canBeReplaced(this, ctx); }
    public boolean canBeReplaced() { return owner.properties().replaceable; }
    public BlockState updateShape(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.updateShape(this, dir, neighbor, level, pos, neighborPos);
    }
    public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }
    public BlockState mirror(Mirror mirror) { return owner.mirror(this, mirror); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.onPlace(this, level, pos, old, moved); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.onRemove(this, level, pos, newState, moved); }
    public void handleNeighborChanged(Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moved) {
        owner.neighborChanged(this, level, pos, neighbor, neighborPos, moved);
    }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(this, level, pos, entity); }
    public ItemInteractionResult useItemOn(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(player.getItemInHand(hand), this, level, hit.getBlockPos(), player, hand, hit);
    }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.getMenuProvider(this, level, pos); }
    public List<ItemStack> getDrops(LootParams.Builder params) { return owner.getDrops(this, params); }
    public boolean isLadder(LevelReader level, BlockPos pos, net.minecraft.world.entity.LivingEntity entity) { return owner.isLadder(this, level, pos, entity); }
}
