// Stand-in for net.minecraft.server.level.ServerPlayer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    // Each tick the host sends the open menu's changes to the client.
    @Override public void tick() { super.tick(); containerMenu.broadcastChanges(); }
    // As the host does, a player who starts riding is put on the vehicle at once.
    @Override public boolean startRiding(net.minecraft.world.entity.Entity vehicle) { if (!super.startRiding(vehicle)) return false; setPos(vehicle.position()); return true; }

    @Override public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null); }

    // Opens the server menu, writes the client data (the writer's, else the provider's own), and, as the
    // host does in single player, builds the client's menu from those bytes through the menu type.
    @Override
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> writer) {
        OptionalInt id = super.openMenu(provider);
        if (id.isEmpty()) return id;
        RegistryAccess access = level().registryAccess();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
        if (writer != null) writer.accept(buf); else provider.writeClientSideData(containerMenu, buf);
        LocalPlayer client = Minecraft.getInstance().player;
        if (client == null) return id;
        // The client world already holds the block entity, as chunk sync would have sent it.
        if (provider instanceof BlockEntity be) {
            if (client.level().getBlockEntity(be.getBlockPos()) == null) client.level().setBlock(be.getBlockPos(), be.getBlockState(), 2);
            BlockEntity mirror = client.level().getBlockEntity(be.getBlockPos());
            if (mirror != null) mirror.handleUpdateTag(be.getUpdateTag(access), access);
        }
        client.containerMenu = containerMenu.getType().create(id.getAsInt(), client.getInventory(), buf);
        containerMenu.setSynchronizer(client.containerMenu);
        return id;
    }
}
