/*
 * Tests foods and buckets. Eating must feed the player and apply each item's effects, the items
 * must carry their common tags, and sneaking must throw a tomato that shames whatever it hits. The
 * oil buckets place their fluid blocks, except vanta oil. hungry gives each test a fresh player at
 * food level 5, so gains can be measured.
 */
package rustic.items;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import rustic.content.entities.EntityTomato;
import rustic.content.fluids.RusticFluidBlocks;
import rustic.content.items.RusticItems;
import rustic.content.potions.RusticMobEffects;

class FoodTest {
    /**
     * A food level of 5 leaves room below the full bar of 20 for several meals.
     */
    private static ServerPlayer hungry() {
        ServerPlayer p = G.player();
        p.getFoodData().setFoodLevel(5);
        return p;
    }

    private static boolean tagged(ItemStack s, String tag) {
        return s.is(TagKey.create(Registries.ITEM, ResourceLocation.parse(tag)));
    }

    @Test
    void plainFoodsFeedAndCarryTheirTags() {
        ServerPlayer p = hungry();
        G.use(p, new ItemStack(RusticItems.GRAPES.get()));
        G.use(p, new ItemStack(RusticItems.CHILI_PEPPER.get()));
        // Grapes and a chili pepper together raise food from 5 to 11.
        assertEquals(11, p.getFoodData().getFoodLevel());
        assertTrue(tagged(new ItemStack(RusticItems.GRAPES.get()), "c:foods/fruit"));
        assertTrue(tagged(new ItemStack(RusticItems.TOMATO.get()), "c:foods/vegetable"));
        assertTrue(tagged(new ItemStack(RusticItems.WILDBERRIES.get()), "c:dyes/red"));
    }

    @Test
    void olivesPeppersIronberriesAndHerbsDoWhatTheirItemsSay() {
        ServerPlayer p = hungry();
        ItemStack olives = new ItemStack(RusticItems.OLIVES.get());
        // Olives take 24 ticks to eat, and they give nausea at amplifier 1.
        assertEquals(24, olives.getItem().getUseDuration(olives, p));
        G.use(p, olives);
        assertEquals(1, p.getEffect(MobEffects.CONFUSION).getAmplifier());

        ServerPlayer q = G.player();
        // Eating the ghost pepper must go through (non-null result) and set 140 fire ticks and 200
        // ticks of nausea.
        assertNotNull(G.use(q, new ItemStack(RusticItems.GHOST_PEPPER.get())));
        assertEquals(140, q.getRemainingFireTicks());
        assertEquals(200, q.getEffect(MobEffects.CONFUSION).getDuration());

        q.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 100));
        G.use(q, new ItemStack(RusticItems.IRONBERRIES.get()));
        // Ironberries eaten during a 100-tick fullmetal leave 400 ticks.
        assertEquals(400, q.getEffect(RusticMobEffects.FULLMETAL).getDuration());

        G.use(q, new ItemStack(RusticItems.CLOUDSBLUFF.get()));
        assertEquals(400, q.getEffect(MobEffects.LEVITATION).getDuration());
    }

    @Test
    void aSneakThrowsTheTomatoAndAHitShamesTheTarget() {
        ServerPlayer p = hungry();
        // The target stands 4 blocks along +z and is added to the level so the thrown tomato can
        // hit it.
        ServerPlayer target = new ServerPlayer(p.serverLevel());
        target.setPos(0, 0, 4);
        p.serverLevel().addFreshEntity(target);
        p.setShiftKeyDown(true);
        ItemStack tomatoes = new ItemStack(RusticItems.TOMATO.get(), 2);
        G.use(p, tomatoes);
        // Sneaking throws one tomato of the two instead of eating it.
        assertEquals(1, tomatoes.getCount());
        EntityTomato tomato = (EntityTomato) p.level().getAllEntities().stream().filter(e -> e instanceof EntityTomato).findFirst().orElseThrow();
        // Five level ticks give the tomato time to fly and hit.
        for (int i = 0; i < 5; i++) p.level().tick();
        assertTrue(tomato.isRemoved());
        MobEffectInstance shame = target.getEffect(RusticMobEffects.SHAME);
        // Shame is set to 400 ticks on the hit, and the 2-tick tolerance allows for the ticks
        // after it. The thrower is never shamed.
        assertEquals(400 - 3, shame.getDuration(), 2);
        assertNull(p.getEffect(RusticMobEffects.SHAME));

        p.setShiftKeyDown(false);
        G.use(p, tomatoes);
        // Without sneaking the last tomato is eaten, raising food from 5 to 9.
        assertEquals(9, p.getFoodData().getFoodLevel());
    }

    @Test
    void bucketsPlaceTheirFluidBlockExceptVantaOil() {
        Level level = G.player().level();
        BlockPos pos = new BlockPos(2, 64, 2);
        // emptyContents is called with no player or hit result. Olive oil places its fluid block,
        // while vanta oil refuses and leaves air, and its bucket stacks only to 1.
        assertTrue(RusticItems.OLIVE_OIL_BUCKET.get().emptyContents(null, level, pos, null));
        assertSame(RusticFluidBlocks.OLIVE_OIL.get(), level.getBlockState(pos).getBlock());
        BucketItem vanta = RusticItems.VANTA_OIL_BUCKET.get();
        assertFalse(vanta.emptyContents(null, level, pos.east(), null));
        assertSame(Blocks.AIR, level.getBlockState(pos.east()).getBlock());
        assertEquals(1, new ItemStack(vanta).getMaxStackSize());
    }
}
