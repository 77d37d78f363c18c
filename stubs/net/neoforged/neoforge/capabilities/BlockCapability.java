// Stand-in for net.neoforged.neoforge.capabilities.BlockCapability (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// Only block entity providers: the ones RegisterCapabilitiesEvent stored for each type.
public final class BlockCapability<T, C> {
    final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    BlockCapability() {}

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity be, C context) {
        if (be == null) be = level.getBlockEntity(pos);
        ICapabilityProvider<BlockEntity, C, T> p = be == null ? null : providers.get(be.getType());
        return p == null ? null : p.getCapability(be, context);
    }
}
