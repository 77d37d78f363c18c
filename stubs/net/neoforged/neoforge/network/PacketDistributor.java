// Stand-in for net.neoforged.neoforge.network.PacketDistributor (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import standin.Launcher;

public final class PacketDistributor {
    private PacketDistributor() {}

    // The payload goes through its stream codec and on to the handler, with the game's server player as sender.
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload p : payloads) deliver(p);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload) {
        PayloadRegistrar.Registered<T> r = (PayloadRegistrar.Registered<T>) PayloadRegistrar.TO_SERVER.get(payload.type());
        if (r == null) throw new IllegalStateException("Unknown server-bound payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.BUILT_IN);
        r.codec().encode(buf, payload);
        T decoded = r.codec().decode(buf);
        ServerPlayer sender = Launcher.game().player();
        // The handler runs at once on the calling thread; NeoForge sends the payload over the
        // connection instead.
        r.handler().handle(decoded, () -> sender);
    }
}
