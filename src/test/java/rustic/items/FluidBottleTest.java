/*
 * Tests the fluid bottle item and its fluid handler. The handler accepts and gives back only an
 * exact full 1000 mB of drinkable fluid. The name, tooltip and rarity follow the contents, and
 * drinking runs each fluid's drink effect. Booze quality switches between help and harm, and the
 * rustic:alcohol item sub-predicate matches bottles by fluid and quality. Filled bottles come from
 * G.bottle, and wine() builds fluid stacks that carry a quality component.
 */
package rustic.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

import org.junit.jupiter.api.Test;

import rustic.content.fluids.FluidContent;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.ItemFluidBottle;
import rustic.content.items.RusticItems;
import rustic.content.potions.RusticMobEffects;

class FluidBottleTest {
    /**
     * Every fill and drain here executes rather than simulates, so each call changes the bottle.
     */
    private static final FluidAction GO = FluidAction.EXECUTE;

    /**
     * The quality is a data component on the fluid stack, and a drain must present the same
     * quality to match.
     */
    private static FluidStack wine(int amount, float quality) {
        FluidStack s = new FluidStack(RusticFluids.WINE.get(), amount);
        s.set(RusticDataComponents.QUALITY.get(), quality);
        return s;
    }

    @Test
    void aBottleFillsAndDrainsOnlyByTheWhole1000mB() {
        G.game();
        ItemStack bottle = new ItemStack(RusticItems.FLUID_BOTTLE.get());
        IFluidHandlerItem h = bottle.getCapability(Capabilities.FluidHandler.ITEM);
        // One short of a full bottle (999 mB) fills nothing, and water is refused outright.
        assertEquals(0, h.fill(wine(999, 0.75f), GO));
        assertEquals(0, h.fill(new FluidStack(Fluids.WATER, 1000), GO));
        // Offering 1500 mB takes exactly one bottle's worth; once full, the bottle accepts no
        // more.
        assertEquals(1000, h.fill(wine(1500, 0.75f), GO));
        assertEquals(1000, ItemFluidBottle.getFluidContent(bottle).getAmount());
        assertEquals(0, h.fill(wine(1000, 0.75f), GO));

        Component name = bottle.getHoverName();
        // Only the key prefix of the name is checked; the message argument prints the actual name
        // on failure.
        assertTrue(name.getString().startsWith("item.rustic.fluid_bottle.name"), name.getString());
        List<Component> tip = new ArrayList<>();
        bottle.getItem().appendHoverText(bottle, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        assertEquals("tooltip.rustic.drinkable", tip.get(0).getString());
        // Quality 0.75 shows as " 75%" in green, the value of ChatFormatting.GREEN.
        Component quality = tip.get(1).getSiblings().get(0);
        assertEquals(" 75%", quality.getString());
        assertEquals(0x55FF55, quality.getStyle().getColor().getValue());

        // Draining less than 1000 mB, or naming wine of another quality (0.5 against 0.75), yields
        // nothing. Only the exact stack empties the bottle.
        assertTrue(h.drain(999, GO).isEmpty());
        assertTrue(h.drain(wine(1000, 0.5f), GO).isEmpty());
        assertEquals(1000, h.drain(wine(1000, 0.75f), GO).getAmount());
        assertTrue(ItemFluidBottle.getFluidContent(bottle).isEmpty());

        assertEquals(1000, h.fill(new FluidStack(RusticFluids.AMBROSIA.get(), 1000), GO));
        // Rarity tracks the contents: epic while ambrosia is inside, and common again once it is
        // drained.
        assertEquals(Rarity.EPIC, bottle.get(DataComponents.RARITY));
        h.drain(1000, GO);
        assertEquals(Rarity.COMMON, bottle.get(DataComponents.RARITY));
    }

    @Test
    void drinkingRunsTheFluidsDrinkAndGivesBackAGlassBottle() {
        ServerPlayer p = G.player();
        p.getFoodData().setFoodLevel(10);
        ItemStack left = G.use(p, G.bottle(RusticFluids.OLIVE_OIL.get(), null));
        assertTrue(left.is(Items.GLASS_BOTTLE));
        // Olive oil raises food from 10 to 11 and gives nausea for 600 ticks at amplifier 1.
        assertEquals(11, p.getFoodData().getFoodLevel());
        MobEffectInstance nausea = p.getEffect(MobEffects.CONFUSION);
        assertEquals(600, nausea.getDuration());
        assertEquals(1, nausea.getAmplifier());

        p.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 300));
        G.use(p, G.bottle(RusticFluids.IRONBERRY_JUICE.get(), null));
        // Ironberry juice taken during a 300-tick fullmetal leaves 900 ticks.
        assertEquals(900, p.getEffect(RusticMobEffects.FULLMETAL).getDuration());

        // In creative mode the full fluid bottle comes back, not a glass bottle.
        p.getAbilities().instabuild = true;
        ItemStack kept = G.use(p, G.bottle(RusticFluids.GOLDEN_APPLE_JUICE.get(), null));
        assertTrue(kept.is(RusticItems.FLUID_BOTTLE.get()));
        assertEquals(3, p.getEffect(MobEffects.ABSORPTION).getAmplifier());
    }

    @Test
    void anEmptyBottleOrANonDrinkableFluidIsNotDrunk() {
        ServerPlayer p = G.player();
        // An empty bottle, and one holding water, do not consume the action, so G.use returns
        // null. G.bottle gives no contents at all for water.
        assertNull(G.use(p, new ItemStack(RusticItems.FLUID_BOTTLE.get())));
        ItemStack water = new ItemStack(RusticItems.FLUID_BOTTLE.get());
        water.set(RusticDataComponents.FLUID_CONTENT.get(), new FluidContent(new FluidStack(Fluids.WATER, 1000)));
        assertNull(G.use(p, water));
        assertTrue(G.bottle(Fluids.WATER, null).getOrDefault(RusticDataComponents.FLUID_CONTENT.get(), FluidContent.empty()).stack().isEmpty());
    }

    @Test
    void boozeHelpsFromQualityHalfUpAndHurtsBelow() {
        ServerPlayer p = G.player();
        G.use(p, G.bottle(RusticFluids.ALE.get(), 0.75f));
        // Ale at quality 0.75 gives FULL for 6600 ticks and no hunger. At 0.4 it gives hunger for
        // 3600 ticks instead.
        assertEquals(6600, p.getEffect(RusticMobEffects.FULL).getDuration());
        assertNull(p.getEffect(MobEffects.HUNGER));

        ServerPlayer q = G.player();
        G.use(q, G.bottle(RusticFluids.ALE.get(), 0.4f));
        assertNull(q.getEffect(RusticMobEffects.FULL));
        assertEquals(3600, q.getEffect(MobEffects.HUNGER).getDuration());

        ServerPlayer r = G.player();
        G.use(r, G.bottle(RusticFluids.CIDER.get(), null));
        // Cider with no quality set still gives magic resistance for 1200 ticks.
        assertEquals(1200, r.getEffect(RusticMobEffects.MAGIC_RESISTANCE).getDuration());

        ServerPlayer s = G.player();
        G.use(s, G.bottle(RusticFluids.IRON_WINE.get(), 0.2f));
        // Iron wine at quality 0.2 costs 4 health (20 to 16); at 1.0 it gives 10 absorption.
        assertEquals(16, s.getHealth(), 0.01);

        ServerPlayer t = G.player();
        G.use(t, G.bottle(RusticFluids.IRON_WINE.get(), 1.0f));
        assertEquals(10, t.getAbsorptionAmount(), 0.01);
    }

    @Test
    void ambrosiaStacksTipsinessUpToThreeAndGrantsUndying() {
        ServerPlayer p = G.player();
        G.use(p, G.bottle(RusticFluids.AMBROSIA.get(), 0.75f));
        // Ambrosia at 0.75 gives tipsy at amplifier 0 and undying for 15000 ticks. A second bottle
        // at 1.0 raises tipsy to 2 and undying to 999999, and a third brings tipsy to 3.
        assertEquals(0, p.getEffect(RusticMobEffects.TIPSY).getAmplifier());
        assertEquals(15000, p.getEffect(RusticMobEffects.UNDYING).getDuration());
        G.use(p, G.bottle(RusticFluids.AMBROSIA.get(), 1.0f));
        assertEquals(2, p.getEffect(RusticMobEffects.TIPSY).getAmplifier());
        assertEquals(999999, p.getEffect(RusticMobEffects.UNDYING).getDuration());
        G.use(p, G.bottle(RusticFluids.AMBROSIA.get(), 1.0f));
        assertEquals(3, p.getEffect(RusticMobEffects.TIPSY).getAmplifier());

        ServerPlayer q = G.player();
        G.use(q, G.bottle(RusticFluids.AMBROSIA.get(), 0.3f));
        // Ambrosia at quality 0.3 kills the drinker.
        assertTrue(q.isDeadOrDying());
    }

    @Test
    void theAlcoholPredicateMatchesBottlesByBoozeAndQuality() {
        G.game();
        ItemSubPredicate.Type<?> type = BuiltInRegistries.ITEM_SUB_PREDICATE_TYPE.get(ResourceLocation.parse("rustic:alcohol"));
        // This predicate needs the wine fluid and a quality of at least 0.9, so lower-quality wine
        // and high-quality ale both fail.
        ItemSubPredicate fine = parse(type, "{\"fluid\":\"rustic:wine\",\"quality\":{\"min\":0.9}}");
        assertTrue(fine.matches(G.bottle(RusticFluids.WINE.get(), 0.95f)));
        assertFalse(fine.matches(G.bottle(RusticFluids.WINE.get(), 0.5f)));
        assertFalse(fine.matches(G.bottle(RusticFluids.ALE.get(), 0.95f)));
        // An empty predicate matches any alcohol bottle, but not grape juice, an empty fluid
        // bottle or the empty stack.
        ItemSubPredicate any = parse(type, "{}");
        assertTrue(any.matches(G.bottle(RusticFluids.ALE.get(), 0.1f)));
        assertFalse(any.matches(G.bottle(RusticFluids.GRAPE_JUICE.get(), null)));
        assertFalse(any.matches(new ItemStack(RusticItems.FLUID_BOTTLE.get())));
        assertFalse(any.matches(ItemStack.EMPTY));

        // Drinking reports the bottle to the consume-item trigger, where a pack's criterion tests it.
        G.use(G.player(), G.bottle(RusticFluids.WINE.get(), 0.95f));
        var consumed = net.minecraft.advancements.CriteriaTriggers.CONSUME_ITEM.consumed;
        // The last stack the consume-item trigger recorded must still be the filled wine bottle,
        // since the predicate matches it.
        assertTrue(fine.matches(consumed.get(consumed.size() - 1)));
    }

    /**
     * Decodes the JSON with the type's own codec and throws if it does not parse.
     */
    private static ItemSubPredicate parse(ItemSubPredicate.Type<?> type, String json) {
        return type.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
    }
}
