/*
 * Boots a client-side game once, starts JEI against it, and checks that the mod's single plugin
 * registers eight recipe categories with their recipe counts and catalyst items. It also checks
 * the slot layout each category builds for chosen generated recipes. The layout helper finds a
 * recipe by id among its type's recipes, asks JEI for that recipe's layout and flattens each slot
 * into a short string, so every test compares plain string lists. The shared jei field is set in
 * the @BeforeAll hook, before any test reads it.
 */
package rustic.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class JeiPluginTest {
    /**
     * Shared by every test and set once in start(), so all tests read the same registered plugins,
     * categories, recipes and catalysts.
     */
    static JeiStarter jei;

    @BeforeAll
    static void start() throws Exception {
        // The order matters: the game is launched on the client side in a new temporary directory
        // first, and only then is JEI started against it.
        Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        jei = JeiStarter.start();
    }

    /** The slots a category lays out for the generated recipe, one "role x,y [ingredients]" per slot. */
    static <T extends net.minecraft.world.item.crafting.Recipe<?>> List<String> layout(RecipeType<RecipeHolder<T>> type, String id) {
        // The "rustic:" namespace is prepended, so id is a path such as "crushing_tub/sugar";
        // orElseThrow fails the test if no recipe with that id was generated.
        RecipeHolder<T> recipe = jei.getRecipes(type).stream().filter(h -> h.id().toString().equals("rustic:" + id)).findFirst().orElseThrow();
        JeiStarter.Layout l = jei.layout(type, recipe);
        // Each slot becomes the first letter of its role, then "x,y", then its ingredient list.
        // Items print as registry key, "*" and count; anything else is cast to FluidStack and
        // prints as key, "@" and amount. An input slot at 2,12 with one sugar cane gives
        // "I2,12[minecraft:sugar_cane*1]".
        return l.slots.stream().map(s -> s.role.name().charAt(0) + "" + s.x + "," + s.y + s.ingredients.stream().map(o -> o instanceof ItemStack i
                ? BuiltInRegistries.ITEM.getKey(i.getItem()) + "*" + i.getCount()
                : BuiltInRegistries.FLUID.getKey(((FluidStack) o).getFluid()) + "@" + ((FluidStack) o).getAmount()).toList()).toList();
    }

    @Test
    void pluginRegistersEachCategoryWithItsGeneratedRecipesAndCatalysts() {
        // Exactly one plugin may be registered, with the uid rustic:rustic.
        assertEquals(List.of("rustic:rustic"), jei.plugins.stream().map(p -> p.getPluginUid().toString()).toList());
        Map<String, String> got = new LinkedHashMap<>();
        // Maps each category uid to its recipe count, a space, then comma-joined catalyst item
        // ids. A category with no catalysts falls back to an empty list, which leaves a trailing
        // space such as "3 ".
        jei.categories.keySet().forEach(t -> got.put(t.getUid().toString(), jei.getRecipes(t).size() + " " + jei.catalysts.getOrDefault(t, List.of()).stream()
                .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).collect(Collectors.joining(","))));
        // Map.equals ignores order, so the insertion order of got does not matter. The simple
        // condenser category's uid is condenser_simple, but its catalyst is the item
        // rustic:condenser.
        assertEquals(Map.of("rustic:crushing_tub", "10 rustic:crushing_tub", "rustic:evaporating_basin", "2 rustic:evaporating_basin",
                "rustic:brewing_barrel", "7 rustic:brewing_barrel", "rustic:condenser_simple", "5 rustic:condenser",
                "rustic:condenser_advanced", "26 rustic:condenser_advanced", "rustic:non_ingredient_return", "3 ",
                "rustic:olive_oiling", "1 ", "rustic:vanta_oiling", "1 "), got);
    }

    @Test
    void crushingTubLaysOutInputFluidAndAByproductSlotOnlyWhenThereIsOne() {
        // The sugar recipe has a byproduct, so a third output slot appears at 96,12. Olive oil has
        // none and gets only the input and fluid slots.
        assertEquals(List.of("I2,12[minecraft:sugar_cane*1]", "O52,12[minecraft:water@250]", "O96,12[minecraft:sugar*2]"),
                layout(RusticRecipeTypes.CRUSHING_TUB.get(), "crushing_tub/sugar"));
        assertEquals(List.of("I2,12[rustic:olives*1]", "O52,12[rustic:olive_oil@250]"), layout(RusticRecipeTypes.CRUSHING_TUB.get(), "crushing_tub/olive_oil"));
    }

    @Test
    void evaporatingBasinLaysOutInputFluidAndOutputItem() {
        assertEquals(List.of("I6,12[rustic:ironberry_juice@500]", "O84,12[rustic:dust_tiny_iron*1]"),
                layout(RusticRecipeTypes.EVAPORATING_BASIN.get(), "evaporating_basin/iron_dust_tiny"));
    }

    @Test
    void brewingBarrelLaysOutInputAndOutputFluid() {
        // Both slots hold fluids, so both print with "@" and an amount.
        assertEquals(List.of("I6,12[rustic:grape_juice@1]", "O84,12[rustic:wine@1]"), layout(RusticRecipeTypes.BREWING_BARREL.get(), "brewing_barrel/wine"));
    }

    @Test
    void condenserLaysOutAModifierSlotOnlyInTheAdvancedCategory() {
        // The grid and result slots are shared by both condenser categories; only the left column
        // and the modifier slot differ.
        List<String> grid = List.of("I50,8[rustic:chamomile*1]", "I70,8[minecraft:beef*1]", "O124,30[rustic:elixir*1]");
        List<String> left = List.of("I6,8[minecraft:water@125]", "I6,30[minecraft:glass_bottle*1]");
        assertEquals(concat(left, grid), layout(RusticRecipeTypes.CONDENSER_SIMPLE, "condenser/heal_basic"));
        // The advanced layout puts the modifier slot at 6,52 between the left column and the grid,
        // which is why concat takes the parts in that order.
        assertEquals(concat(left, List.of("I6,52[rustic:marsh_mallow*1]"), grid), layout(RusticRecipeTypes.CONDENSER_ADVANCED, "condenser/heal_advanced"));
        // An advanced recipe without modifier keeps the slot, empty.
        assertEquals("I6,52[]", layout(RusticRecipeTypes.CONDENSER_ADVANCED, "condenser/feather_basic").get(2));
    }

    @SafeVarargs
    static List<String> concat(List<String>... parts) { return java.util.Arrays.stream(parts).flatMap(List::stream).toList(); }

    @Test
    void nonIngredientReturnLaysOutAShapelessRowAndTheResult() {
        var type = RusticRecipeTypes.NON_INGREDIENT_RETURN;
        // Three ingredients sit in a row 20 pixels apart (x 4, 24, 44), with the result at 100,12.
        assertEquals(List.of("I4,12[minecraft:bread*1]", "I24,12[minecraft:sugar*1]", "I44,12[minecraft:water_bucket*1]", "O100,12[rustic:ale_wort_bucket*1]"),
                layout(type, "ale_wort"));
        // The shapeless flag is read from whichever recipe of this type comes first, which need
        // not be ale_wort.
        assertEquals(true, jei.layout(type, jei.getRecipes(type).get(0)).shapeless);
    }

    @Test
    void oilingCategoriesShowTheirFixedIllustrations() {
        // Each oiling category shows one fixed recipe: the same item as input and output, with
        // 1000 mB of oil between them.
        assertEquals(List.of("I4,12[minecraft:bread*1]", "I28,12[rustic:olive_oil@1000]", "O84,12[minecraft:bread*1]"), layout(RusticRecipeTypes.OLIVE_OIL, "olive_oiling"));
        assertEquals(List.of("I4,12[minecraft:diamond_sword*1]", "I28,12[rustic:vanta_oil@1000]", "O84,12[minecraft:diamond_sword*1]"), layout(RusticRecipeTypes.VANTA_OIL, "vanta_oiling"));
    }
}
