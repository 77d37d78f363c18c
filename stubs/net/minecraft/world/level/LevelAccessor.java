// Stand-in for net.minecraft.world.level.LevelAccessor (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    boolean removeBlock(BlockPos pos, boolean moved);
    boolean destroyBlock(BlockPos pos, boolean drop);
    RandomSource getRandom();
    void scheduleTick(BlockPos pos, Block block, int delay);
    void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
    /**
     * Does nothing here, while the game plays the sound or particles that the event type stands
     * for.
     */
    default void levelEvent(Player player, int type, BlockPos pos, int data) {}
    default boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
}
