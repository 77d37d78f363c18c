/*
 * Tests crafting and smelting through the host recipe manager. Olive oiling marks one food and
 * follows the config lists. Vanta oiling puts one summed effect on a weapon, and that weapon
 * spends it on hits. Several crafts leave no remainders, and the smelting byproducts and almanac
 * recipe are checked as loaded or not. find pads a grid to 3 by 3 and looks up a matching recipe,
 * and craft assembles it. config rewrites the common config file and reloads it, so each config
 * test restores the original text in finally.
 */
package rustic.items;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;

class OilingTest {
    /**
     * Items fill the grid in row order, and the unfilled rest is padded with empty stacks up to 9.
     */
    private static Optional<RecipeHolder<CraftingRecipe>> find(Level level, ItemStack... grid) {
        List<ItemStack> items = new ArrayList<>(List.of(grid));
        while (items.size() < 9) items.add(ItemStack.EMPTY);
        return RecipeManager.HOST.getRecipeFor(RecipeType.CRAFTING, CraftingInput.of(3, 3, items), level);
    }

    private static ItemStack craft(Level level, ItemStack... grid) {
        // Returns ItemStack.EMPTY when no recipe matches, so an isEmpty assertion below means the
        // ingredients were refused.
        return find(level, grid).map(h -> h.value().assemble(CraftingInput.of(grid.length, 1, List.of(grid)), level.registryAccess())).orElse(ItemStack.EMPTY);
    }

    private static ItemStack oil() { return G.bottle(RusticFluids.OLIVE_OIL.get(), null); }
    private static ItemStack vanta() { return G.bottle(RusticFluids.VANTA_OIL.get(), null); }

    private static ItemStack potion(MobEffectInstance... effects) {
        ItemStack s = new ItemStack(Items.POTION);
        // The potion has no base potion and no custom colour; its custom effects are the only ones
        // it carries.
        s.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), List.of(effects)));
        return s;
    }

    /** Writes the crafting options (pairs of text to replace) into the config file and loads it, as a restart would. */
    private static void config(String original, String... swaps) throws Exception {
        String text = original;
        for (int i = 0; i < swaps.length; i += 2) text = text.replace(swaps[i], swaps[i + 1]);
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml"), text);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    @Test
    void oliveOilingMarksOneFoodAndFollowsTheConfigList() throws Exception {
        Level level = G.player().level();
        ItemStack bread = new ItemStack(Items.BREAD, 3);
        // Three bread are offered, but only one oiled bread comes out, carrying the OILED flag.
        RecipeHolder<CraftingRecipe> recipe = find(level, oil(), bread).orElseThrow();
        assertEquals(ResourceLocation.parse("rustic:olive_oiling"), recipe.id());
        ItemStack oiled = craft(level, oil(), bread);
        assertEquals(1, oiled.getCount());
        assertEquals(Boolean.TRUE, oiled.get(RusticDataComponents.OILED.get()));
        NonNullList<ItemStack> left = recipe.value().getRemainingItems(CraftingInput.of(2, 1, List.of(oil(), bread)));
        // The oil slot leaves a glass bottle behind and the food slot leaves nothing.
        assertTrue(left.get(0).is(Items.GLASS_BOTTLE));
        assertTrue(left.get(1).isEmpty());

        // Refused: food that is already oiled, two oils, two foods, and a non-food stick.
        assertTrue(craft(level, oil(), oiled).isEmpty());
        assertTrue(craft(level, oil(), oil(), bread).isEmpty());
        assertTrue(craft(level, oil(), bread, new ItemStack(Items.APPLE)).isEmpty());
        assertTrue(craft(level, oil(), new ItemStack(Items.STICK)).isEmpty());

        // The file is read before any change so finally can always restore it.
        String original = Files.readString(FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml"));
        try {
            // The blacklist blocks bread but leaves apples. With the whitelist switch on, the same
            // list allows only bread, and turning oiling off blocks everything.
            config(original, "oliveOilBlacklist = []", "oliveOilBlacklist = [\"minecraft:bread\"]");
            assertTrue(craft(level, oil(), bread).isEmpty());
            assertFalse(craft(level, oil(), new ItemStack(Items.APPLE)).isEmpty());
            config(original, "oliveOilUseWhitelist = false", "oliveOilUseWhitelist = true", "oliveOilBlacklist = []", "oliveOilBlacklist = [\"minecraft:bread\"]");
            assertFalse(craft(level, oil(), bread).isEmpty());
            assertTrue(craft(level, oil(), new ItemStack(Items.APPLE)).isEmpty());
            config(original, "enableOliveOiling = true", "enableOliveOiling = false");
            assertTrue(craft(level, oil(), bread).isEmpty());
        } finally {
            config(original);
        }
    }

    @Test
    void vantaOilingPutsOneEffectOnAWeaponAndAddsUp() throws Exception {
        Level level = G.player().level();
        ItemStack sword = craft(level, new ItemStack(Items.DIAMOND_SWORD), vanta(),
                potion(new MobEffectInstance(MobEffects.POISON, 900, 1)), potion(new MobEffectInstance(MobEffects.POISON, 900)));
        MobEffectInstance on = ElixirUtils.getVantaOilEffect(sword);
        assertEquals(1800, on.getDuration());
        assertEquals(0, on.getAmplifier());
        ItemStack elixir = new ItemStack(RusticItems.ELIXIR.get());
        ElixirUtils.addEffect(new MobEffectInstance(MobEffects.POISON, 200), elixir);
        // Oiling the same sword again with a 200-tick poison elixir brings it to 2000.
        assertEquals(2000, ElixirUtils.getVantaOilEffect(craft(level, sword, vanta(), elixir)).getDuration());

        ItemStack wither = potion(new MobEffectInstance(MobEffects.WITHER, 900));
        // Refused: wither on a poisoned sword, mixed poison and wither potions, no potion, no
        // vanta oil, and a single potion carrying two effects.
        assertTrue(craft(level, sword, vanta(), wither).isEmpty());
        assertTrue(craft(level, new ItemStack(Items.DIAMOND_SWORD), vanta(), potion(new MobEffectInstance(MobEffects.POISON, 900)), wither).isEmpty());
        assertTrue(craft(level, new ItemStack(Items.DIAMOND_SWORD), vanta()).isEmpty());
        assertTrue(craft(level, new ItemStack(Items.DIAMOND_SWORD), wither).isEmpty());
        assertTrue(craft(level, new ItemStack(Items.DIAMOND_SWORD), vanta(),
                potion(new MobEffectInstance(MobEffects.POISON, 900), new MobEffectInstance(MobEffects.WITHER, 900))).isEmpty());
        ItemStack healing = potion(new MobEffectInstance(MobEffects.HEAL, 1));
        // Two healing potions of 1 tick each add up to 2.
        assertEquals(2, ElixirUtils.getVantaOilEffect(craft(level, new ItemStack(Items.DIAMOND_SWORD), vanta(), healing, healing)).getDuration());

        ItemStack stick = new ItemStack(Items.STICK);
        // A stick is not a valid target until the config whitelists it; after that, wither oils it
        // for 900 ticks.
        assertTrue(craft(level, stick, vanta(), wither).isEmpty());
        Path file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        String original = Files.readString(file);
        try {
            config(original, "vantaOilWhitelist = []", "vantaOilWhitelist = [\"minecraft:stick\"]");
            assertEquals(900, ElixirUtils.getVantaOilEffect(craft(level, stick, vanta(), wither)).getDuration());
        } finally {
            config(original);
        }
    }

    @Test
    void aVantaOiledWeaponPassesItsEffectOnAHitAndSpendsItsUses() {
        ServerPlayer attacker = G.player();
        ServerPlayer target = new ServerPlayer(attacker.serverLevel());
        ItemStack sword = ElixirUtils.setVantaOilEffect(new ItemStack(Items.DIAMOND_SWORD), new MobEffectInstance(MobEffects.POISON, 800));
        // Traced below, 800 ticks last three hits: 800 to 500 to 200 to gone, with each hit
        // passing 300 ticks to the target.
        assertEquals(3, ElixirUtils.getRemainingVantaUses(ElixirUtils.getVantaOilEffect(sword)));
        assertEquals(2, ElixirUtils.getRemainingVantaUses(new MobEffectInstance(MobEffects.POISON, 700)));
        assertEquals(1, ElixirUtils.getRemainingVantaUses(new MobEffectInstance(MobEffects.POISON, 400)));
        attacker.setItemInHand(InteractionHand.MAIN_HAND, sword);
        target.hurt(attacker.damageSources().playerAttack(attacker), 1);
        assertEquals(300, target.getEffect(MobEffects.POISON).getDuration());
        assertEquals(500, ElixirUtils.getVantaOilEffect(sword).getDuration());
        target.hurt(attacker.damageSources().playerAttack(attacker), 1);
        target.hurt(attacker.damageSources().playerAttack(attacker), 1);
        assertNull(ElixirUtils.getVantaOilEffect(sword));
        // Once spent, the component itself is removed from the sword.
        assertNull(sword.get(RusticDataComponents.VANTA_OIL.get()));

        ElixirUtils.setVantaOilEffect(sword, new MobEffectInstance(MobEffects.HEAL, 2));
        target.setHealth(5);
        target.hurt(attacker.damageSources().playerAttack(attacker), 1);
        // A 1-point hit on health 5 with healing oiled on ends at 8, and the oil drops from 2 to
        // 1.
        assertEquals(8, target.getHealth(), 0.01);
        assertEquals(1, ElixirUtils.getVantaOilEffect(sword).getDuration());
        // Magic damage from the target's own source is not a player attack, so no use is spent.
        target.hurt(target.damageSources().magic(), 1);
        assertEquals(1, ElixirUtils.getVantaOilEffect(sword).getDuration());
    }

    @Test
    void nonIngredientReturnCraftsLeaveNoRemainders() {
        Level level = G.player().level();
        ItemStack[] wort = {new ItemStack(Items.BREAD), new ItemStack(Items.SUGAR), new ItemStack(Items.WATER_BUCKET)};
        RecipeHolder<CraftingRecipe> ale = find(level, wort).orElseThrow();
        // Bread, sugar and a water bucket craft ale wort, and not even the water bucket is left as
        // a remainder.
        assertTrue(craft(level, wort).is(RusticItems.ALE_WORT_BUCKET.get()));
        assertTrue(ale.value().getRemainingItems(CraftingInput.of(3, 1, List.of(wort))).stream().allMatch(ItemStack::isEmpty));
        ItemStack bottle = G.bottle(RusticFluids.WINE.get(), 0.9f);
        RecipeHolder<CraftingRecipe> empty = find(level, bottle).orElseThrow();
        assertEquals(ResourceLocation.parse("rustic:bottle_emptying"), empty.id());
        assertTrue(craft(level, bottle).is(Items.GLASS_BOTTLE));
        // Bottle emptying returns the glass bottle as its result and leaves nothing in the grid.
        assertTrue(empty.value().getRemainingItems(CraftingInput.of(1, 1, List.of(bottle))).get(0).isEmpty());
        ItemStack barrel = new ItemStack(RusticMachineBlocks.LIQUID_BARREL.get());
        // A lone liquid barrel crafts back into a liquid barrel item.
        assertTrue(craft(level, barrel).is(RusticMachineBlocks.LIQUID_BARREL.get().asItem()));
    }

    @Test
    void smeltingByproductsComeFromTheGeneratedRecipesAndTheAlmanacNeedsPatchouli() {
        Level level = G.player().level();
        SmeltingRecipe wax = RecipeManager.HOST.getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(new ItemStack(RusticItems.HONEYCOMB.get())), level).orElseThrow().value();
        assertTrue(wax.result().is(RusticItems.BEESWAX.get()));
        // Honeycomb smelts into beeswax for 0.3 experience over 200 ticks. The first wood family's
        // log gives charcoal, and rotten flesh gives tallow.
        assertEquals(0.3f, wax.experience(), 1e-6);
        assertEquals(200, wax.cookingTime());
        ItemStack log = new ItemStack(RusticBlocks.WOOD_FAMILIES.get(0).log().get());
        assertTrue(RecipeManager.HOST.getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(log), level).orElseThrow().value().result().is(Items.CHARCOAL));
        assertTrue(RecipeManager.HOST.getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(new ItemStack(Items.ROTTEN_FLESH)), level).orElseThrow().value().result().is(RusticItems.TALLOW.get()));
        assertNotNull(OilingTest.class.getClassLoader().getResource("data/rustic/recipe/almanac.json"));
        // The almanac recipe file is on the classpath, yet no recipe with that id is loaded into
        // the manager.
        assertTrue(RecipeManager.HOST.byKey(ResourceLocation.parse("rustic:almanac")).isEmpty());
    }
}
