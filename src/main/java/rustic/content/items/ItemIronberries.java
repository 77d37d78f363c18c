/*
 * Ironberries add the FULLMETAL effect to a player who finishes eating them. Normal eating runs
 * first. If FULLMETAL is already active, the new duration is added on top of the time left.
 */
package rustic.content.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import rustic.content.potions.RusticMobEffects;

public class ItemIronberries extends Item {

    /**
     * 300 ticks is 15 seconds per berry.
     */
    private static final int FULLMETAL_DURATION = 300;

    public ItemIronberries(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The normal eating result is kept and returned, so FULLMETAL is added after it.
        stack = super.finishUsingItem(stack, level, livingEntity);

        if (!level.isClientSide && livingEntity instanceof Player player) {
            MobEffectInstance current = player.getEffect(RusticMobEffects.FULLMETAL);
            int amplifier = 0;

            // If 200 ticks are left, eating gives 500. The amplifier stays at 0, so eating more
            // only extends the effect.
            int duration = current == null ? FULLMETAL_DURATION : current.getDuration() + FULLMETAL_DURATION;
            player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, duration, amplifier, false, true));
        }

        return stack;
    }
}
