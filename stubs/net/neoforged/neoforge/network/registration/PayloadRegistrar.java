// Stand-in for net.neoforged.neoforge.network.registration.PayloadRegistrar (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    // Server-bound payloads by type; PacketDistributor hands them over on this one machine.
    public static final Map<CustomPacketPayload.Type<?>, Registered<?>> TO_SERVER = new HashMap<>();

    /**
     * The version is ignored here, while NeoForge checks it against the other side's.
     */
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_SERVER.putIfAbsent(type, new Registered<>(codec, handler)) != null) throw new IllegalStateException("Duplicate payload " + type.id());
        return this;
    }

    public record Registered<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
