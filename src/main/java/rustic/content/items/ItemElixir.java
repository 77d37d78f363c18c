/*
 * Drinkable elixir whose effects live on the stack and are read and written through ElixirUtils.
 * Using it starts a 24-tick drink. When the drink finishes, the server applies each stored effect,
 * one elixir is used up unless the drinker is in creative mode, and an empty glass bottle is
 * handed back. The display name and tooltip are built from the same effect list. defaultElixir and
 * condenserElixirs build ready-made stacks that each hold exactly one effect.
 */
package rustic.content.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import rustic.content.potions.ElixirUtils;
import rustic.content.potions.RusticMobEffects;

public class ItemElixir extends Item {

    public ItemElixir(Properties properties) {
        // With up to 16 per stack, finishing a drink can leave elixirs in hand, so the empty
        // bottle has to be given separately instead of replacing the stack.
        super(properties.stacksTo(16));
    }

    /**
     * Single instant-heal effect at amplifier 0; the 1-tick duration does not matter because
     * finishUsingItem applies instant effects directly instead of adding them to the entity.
     */
    public static ItemStack defaultElixir() {
        ItemStack stack = new ItemStack(RusticItems.ELIXIR.get());
        ElixirUtils.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 0), stack);
        return stack;
    }

    public static List<ItemStack> condenserElixirs() {
        List<MobEffectInstance> effects = List.of(
            new MobEffectInstance(MobEffects.HEAL, 1, 0),
            new MobEffectInstance(MobEffects.HEAL, 1, 1),
            new MobEffectInstance(MobEffects.REGENERATION, 900, 0),
            new MobEffectInstance(MobEffects.REGENERATION, 1800, 0),
            new MobEffectInstance(MobEffects.REGENERATION, 450, 1),
            new MobEffectInstance(MobEffects.WITHER, 900, 0),
            new MobEffectInstance(MobEffects.WITHER, 1800, 0),
            new MobEffectInstance(MobEffects.WITHER, 450, 1),
            new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0),
            new MobEffectInstance(MobEffects.NIGHT_VISION, 9600, 0),
            new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 0),
            new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 9600, 0),
            new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1800, 1),
            new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 3600, 0),
            new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 9600, 0),
            new MobEffectInstance(MobEffects.HEALTH_BOOST, 3600, 0),
            new MobEffectInstance(MobEffects.HEALTH_BOOST, 9600, 0),
            new MobEffectInstance(MobEffects.HEALTH_BOOST, 1800, 1),
            new MobEffectInstance(MobEffects.DIG_SPEED, 3600, 0),
            new MobEffectInstance(MobEffects.DIG_SPEED, 9600, 0),
            new MobEffectInstance(MobEffects.DIG_SPEED, 1800, 1),
            new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 0),
            new MobEffectInstance(MobEffects.DAMAGE_BOOST, 9600, 0),
            new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1800, 1),
            new MobEffectInstance(RusticMobEffects.IRON_SKIN, 3600, 0),
            new MobEffectInstance(RusticMobEffects.IRON_SKIN, 9600, 0),
            new MobEffectInstance(RusticMobEffects.IRON_SKIN, 1800, 1),
            new MobEffectInstance(RusticMobEffects.FEATHER, 3600, 0),
            new MobEffectInstance(RusticMobEffects.FEATHER, 9600, 0),
            new MobEffectInstance(RusticMobEffects.BLAZING_TRAIL, 3600, 0),
            new MobEffectInstance(RusticMobEffects.BLAZING_TRAIL, 9600, 0)
        );
        // Sized to the effect count, since exactly one stack is added per effect.
        List<ItemStack> elixirs = new ArrayList<>(effects.size());
        for (MobEffectInstance effect : effects) {
            // Each effect gets its own new stack, so the returned stacks share no component data.
            ItemStack stack = new ItemStack(RusticItems.ELIXIR.get());
            ElixirUtils.addEffect(effect, stack);
            elixirs.add(stack);
        }
        return elixirs;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Any elixir can be drunk, even one with no stored effects; the game calls finishUsingItem
        // once getUseDuration ticks have passed.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 24 ticks is 1.2 seconds, shorter than the 32 ticks used by fluid bottles.
        return 24;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Non-player drinkers get a null player here; every later branch checks for null before
        // using it.
        Player player = livingEntity instanceof Player p ? p : null;

        // Effects are only applied on the server. The client still runs the stat and shrink steps
        // below.
        if (!level.isClientSide) {
            for (MobEffectInstance effect : ElixirUtils.getEffects(stack)) {
                MobEffect mobEffect = effect.getEffect().value();
                // only instant effects need the special application path; everything else
                // is handled by giving the effect to the entity
                if (mobEffect.isInstantenous()) {
                    // Instant effects such as healing act once with full strength (1.0). The
                    // player is both source and indirect source; both are null when a non-player
                    // drinks.
                    mobEffect.applyInstantenousEffect(player, player, livingEntity,
                        effect.getAmplifier(), 1.0);
                } else {
                    // A new instance is given to the entity rather than the one read from the
                    // stack.
                    livingEntity.addEffect(new MobEffectInstance(effect));
                }
            }
        }

        if (player != null) {
            // The use is counted for every player, but the consume-item advancement trigger needs
            // a ServerPlayer, so it fires only server-side.
            player.awardStat(Stats.ITEM_USED.get(this));
            if (player instanceof ServerPlayer serverPlayer)
                CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
        }

        // Creative players keep the elixir and get no bottle. Non-player drinkers always use one
        // up.
        if (player == null || !player.getAbilities().instabuild) {
            // shrink our elixir
            stack.shrink(1);

            // no more elixir?
            if (stack.isEmpty()) {
                // give them a glass bottle
                return new ItemStack(Items.GLASS_BOTTLE);
            }

            // do we have a player?
            if (player != null) {
                // return a glass bottle
                ItemStack remainder = new ItemStack(Items.GLASS_BOTTLE);
                // Reached only when elixirs remain, for example 5 going to 4. The bottle goes into
                // the inventory, or drops at the player's feet if the inventory is full, while the
                // remaining stack stays in hand.
                if (!player.getInventory().add(remainder)) {
                    player.drop(remainder, false);
                }
            }
        }

        // This stack becomes the held item. A non-player drinking from a stack of several gets no
        // bottle back.
        return stack;
    }

    @Override
    public Component getName(ItemStack stack) {
        // Effect names are appended in stored order with the separator key between them. For
        // example, [Regeneration, Speed] gives prefix + Regeneration + separator + Speed, and an
        // empty list gives the prefix alone.
        MutableComponent name = Component.translatable("rustic.elixir.prefix");
        List<MobEffectInstance> effects = ElixirUtils.getEffects(stack);

        for (int i = 0; i < effects.size(); i++) {
            name = name.append(Component.translatable(effects.get(i).getEffect().value().getDescriptionId()));
            // The last index is skipped so no separator trails the final name.
            if (i < effects.size() - 1) {
                name = name.append(Component.translatable("rustic.elixir.separator"));
            }
        }
        return name;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> components, TooltipFlag flag) {
        List<MobEffectInstance> effects = ElixirUtils.getEffects(stack);

        if (effects.isEmpty()) {
            // An empty effect list still shows one gray line, so the tooltip is never blank.
            components.add(Component.translatable("effect.none").withStyle(ChatFormatting.GRAY));
        } else {
            for (MobEffectInstance effect : effects) {
                MobEffect mobEffect = effect.getEffect().value();
                MutableComponent component = Component.translatable(mobEffect.getDescriptionId());

                // Amplifier 0 gets no suffix. Amplifier 1 appends the key "potion.potency.1",
                // which vanilla renders as II.
                if (effect.getAmplifier() > 0) {
                    component = component.append(" ").append(Component.translatable("potion.potency." + effect.getAmplifier()));
                }
                // don't display durations under 1 second
                if (!effect.endsWithin(20)) {
                    // The finished line is wrapped in the duration format with a tick rate of 20.
                    // For example, 900 ticks shows as 0:45, while the 1-tick heal, which ends
                    // within 20 ticks, shows no time.
                    component = Component.translatable("potion.withDuration", component, MobEffectUtil.formatDuration(effect, 1, 20));
                }

                // Only HARMFUL effects are red; beneficial and neutral effects are both blue.
                components.add(component.withStyle(mobEffect.getCategory() == MobEffectCategory.HARMFUL ? ChatFormatting.RED : ChatFormatting.BLUE));
            }
        }
    }
}
