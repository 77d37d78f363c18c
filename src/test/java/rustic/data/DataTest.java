/*
 * Checks what the generated data files produce once the game has launched. The tests cover machine
 * recipes and their network round trip, a test data pack with one file missing its fluid and files
 * gated on a tag or mod, loot tables, fuel values, olive tree growth, tags and blockstate
 * variants. Each test calls level, which starts the launcher on a new temporary directory and
 * returns a fresh ServerLevel. Recipes are read from the shared RecipeManager.HOST by their rustic
 * id. The pack test reloads only the generated roots in a finally block, so its recipes do not
 * stay loaded.
 */
package rustic.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.CrushingTubBlockEntity;
import rustic.content.blocks.BerryBushBlock;
import rustic.content.blocks.HerbBlock;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.*;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;
import rustic.registry.RusticRegistries;
import standin.DataLoader;
import standin.Launcher;

class DataTest {
    private static final RecipeManager RECIPES = RecipeManager.HOST;

    private static ServerLevel level() throws Exception {
        // A new temporary directory per call gives each test its own launch.
        Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        return new ServerLevel();
    }

    @SuppressWarnings("unchecked")
    private static <T> T recipe(String id) {
        // Returns null for an unknown id instead of throwing, which lets tests assert that a
        // recipe is absent. The unchecked cast relies on the caller's declared type.
        return (T) RECIPES.byKey(ResourceLocation.fromNamespaceAndPath("rustic", id)).map(h -> h.value()).orElse(null);
    }

    /**
     * Recipe types are compared by identity.
     */
    private static long count(RecipeType<?> type) { return RECIPES.getRecipes().stream().filter(h -> h.value().getType() == type).count(); }

    @Test
    void theStartLoadsTheGeneratedMachineRecipes() throws Exception {
        level();
        // Expected counts in order: crushing tub 10, evaporating basin 2, brewing barrel 7,
        // condenser 31.
        assertEquals(List.of(10L, 2L, 7L, 31L), Stream.of(RusticRegistries.CRUSHING_TUB_TYPE, RusticRegistries.EVAPORATING_BASIN_TYPE,
                RusticRegistries.BREWING_BARREL_TYPE, RusticRegistries.CONDENSER_TYPE).map(t -> count(t.get())).toList());
        CrushingTubRecipe oil = recipe("crushing_tub/olive_oil"), sugar = recipe("crushing_tub/sugar");
        // Olive oil has no byproduct, while the sugar recipe yields 2 sugar and water.
        assertTrue(oil.getInput().test(new ItemStack(RusticItems.OLIVES.get())) && oil.getByproduct().isEmpty());
        assertTrue(FluidStack.matches(new FluidStack(RusticFluids.OLIVE_OIL.get(), 250), oil.getFluid()));
        assertTrue(ItemStack.matches(new ItemStack(Items.SUGAR, 2), sugar.getByproduct()) && sugar.getFluid().is(Fluids.WATER));
        EvaporatingBasinRecipe dust = recipe("evaporating_basin/iron_dust_tiny");
        assertTrue(FluidStack.matches(new FluidStack(RusticFluids.IRONBERRY_JUICE.get(), 500), dust.getInput()) && dust.getOutput().is(RusticItems.IRON_DUST_TINY.get()));
        BrewingBarrelRecipe wine = recipe("brewing_barrel/wine");
        assertTrue(wine.getInput().is(RusticFluids.GRAPE_JUICE.get()) && wine.getOutputFluid().is(RusticFluids.WINE.get()));
        CondenserRecipe regen = recipe("condenser/regeneration_extended");
        // The extended regeneration recipe is advanced, takes 300 ticks and accepts horsetail as
        // its modifier.
        assertTrue(regen.isAdvanced() && regen.getTime() == 300 && regen.getModifier().test(new ItemStack(RusticFarmBlocks.HORSETAIL.get())));
        // getResultItem is given null registries; the elixir's first effect must be regeneration
        // lasting 1800 ticks.
        var effect = ElixirUtils.getEffects(regen.getResultItem(null)).get(0);
        assertTrue(effect.getEffect().equals(MobEffects.REGENERATION) && effect.getDuration() == 1800);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void machineRecipesSurviveTheTripToTheClient() throws Exception {
        level();
        for (var holder : RECIPES.getRecipes()) {
            // Only recipes whose serializer is registered under the rustic namespace are
            // round-tripped; all others are skipped.
            if (!BuiltInRegistries.RECIPE_SERIALIZER.getKey(holder.value().getSerializer()).getNamespace().equals("rustic")) continue;
            // The raw StreamCodec type lets one loop encode any serializer's recipe without naming
            // its generic types.
            var codec = (net.minecraft.network.codec.StreamCodec) holder.value().getSerializer().streamCodec();
            // A fresh buffer per recipe, so no leftover bytes reach the next decode.
            var buf = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), net.minecraft.core.RegistryAccess.BUILT_IN);
            codec.encode(buf, holder.value());
            Recipe<?> back = (Recipe<?>) codec.decode(buf);
            // Both sides are encoded through Recipe.CODEC to JSON, so any field the stream codec
            // loses or changes shows up as a JSON difference, reported with the recipe id.
            assertEquals(json(holder.value()), json(back), holder.id().toString());
        }
    }

    private static Object json(Recipe<?> r) { return Recipe.CODEC.encodeStart(com.mojang.serialization.JsonOps.INSTANCE, r).getOrThrow(); }

    @Test
    void aDataPackRecipeLoadsAndCrushesWhileBrokenAndGatedFilesStayOut() throws Exception {
        ServerLevel level = level();
        // The pack folder is a test resource next to this class.
        Path pack = Path.of(DataTest.class.getResource("pack").toURI());
        try {
            // Generated roots come first and the pack last; load returns one message for each
            // refused file.
            List<String> errors = DataLoader.load(Stream.concat(Stream.of(Launcher.dataRoots()), Stream.of(pack)).toArray(Path[]::new));
            // Every generated file loads; the one without its fluid is refused, naming the field.
            assertEquals(1, errors.size(), errors::toString);
            assertTrue(errors.get(0).contains("rustic:crushing_tub/no_fluid") && errors.get(0).contains("fluid"), errors::toString);
            assertNull(recipe("crushing_tub/no_fluid"));
            // The pack fills c:ingots/silver, so the silver recipes load; patchouli is absent, so the almanac does not.
            assertNotNull(recipe("chain_silver"));
            assertNull(recipe("almanac"));

            ServerPlayer player = new ServerPlayer(level);
            BlockPos pos = new BlockPos(0, 64, 0);
            level.setBlock(pos, RusticMachineBlocks.CRUSHING_TUB.get().defaultBlockState(), 3);
            // Two tomatoes go in and a jump crushes them through the pack's crushing_tub/tomato
            // recipe, giving 300 mB of water and dropping tomato seeds.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RusticItems.TOMATO.get(), 2));
            level.getBlockState(pos).useItemOn(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
            level.getBlockState(pos).getBlock().stepOn(level, pos, level.getBlockState(pos), player);
            assertTrue(FluidStack.matches(new FluidStack(Fluids.WATER, 300), ((CrushingTubBlockEntity) level.getBlockEntity(pos)).getTank().getFluid()));
            assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().is(RusticItems.TOMATO_SEEDS.get())));
        } finally {
            // Runs even if an assertion above fails. It reloads only the generated roots, which
            // must load without errors.
            assertEquals(List.of(), DataLoader.load(Launcher.dataRoots()));
        }
        // After that reload the pack's recipes are gone.
        assertNull(recipe("chain_silver"));
        assertNull(recipe("crushing_tub/tomato"));
    }

    private static List<ItemStack> breakBlock(ServerLevel level, BlockPos pos, BlockState state) {
        ServerPlayer player = new ServerPlayer(level);
        // Grass goes below so the plant has ground to stand on.
        level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        level.setBlock(pos, state, 3);
        // The entity count before breaking marks where the new drops start. Each entity after that
        // point is cast to ItemEntity, so only drops may appear.
        int before = level.getAllEntities().size();
        // Fails the test if the player could not break the block.
        assertTrue(player.gameMode.destroyBlock(pos));
        return level.getAllEntities().stream().skip(before).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    /**
     * Sums the counts of stacks of the block's own item, so other drops such as berries are
     * ignored.
     */
    private static int total(List<ItemStack> drops, Block item) { return drops.stream().filter(s -> s.is(item.asItem())).mapToInt(ItemStack::getCount).sum(); }

    @Test
    void brokenBlocksDropWhatTheirLootTablesSay() throws Exception {
        ServerLevel level = level();
        Block herb = RusticFarmBlocks.CHAMOMILE.get(), bush = RusticFarmBlocks.WILDBERRY_BUSH.get();
        assertEquals(1, total(breakBlock(level, new BlockPos(0, 64, 0), herb.defaultBlockState()), herb));
        int ripe = total(breakBlock(level, new BlockPos(2, 64, 0), herb.defaultBlockState().setValue(HerbBlock.AGE, 3)), herb);
        // A ripe herb at age 3 drops a random 2 or 3, so both are accepted.
        assertTrue(ripe == 2 || ripe == 3, "ripe herb gave " + ripe);
        List<ItemStack> young = breakBlock(level, new BlockPos(4, 64, 0), bush.defaultBlockState().setValue(BerryBushBlock.AGE, 4));
        // Age 4 gives a single stack: one bush and nothing else.
        assertEquals(List.of(1), young.stream().map(ItemStack::getCount).toList());
        assertEquals(1, total(young, bush));
        List<ItemStack> ripeBush = breakBlock(level, new BlockPos(6, 64, 0), bush.defaultBlockState().setValue(BerryBushBlock.AGE, 5));
        assertEquals(1, total(ripeBush, bush));
        // Age 5 adds one wildberries stack beside the bush; its size is not checked.
        assertEquals(1, ripeBush.stream().filter(s -> s.is(RusticItems.WILDBERRIES.get())).count());
        Block slab = RusticBlocks.olive().slab().get();
        // A double slab drops two slabs.
        assertEquals(2, total(breakBlock(level, new BlockPos(8, 64, 0), slab.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE)), slab));
    }

    @Test
    void fuelsAndTheOliveTreeComeFromTheData() throws Exception {
        ServerLevel level = level();
        // Smelting burn times in ticks: 200 for the bush, 100 for the olive sapling, and 0 for the
        // apple sapling.
        assertEquals(200, new ItemStack(RusticFarmBlocks.WILDBERRY_BUSH.get()).getBurnTime(RecipeType.SMELTING));
        assertEquals(100, new ItemStack(RusticBlocks.olive().sapling().get()).getBurnTime(RecipeType.SMELTING));
        assertEquals(0, new ItemStack(RusticFarmBlocks.APPLE_SAPLING.get()).getBurnTime(RecipeType.SMELTING));

        SaplingBlock sapling = (SaplingBlock) RusticBlocks.olive().sapling().get();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), 3);
        // At stage 1, bonemeal grows the tree instead of advancing the stage, and the dirt below
        // gives the sapling ground to grow on.
        level.setBlock(pos, sapling.defaultBlockState().setValue(SaplingBlock.STAGE, 1), 3);
        sapling.performBonemeal(level, level.getRandom(), pos, level.getBlockState(pos));
        assertTrue(level.getBlockState(pos).is(RusticBlocks.olive().log().get()));
        // Logs at the sapling spot and three blocks up show a trunk reaching at least that high.
        assertTrue(level.getBlockState(pos.above(3)).is(RusticBlocks.olive().log().get()));
    }

    @Test
    void generatedTagsLetRusticWoodCraftAndChainsBeClimbed() throws Exception {
        ServerLevel level = level();
        ItemStack log = new ItemStack(RusticBlocks.olive().log().get()), planks = new ItemStack(RusticBlocks.ironwood().planks().get());
        // Logs fill the top and bottom rows, planks sit at the middle sides and the centre is
        // empty. Olive logs and ironwood planks in one grid craft the apiary only through the
        // shared tags.
        CraftingInput grid = CraftingInput.of(3, 3, List.of(log, log, log, planks, ItemStack.EMPTY, planks, log, log, log));
        // assemble is given null registries.
        assertTrue(RECIPES.getRecipeFor(RecipeType.CRAFTING, grid, level).orElseThrow().value().assemble(grid, null).is(RusticMachineBlocks.APIARY.get().asItem()));
        // The chain counts as a ladder even with no entity given.
        assertTrue(RusticBlocks.CHAIN.get().defaultBlockState().isLadder(level, BlockPos.ZERO, null));
    }

    @Test
    void everyStateOfEveryBlockHasABlockstateVariant() throws Exception {
        level();
        int checked = 0;
        for (Block block : BuiltInRegistries.BLOCK) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // Only rustic blocks with a blockstate file on the classpath are checked; the others
            // get null and are skipped.
            var in = id.getNamespace().equals("rustic") ? DataTest.class.getResourceAsStream("/assets/rustic/blockstates/" + id.getPath() + ".json") : null;
            if (in == null) continue;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            // Files without a variants object, such as multipart ones, are skipped.
            if (!json.has("variants")) continue;
            checked++;
            for (BlockState state : block.getStateDefinition().getPossibleStates())
                assertTrue(json.getAsJsonObject("variants").keySet().stream().anyMatch(key -> key.isEmpty() || Stream.of(key.split(",")).allMatch(kv -> {
                    var p = block.getStateDefinition().getProperty(kv.split("=")[0]);
                    return p != null && name(state, p).equals(kv.split("=")[1]);
                })), id + " has no variant for " + state);
        }
        // Guards against a run that found no files and would pass with nothing checked.
        assertTrue(checked > 100, "blockstate files checked: " + checked);
    }

    /**
     * The type parameter ties the property to its value type, so getName accepts the value that
     * state.getValue returns.
     */
    private static <T extends Comparable<T>> String name(BlockState state, net.minecraft.world.level.block.state.properties.Property<T> p) { return p.getName(state.getValue(p)); }
}
