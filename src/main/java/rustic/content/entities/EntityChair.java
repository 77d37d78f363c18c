/*
 * An invisible seat entity with no physics and no gravity, placed on a chair block. Each tick it
 * removes itself when the block at its position is no longer a BlockChair or when it has no
 * passengers. On the server it also goes when any rider sneaks or moves one block away. It saves
 * no data and cannot be picked or pushed.
 */
package rustic.content.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rustic.content.blocks.BlockChair;

public class EntityChair extends Entity {
    public EntityChair(EntityType<? extends EntityChair> type, Level world) {
        super(type, world);
        this.noPhysics = true;
        this.setNoGravity(true);
    }

    public EntityChair(Level world, BlockPos pos, Direction face) {
        this(RusticEntities.CHAIR.get(), world);
        // A null face means no turn and no offset, so the seat sits at the block centre.
        if (face != null)
            this.setYRot(face.toYRot());
        double dx = 0;
        double dz = 0;
        if (face != null) {
            // The seat moves an eighth of a block against the face; for NORTH, stepZ is -1, giving
            // dz = +0.125.
            dx = face.getStepX() * -0.125;
            dz = face.getStepZ() * -0.125;
        }
        // The seat is placed 0.4 above the block's base and centred with the offset, for example
        // at (10.5, 64.4, 5.625) for block (10, 64, 5) facing north.
        this.setPos(pos.getX() + 0.5 + dx, pos.getY() + 0.4, pos.getZ() + 0.5 + dz);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void tick() {
        super.tick();
        BlockPos pos = blockPosition();
        // The block check runs first, so a chair that is broken removes the seat even with a rider
        // on it.
        if (!(level().getBlockState(pos).getBlock() instanceof BlockChair)) {
            discard();
            return;
        }
        // An empty seat removes itself in the same tick, so a seat only lasts while someone is
        // riding it.
        if (this.getPassengers().isEmpty()) {
            this.discard();
            return;
        }
        // Rider checks run only on the server; the client copy goes through the block and
        // passenger checks alone.
        if (!level().isClientSide) {
            for (Entity rider : this.getPassengers()) {
                // distanceToSqr of 1.0 or more means the rider is at least one block from the
                // seat.
                if (rider.isShiftKeyDown() || rider.distanceToSqr(this.getX(), this.getY(), this.getZ()) >= 1.0) {
                    this.discard();
                    return;
                }
            }
        }
    }

    @Override
    public boolean isPickable() {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }
}
