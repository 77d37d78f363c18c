/*
 * An item whose m_5922_ override keeps the parent's result and, only when the level's f_46443_
 * flag is false, also calls m_20254_(3) on the entity.
 */
package rustic.common.items;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChiliPepperItem extends Item {
    public ChiliPepperItem(Properties props) {
        super(props);
    }

    @Override  
    public ItemStack m_5922_(ItemStack stackIn, Level worldIn, LivingEntity entityLiving) {
    	// The parent's stack is returned unchanged, so the extra call is the item's only added
    	// effect.
    	ItemStack retval = super.m_5922_(stackIn, worldIn, entityLiving);
    	if(!worldIn.f_46443_) {
    		entityLiving.m_20254_(3);
    	}
        return retval;
    }

}
