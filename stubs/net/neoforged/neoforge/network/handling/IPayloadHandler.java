// Stand-in for net.neoforged.neoforge.network.handling.IPayloadHandler (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface IPayloadHandler<T extends CustomPacketPayload> {
    void handle(T payload, IPayloadContext context);
}
