/*
 * A drinkable bottle that stores its contents as a FluidStack in the stack's tag under the key
 * "Fluid". getFluid reads that fluid, and each of the three methods below that use it relies on
 * it. m_7203_ starts the use through ItemUtils only when the fluid is not empty. m_5922_ passes
 * the fluid to RusticFluidUtil.applyDrinkEffects and then swaps one bottle for a glass one. The
 * animation is DRINK and m_8105_ returns a fixed 32.
 */
package rustic.common.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

import rustic.common.blocks.fluids.RusticFluidUtil;

public class FluidBottleItem extends Item {
    public FluidBottleItem(Properties props) {
        super(props);
    }

    public static FluidStack getFluid(ItemStack item) {
        // When either check fails, FluidStack.EMPTY comes back instead of null, so callers only
        // need to test isEmpty().
        if (item.m_41782_() && item.m_41783_().m_128441_("Fluid")) {
            return FluidStack.loadFluidStackFromNBT(item.m_41783_().m_128469_("Fluid"));
        }
        return FluidStack.EMPTY;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // An empty bottle never starts the use; the same stack is returned wrapped by m_19098_.
        if (!getFluid(itemstack).isEmpty()) {
            return ItemUtils.m_150959_(pLevel, pPlayer, pUsedHand);
        } else {
            return InteractionResultHolder.m_19098_(itemstack);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level pLevel, LivingEntity pEntityLiving) {
        FluidStack fluid = FluidBottleItem.getFluid(itemstack);

        // A non-player entity, or an empty bottle, gets the stack back untouched with no effects.
        if ((pEntityLiving instanceof Player player) && !fluid.isEmpty()) {
            
            RusticFluidUtil.applyDrinkEffects(pLevel, player, fluid);

            // If the user is not in creative, remove fluid from bottle and give back a
            // glass one.
            if (!player.m_150110_().f_35937_) {
                // One bottle is taken off the stack. If it was the last one, the glass bottle
                // becomes the returned stack. Otherwise the glass bottle goes to m_36054_, and to
                // m_36176_ when that returns false. For example, a stack of 3 leaves 2 and places
                // one glass bottle.
                itemstack.m_41774_(1);
                ItemStack emptyBottle = new ItemStack(Items.f_42590_);
                if (itemstack.m_41619_())
                    return emptyBottle;
                if (!player.m_150109_().m_36054_(emptyBottle))
                    player.m_36176_(emptyBottle, false);
            }
        }
        return itemstack;
    }

}
