package rustic.common.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rustic.common.blocks.ChairBlock;
import rustic.common.registry.ModEntities;

/**
 * Seat entity for a chair block; it removes itself once the block is gone, it has no riders, or
 * its rider crouches or moves away.
 */
public class EntityChair extends Entity {
    public EntityChair(EntityType<? extends EntityChair> type, Level world) {
        super(type, world);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    /**
     * Places the seat half a block in from the corner and 0.4 up, pulled 0.125 opposite the
     * facing; e.g. for a face with x step 1 the seat x becomes pos.x + 0.375.
     */
    public EntityChair(Level world, BlockPos pos, Direction face) {
        this(ModEntities.CHAIR.get(), world);
        if (face != null)
            this.m_146922_(face.m_122435_());
        double dx = 0;
        double dz = 0;
        if (face != null) {
            dx = face.m_122429_() * -0.125;
            dz = face.m_122431_() * -0.125;
        }
        this.m_6034_(pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5 + dz);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        BlockPos pos = m_20183_();
        if (!(m_9236_().m_8055_(pos).m_60734_() instanceof ChairBlock)) {
            m_146870_();
            return;
        }
        if (this.m_20197_().isEmpty()) {
            this.m_146870_();
            return;
        }
        // Rider checks run only on the server side.
        if (!m_9236_().f_46443_) {
            for (Entity rider : this.m_20197_()) {
                // A squared distance of 1.0 or more means the rider is at least one block away
                // from the seat.
                if (rider.m_6144_() || rider.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) >= 1.0) {
                    this.m_146870_();
                    return;
                }
            }
        }
    }

    @Override
    public double m_6048_() {
        return 0.0;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6097_() {
        return false;
    }
}
