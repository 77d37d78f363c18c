/*
 * Test harness that starts the game in a new temporary directory for every instance, then builds a
 * server level and a player and adds the player to that level. Static helpers look up items,
 * stacks and fluids by namespaced id in the built-in registries. Instance methods place blocks,
 * right-click, tick, break blocks and collect loose items. They do this by calling the same block
 * and item hooks a click or tick would, so tests read results from block entities, the player's
 * hand and item entities.
 */
package rustic.machines;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.fluids.FluidStack;

import standin.Launcher;

/** A player in a fresh level of the started game, doing what the host does on a click. */
final class Play {
    /**
     * Field initialisers run before the constructor body, so the level and player exist before the
     * game is started and the player is added.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    Play() {
        try {
            Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        level.addFreshEntity(player);
    }

    static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }
    static ItemStack stack(String id, int n) { return new ItemStack(item(id), n); }
    static FluidStack fluid(String id, int mb) { return new FluidStack(fluid(id), mb); }
    static Fluid fluid(String id) { return BuiltInRegistries.FLUID.get(ResourceLocation.parse(id)); }

    /**
     * Every click lands on the centre of the block at pos, on its top face, with the hit not
     * inside the block.
     */
    private static BlockHitResult hit(BlockPos pos) { return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false); }

    /** Places the block item at pos as a right-click on that spot. */
    <T> T place(String id, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack(id, 1));
        return placeHeld(pos);
    }

    <T> T placeHeld(BlockPos pos) {
        // The held item's own useOn does the placing, so whatever placing does to the held stack
        // happens here too.
        player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos)));
        // The cast is unchecked: if the caller's T does not match the block entity at pos, the
        // ClassCastException surfaces at the caller's assignment.
        @SuppressWarnings("unchecked") T be = (T) level.getBlockEntity(pos);
        return be;
    }

    /** A right-click with the stack in hand: the item-on-block use, then the empty-hand use when passed on. Returns the hand. */
    ItemStack use(BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        var state = level.getBlockState(pos);
        // The empty-hand use runs only when the item-on-block use asks for the default block
        // interaction, which is the order a real click takes.
        if (state.useItemOn(level, player, InteractionHand.MAIN_HAND, hit(pos)) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION)
            state.useWithoutItem(level, player, hit(pos));
        // Returning the hand afterwards lets callers see an emptied bucket, a filled bottle or a
        // refused stack.
        return player.getMainHandItem();
    }

    void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** Items lying in the world, taken up. */
    List<ItemStack> drops() {
        // Each item entity is discarded as it is read, so a later call sees only newer drops;
        // several tests take get(0) and count on a single drop.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> { e.discard(); return ((ItemEntity) e).getItem(); }).toList();
    }

    /**
     * Breaking through the player's game mode makes the block drop its items the way a player's
     * break does.
     */
    void breakBlock(BlockPos pos) { player.gameMode.destroyBlock(pos); }
}
