/*
 * Checks the elixir item. Effects written onto a stack with ElixirUtils.addEffect must be applied
 * when drunk, and the stack's name, tooltip lines and tint layers must come from those same
 * effects. elixir builds the stacks, and tooltip collects hover lines with an empty context and
 * the normal flag.
 */
package rustic.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;

class ElixirTest {
    /**
     * The effects are added in argument order, and that order decides the order of names in the
     * title and of lines in the tooltip.
     */
    private static ItemStack elixir(int count, MobEffectInstance... effects) {
        ItemStack s = new ItemStack(RusticItems.ELIXIR.get(), count);
        for (MobEffectInstance e : effects) ElixirUtils.addEffect(e, s);
        return s;
    }

    private static List<Component> tooltip(ItemStack s) {
        List<Component> tip = new ArrayList<>();
        s.getItem().appendHoverText(s, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        return tip;
    }

    @Test
    void drinkingAnElixirAppliesItsEffectsAndInstantOnesAtOnce() {
        ServerPlayer p = G.player();
        p.setHealth(10);
        // Two elixirs are used so that drinking one can be seen to leave a stack of 1 and not a
        // bottle.
        ItemStack stack = elixir(2, new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600), new MobEffectInstance(MobEffects.HEAL, 1, 0));
        ItemStack left = G.use(p, stack);
        assertEquals(3600, p.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        // From health 10, instant healing at amplifier 0 adds 4, giving 14, and is not kept as a
        // lasting effect.
        assertEquals(14, p.getHealth(), 0.01);
        assertNull(p.getEffect(MobEffects.HEAL));
        assertEquals(1, left.getCount());
        assertTrue(p.getInventory().contains(new ItemStack(Items.GLASS_BOTTLE)));
        // Drinking the last elixir returns the glass bottle itself.
        assertTrue(G.use(p, left).is(Items.GLASS_BOTTLE));
    }

    @Test
    void nameTooltipAndTintComeFromTheEffects() {
        G.game();
        ItemStack stack = elixir(1, new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 1), new MobEffectInstance(MobEffects.POISON, 10));
        // Effect keys are untranslated here: the name is the prefix key, each effect's name key,
        // and the separator key between them, with no amplifiers.
        assertEquals("rustic.elixir.prefixeffect.minecraft.speedrustic.elixir.separatoreffect.minecraft.poison", stack.getHoverName().getString());
        List<Component> tip = tooltip(stack);
        // Speed at amplifier 1 shows potency 1, and 3600 ticks shows as 3:00. Beneficial lines are
        // blue and harmful ones red.
        assertEquals("potion.withDuration[effect.minecraft.speed potion.potency.1, 3:00]", tip.get(0).getString());
        assertEquals(ChatFormatting.BLUE.getColor(), tip.get(0).getStyle().getColor().getValue());
        assertEquals("effect.minecraft.poison", tip.get(1).getString());
        assertEquals(ChatFormatting.RED.getColor(), tip.get(1).getStyle().getColor().getValue());
        // Tint layer 0 is the first effect's colour with full alpha; layer 1 is opaque white.
        assertEquals(0xFF000000 | MobEffects.MOVEMENT_SPEED.value().getColor(), ElixirUtils.getTint(stack, 0));
        assertEquals(0xFFFFFFFF, ElixirUtils.getTint(stack, 1));

        ItemStack none = elixir(1);
        // With no effects the tooltip reads effect.none and layer 0 falls back to a fixed tint.
        assertEquals("effect.none", tooltip(none).get(0).getString());
        assertEquals(0xFFF800F8, ElixirUtils.getTint(none, 0));
    }
}
