// Stand-in for net.minecraft.network.protocol.common.custom.CustomPacketPayload (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {}
}
