package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.common.blockentity.LiquidBarrelBlockEntity;

/**
 * Barrel that only reacts to fluid containers; any other click passes.
 */
public class LiquidBarrelBlock extends Block implements EntityBlock {

    public LiquidBarrelBlock(Properties props) { super(props); }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new LiquidBarrelBlockEntity(pos, state); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof LiquidBarrelBlockEntity be)) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        // Empty hands and items without a fluid handler fall through to PASS.
        if (!held.m_41619_() && FluidUtil.getFluidHandler(held).isPresent()) {
            // Only the server moves fluid, then syncs the tank to clients.
            if (!level.f_46443_) { FluidUtil.interactWithFluidHandler(player, hand, be.getTank()); be.sync(); }
            // Reports success on the client and consume on the server, so the hand swings once.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}
