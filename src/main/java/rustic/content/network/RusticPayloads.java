/*
 * Registers two client-to-server custom payloads on NeoForge's payload registration event and
 * handles them on the server. One carries no data and triggers a fire power attack for the sending
 * player. The other carries a vase variant number, which is clamped and written as a block-state
 * component onto every vase stack in the sender's main inventory and offhand. register must be
 * given the mod event bus before the registration event fires, or the listener never runs.
 */
package rustic.content.network;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.blocks.VaseBlock;
import rustic.content.potions.RusticEventHandlerPotions;

public final class RusticPayloads {
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(RusticPayloads::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under version "1" and only in the play-to-server direction,
        // so neither can be sent from server to client.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
                FirePowerAttackPayload.TYPE,
                FirePowerAttackPayload.STREAM_CODEC,
                RusticPayloads::handleFirePowerAttack
        );
        registrar.playToServer(
                VaseVariantPayload.TYPE,
                VaseVariantPayload.STREAM_CODEC,
                RusticPayloads::handleVaseVariant
        );
    }

    private static void handleFirePowerAttack(FirePowerAttackPayload payload, IPayloadContext context) {
        // Anything other than a ServerPlayer in the context is ignored, so the attack only runs
        // for a real server-side player.
        if (context.player() instanceof ServerPlayer player) {
            RusticEventHandlerPotions.doFirePowerAttack(player);
        }
    }

    /**
     * The record has no fields, so the unit codec writes no bytes and decodes every packet to the
     * shared INSTANCE.
     */
    public record FirePowerAttackPayload() implements CustomPacketPayload {
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("rustic", "fire_power_attack");
        public static final Type<FirePowerAttackPayload> TYPE = new Type<>(ID);
        public static final FirePowerAttackPayload INSTANCE = new FirePowerAttackPayload();

        public static final StreamCodec<RegistryFriendlyByteBuf, FirePowerAttackPayload> STREAM_CODEC =
                StreamCodec.unit(INSTANCE);

        @Override
        public Type<FirePowerAttackPayload> type() {
            return TYPE;
        }
    }

    public record VaseVariantPayload(int variant) implements CustomPacketPayload {
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("rustic", "vase_variant");
        public static final Type<VaseVariantPayload> TYPE = new Type<>(ID);

        /**
         * The variant travels as a VarInt and decoding does not check its range, which is why
         * handleVaseVariant clamps it.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, VaseVariantPayload> STREAM_CODEC = StreamCodec.of(
                (buffer, payload) -> buffer.writeVarInt(payload.variant()),
                buffer -> new VaseVariantPayload(buffer.readVarInt())
        );

        @Override
        public Type<VaseVariantPayload> type() {
            return TYPE;
        }
    }

    private static void handleVaseVariant(VaseVariantPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }

        // Clamps into [MIN_VARIANT, MAX_VARIANT]: a value above MAX_VARIANT becomes MAX_VARIANT
        // and one below MIN_VARIANT becomes MIN_VARIANT.
        int variant = Math.max(VaseBlock.MIN_VARIANT, Math.min(payload.variant(), VaseBlock.MAX_VARIANT));
        // One properties object holding only VARIANT is built here and shared by every matching
        // stack.
        BlockItemStateProperties blockState = BlockItemStateProperties.EMPTY
                .with(VaseBlock.VARIANT, variant);
        Inventory inventory = player.getInventory();

        // Only the main item list and the offhand are scanned, so vases elsewhere in the inventory
        // keep their variant.
        recolorVases(inventory.items, blockState);
        recolorVases(inventory.offhand, blockState);
        // Sends the changed slots of the player's inventory menu to the client, so the new variant
        // shows without waiting for another sync.
        player.inventoryMenu.broadcastChanges();
    }

    private static void recolorVases(List<ItemStack> stacks, BlockItemStateProperties blockState) {
        Item vaseItem = RusticMachineBlocks.VASE.get().asItem();
        for (ItemStack stack : stacks) {
            if (stack.is(vaseItem)) {
                // Replaces the whole BLOCK_STATE component, so any other state properties the
                // stack held are dropped.
                stack.set(DataComponents.BLOCK_STATE, blockState);
            }
        }
    }

    private RusticPayloads() {}
}
