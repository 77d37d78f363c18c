/*
 * Posts client input and render events on the NeoForge bus and checks their effects:
 * sneak-scrolling cycles the vase variant through a payload the server applies, a left click under
 * fire power makes the server shoot a small fireball, fullmetal zeroes movement input and pins the
 * FOV, and a diagonal clay wall item draws an X highlight. The server player comes from the
 * started game and the local player from Client.player, so each effect is checked on the side that
 * carries it. Tests that change the server player's inventory or effects undo that in finally
 * blocks.
 */
package rustic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.client.Client.MC;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.blocks.VaseBlock;
import rustic.content.network.RusticPayloads;
import rustic.content.potions.RusticMobEffects;

class InputTest {
    @Test
    void sneakScrollWithAVaseSendsTheNextVariantAndTheServerSetsIt() {
        ServerPlayer sender = Client.start().player();
        LocalPlayer player = Client.player();
        player.setShiftKeyDown(true);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RusticMachineBlocks.VASE.get()));
        // A vase sits in both a main inventory slot and the offhand, so the server is expected to
        // update every vase the sender carries, not only the held one.
        ItemStack kept = new ItemStack(RusticMachineBlocks.VASE.get()), offhand = new ItemStack(RusticMachineBlocks.VASE.get());
        sender.getInventory().items.set(20, kept);
        sender.getInventory().offhand.set(0, offhand);
        try {
            // A scroll of 0.5 is not a whole step, so the event is left uncanceled and the variant
            // stays 0.
            assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, 0.5)).isCanceled(), "a fractional scroll sends nothing");
            assertEquals(0, VaseBlock.variantOf(kept));
            // A whole step cancels the event and sends the new variant.
            assertTrue(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, -1)).isCanceled());
            assertEquals(11, VaseBlock.variantOf(kept), "variant 0 scrolled -1 gives 11");
            assertEquals(11, VaseBlock.variantOf(offhand));
            player.setShiftKeyDown(false);
            assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, 1)).isCanceled(), "not sneaking");
            // The server clamps what comes off the wire.
            PacketDistributor.sendToServer(new RusticPayloads.VaseVariantPayload(40));
            // 40 is clamped down to 12 and -3 up to 0, so the server never stores a variant
            // outside 0 to 12.
            assertEquals(12, VaseBlock.variantOf(kept));
            PacketDistributor.sendToServer(new RusticPayloads.VaseVariantPayload(-3));
            assertEquals(0, VaseBlock.variantOf(kept));
        } finally {
            sender.getInventory().items.set(20, ItemStack.EMPTY);
            sender.getInventory().offhand.set(0, ItemStack.EMPTY);
        }
    }

    @Test
    void leftClickUnderFirePowerSendsTheAttackAndTheServerShootsAFireball() {
        ServerPlayer sender = Client.start().player();
        LocalPlayer player = Client.player();
        player.addEffect(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 200, 0));
        sender.addEffect(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 200, 0));
        try {
            // An empty-air left click from the client sends the attack, and the server then spawns
            // one fireball.
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
            assertEquals(1, fireballs(sender));
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, BlockPos.ZERO, Direction.UP, PlayerInteractEvent.LeftClickBlock.Action.START));
            assertEquals(2, fireballs(sender));
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, BlockPos.ZERO, Direction.UP, PlayerInteractEvent.LeftClickBlock.Action.STOP));
            // A STOP click, a START posted for the server player, and a crouching empty click must
            // each add no fireball.
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(sender, BlockPos.ZERO, Direction.UP, PlayerInteractEvent.LeftClickBlock.Action.START));
            player.setShiftKeyDown(true);
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
            assertEquals(2, fireballs(sender), "only the client's start click without crouching sends");
        } finally {
            sender.removeEffect(RusticMobEffects.FIRE_POWER);
            // Fireballs are discarded so they do not linger in the shared world.
            sender.level().getAllEntities().stream().filter(e -> e instanceof SmallFireball).forEach(e -> e.discard());
        }
    }

    /**
     * Removed entities are skipped, so an already discarded fireball does not count.
     */
    private static long fireballs(ServerPlayer sender) { return sender.level().getAllEntities().stream().filter(e -> e instanceof SmallFireball && !e.isRemoved()).count(); }

    @Test
    void fullmetalStopsMovementAndFixesTheFovButForTheBow() {
        Client.start();
        LocalPlayer player = Client.player();
        Input input = new Input();
        input.forwardImpulse = 1;
        input.leftImpulse = 1;
        input.jumping = true;
        // Without the effect the FOV modifier passes through unchanged.
        assertEquals(1.3F, NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier());
        player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 200, 0));
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
        assertEquals(0, input.forwardImpulse);
        assertEquals(0, input.leftImpulse);
        assertFalse(input.jumping);
        // Under fullmetal the modifier is pinned to 1.0 whatever the movement speed asks for.
        assertEquals(1.0F, NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // 25 ticks pull the bow past its full draw, so the vanilla bow zoom applies on top of the
        // pinned value: 1.0 times (1 - 0.15) gives 0.85.
        for (int i = 0; i < 25; i++) player.tick();
        assertEquals(0.85F, NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier(), 1e-6);
    }

    @Test
    void diagonalClayWallDrawsAnXOverTheClickedTopFaceOnly() {
        Client.start();
        LocalPlayer player = Client.player();
        BlockPos pos = new BlockPos(330, 64, 0);
        MC.level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        ItemStack wall = new ItemStack(RusticBlocks.CLAY_WALL_DIAG.get());
        assertTrue(highlight(pos, Direction.UP).isEmpty(), "empty hands");
        player.setItemInHand(InteractionHand.OFF_HAND, wall);
        // An apple in the main hand is not a block item, so the offhand wall still counts.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE));
        List<BufferBuilder.Vertex> x = highlight(pos, Direction.UP);
        assertEquals(4, x.size(), "two diagonals");
        // The X is drawn 0.002 outside the block: x starts at 330 - 0.002 and y sits on the top
        // face, 64 + 1 + 0.002.
        assertEquals(330 - 0.002F, x.get(0).x, 1e-4);
        assertEquals(65.002F, x.get(0).y, 1e-4);
        assertEquals(1.002F, x.get(1).z, 1e-4);
        // Color is ARGB; 0x66 in the top byte makes the black lines partly transparent.
        assertEquals(0x66000000, x.get(0).color);
        // Each diagonal runs at 45 degrees in the x-z plane, so its unit direction has parts of
        // plus or minus the square root of 0.5 and no y part.
        assertEquals((float) Math.sqrt(0.5), x.get(0).nx, 1e-4, "the normal runs along the line");
        assertEquals(0, x.get(0).ny, 1e-4);
        assertEquals(-(float) Math.sqrt(0.5), x.get(3).nz, 1e-4);
        assertTrue(highlight(pos, Direction.NORTH).isEmpty(), "side face");
        assertTrue(highlight(pos.above(), Direction.UP).isEmpty(), "air");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        assertTrue(highlight(pos, Direction.UP).isEmpty(), "a block item in the main hand wins");
    }

    /**
     * Ending the batch flushes the recorded vertices, which are then flattened across all render
     * types in drawing order.
     */
    private static List<BufferBuilder.Vertex> highlight(BlockPos pos, Direction face) {
        var buffers = new MultiBufferSource.BufferSource();
        NeoForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new Camera(), Client.hit(pos, face), new PoseStack(), buffers));
        buffers.endBatch();
        return buffers.drawn.stream().flatMap(e -> e.getValue().stream()).toList();
    }
}
