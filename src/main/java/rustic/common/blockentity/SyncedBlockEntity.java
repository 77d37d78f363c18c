package rustic.common.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base block entity that syncs its data to the client.
 */
public abstract class SyncedBlockEntity extends BlockEntity {

    public SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full save data, so clients receive everything that is written to
        // disk.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Client updates go through the normal load path, so anything a subclass loads is also
        // synced.
        m_142466_(tag);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // A packet with no tag carries nothing to load and is ignored.
        if (packet.m_131708_() != null)
            m_142466_(packet.m_131708_());
    }

    /** Call after mutating inventory/tank to push an update to clients. */
    public void sync() {
        // Marks the entity dirty on both sides; only the server below sends the block update.
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState s = f_58857_.m_8055_(f_58858_);
            // Same old and new state: nothing changes in the world, but flag 3 forces the update
            // packet to clients.
            f_58857_.m_7260_(f_58858_, s, s, 3);
        }
    }
}
