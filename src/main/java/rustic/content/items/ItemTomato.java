package rustic.content.items;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import rustic.content.entities.EntityTomato;

/**
 * Tomato food that is thrown as an {@link EntityTomato} when used while sneaking.
 */
public class ItemTomato extends Item {

    public ItemTomato(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Without sneaking the tomato is eaten like any other food.
        if (!player.isShiftKeyDown()) {
            return super.use(level, player, hand);
        }
        ItemStack stack = player.getItemInHand(hand);
        // The server spawns the projectile, thrown like a snowball; the client sees it through
        // entity sync.
        if (!level.isClientSide) {
            EntityTomato tomato = new EntityTomato(level, player);
            // Zero roll offset, speed 1.5 and inaccuracy 1.0.
            tomato.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(tomato);
        }
        // The stat and the stack shrink run on both sides, so the client shows the lower count at
        // once. Creative players keep the tomato.
        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
