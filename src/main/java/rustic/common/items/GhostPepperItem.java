package rustic.common.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Food that sets the eater on fire for 7 seconds and gives a 200-tick effect at level 0 after
 * eating it.
 */
public class GhostPepperItem extends Item {
    public GhostPepperItem(Properties props) {
        super(props);
    }

    @Override
    public ItemStack m_5922_(ItemStack stackIn, Level worldIn, LivingEntity entityLiving) {
        ItemStack retval = super.m_5922_(stackIn, worldIn, entityLiving);
        if (!worldIn.f_46443_) {
            entityLiving.m_20254_(7);
            entityLiving.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
        }
        return retval;
    }

}
