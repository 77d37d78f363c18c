// Stand-in for net.minecraft.world.entity.projectile.LargeFireball (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// The explosion of the real one is left out: the stand-in level has no explosions.
public class LargeFireball extends Fireball {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level, 6); }
    public LargeFireball(Level level, LivingEntity owner, Vec3 movement, int explosionPower) { super(EntityType.LARGE_FIREBALL, owner, movement, level, 6); }
}
