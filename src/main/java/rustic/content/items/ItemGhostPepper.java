package rustic.content.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemGhostPepper extends Item {
    public ItemGhostPepper(Properties props) {
        super(props);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Normal eating runs first, and its returned stack is what goes back to the caller.
        ItemStack result = super.finishUsingItem(stack, level, livingEntity);
        if (!level.isClientSide) {
            livingEntity.igniteForSeconds(7);
            livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0));
        }
        return result;
    }

}
