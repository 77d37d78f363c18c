/*
 * A beneficial potion effect that, on every tenth tick of its remaining duration, sets fire at the
 * entity's own block position. Fire is only placed when the entity stands on the ground in an
 * empty block whose block below has a sturdy top face.
 */
package rustic.content.potions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public final class BlazingTrailEffect extends MobEffect {

    public BlazingTrailEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xff6a00);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        Level level = entity.level();
        BlockPos entityPos = entity.blockPosition();
        BlockPos blockBelow = entityPos.below();

        // All three checks must pass: the entity is on the ground, its own block is empty, and the
        // block below has a sturdy top face; otherwise nothing is placed that tick.
        if (entity.onGround()
                && level.isEmptyBlock(entityPos)
                && level.getBlockState(blockBelow).isFaceSturdy(level, blockBelow, Direction.UP)) {
            level.setBlockAndUpdate(entityPos, Blocks.FIRE.defaultBlockState());
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Tests the remaining duration, so fire is tried at most once per 10 ticks, e.g. at 200,
        // 190 and 180 ticks left.
        return duration % 10 == 0;
    }
}
