/*
 * Checks the rustic farming blocks (trees, seeds, staked crops, rope ties, herbs, grape vines,
 * berry bushes, wild hives and fertile soil) by planting, growing, harvesting and breaking them in
 * a new ServerLevel with its own player for each test. use copies the host's right-click order,
 * block first and then item, so harvesting, tying and planting all go through one path. Growth
 * comes either from tickUntil, which random-ticks up to 500 times, or from bonemealUntil, which
 * applies up to 100 bone meals, and each fails the test if its condition is never met. dropped
 * counts item entities and discards them, so each count covers only drops made since the last call
 * for that item.
 */
package rustic.farming;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.util.TriState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rustic.content.blocks.*;
import rustic.content.items.RusticItems;
import rustic.content.items.StakeCropSeedItem;

class FarmingTest {
    /**
     * Base position at y 64; each test puts its support block at P.below().
     */
    static final BlockPos P = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        // Starts the game once for the class, in a new temporary directory.
        standin.Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
    }

    /** The host's right-click with a stack: the block first, then the item. */
    static InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        BlockState state = player.level().getBlockState(pos);
        // The block sees the held stack first; if it consumes the action, its result is converted
        // and returned.
        var r = state.useItemOn(player.level(), player, InteractionHand.MAIN_HAND, hit);
        if (r.consumesAction()) return r.result();
        // Only PASS_TO_DEFAULT_BLOCK_INTERACTION falls back to the empty-hand use. Any other
        // non-consuming result skips it and goes straight to the item.
        if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            InteractionResult w = state.useWithoutItem(player.level(), player, hit);
            if (w.consumesAction()) return w;
        }
        // With an empty hand, the result is PASS, which the tests use to show that an unripe plant
        // gives nothing to pick.
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    static int dropped(ServerLevel level, Item item) {
        // Sums the counts of live item entities of this item and discards each one, so a second
        // call returns 0 until new drops appear. The grape test relies on this to show that
        // breaking leaves without grapes drops none.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item) && !e.isRemoved())
                .mapToInt(e -> { e.discard(); return ((ItemEntity) e).getItem().getCount(); }).sum();
    }

    static void tickUntil(ServerLevel level, BlockPos pos, Predicate<BlockState> done) { tickUntil(level, pos, pos, done); }

    static void tickUntil(ServerLevel level, BlockPos ticked, BlockPos pos, Predicate<BlockState> done) {
        // Random-ticks `ticked` but tests `pos`, so growth that spreads to a neighbour cell, such
        // as grape leaves moving along rope, can be awaited. It stops as soon as the condition
        // holds.
        for (int i = 0; i < 500 && !done.test(level.getBlockState(pos)); i++) level.randomTick(ticked);
        assertTrue(done.test(level.getBlockState(pos)), "not reached: " + level.getBlockState(pos));
    }

    static void bonemealUntil(ServerPlayer player, BlockPos pos, Predicate<BlockState> done) {
        // Each try uses a new one-item bone meal stack, so the supply never runs out, and each try
        // goes through use as a right-click would.
        for (int i = 0; i < 100 && !done.test(player.level().getBlockState(pos)); i++) use(player, pos, new ItemStack(Items.BONE_MEAL));
        assertTrue(done.test(player.level().getBlockState(pos)), "not reached: " + player.level().getBlockState(pos));
    }

    /**
     * Counts the matching blocks in a column going upward from `from`, for example logs at y 64 to
     * 69 give 6, and returns 0 if `from` itself does not match.
     */
    static int column(ServerLevel level, BlockPos from, Block block) {
        int n = 0;
        while (level.getBlockState(from.above(n)).is(block)) n++;
        return n;
    }

    @Test
    void saplingsGrowTheirTrees() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // The ironwood sapling is set 20 blocks east, so that neither tree grows into the other.
        BlockPos ironwood = P.offset(20, 0, 0);
        for (BlockPos pos : new BlockPos[] {P, ironwood}) level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), 3);
        // Using the sapling item on the dirt's top face plants it at P.
        use(player, P.below(), new ItemStack(RusticBlocks.olive().sapling().get()));
        assertTrue(level.getBlockState(P).is(RusticBlocks.olive().sapling().get()));
        // Bone meal turns the sapling into a tree, whose trunk base replaces it at P.
        bonemealUntil(player, P, s -> s.is(RusticBlocks.olive().log().get()));
        int trunk = column(level, P, RusticBlocks.olive().log().get());
        assertTrue(trunk >= 4 && trunk <= 7, "olive trunk " + trunk);
        // The leaves start right above the last trunk log.
        assertTrue(level.getBlockState(P.above(trunk)).is(RusticBlocks.olive().leaves().get()));
        level.setBlock(ironwood, RusticBlocks.ironwood().sapling().get().defaultBlockState(), 3);
        // The ironwood grows from random ticks alone, with no bone meal.
        tickUntil(level, ironwood, s -> s.is(RusticBlocks.ironwood().log().get()));
        trunk = column(level, ironwood, RusticBlocks.ironwood().log().get());
        assertTrue(trunk >= 7 && trunk <= 13, "ironwood trunk " + trunk);
    }

    @Test
    void appleSeedsBecomeSaplingThenAppleTree() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.setBlock(P.below(), Blocks.DIRT.defaultBlockState(), 3);
        use(player, P.below(), new ItemStack(RusticItems.APPLE_SEEDS.get()));
        // Apple seeds plant as a young seed block at age 0.
        assertEquals(0, level.getBlockState(P).getValue(AppleSeedsBlock.AGE));
        // Random ticks turn the seeds into an apple sapling, and bone meal then grows an oak-log
        // trunk with apple leaves on top.
        tickUntil(level, P, s -> s.is(RusticFarmBlocks.APPLE_SAPLING.get()));
        bonemealUntil(player, P, s -> s.is(Blocks.OAK_LOG));
        int trunk = column(level, P, Blocks.OAK_LOG);
        assertTrue(trunk >= 5 && trunk <= 7, "apple trunk " + trunk);
        assertTrue(level.getBlockState(P.above(trunk)).is(RusticFarmBlocks.APPLE_LEAVES.get()));
    }

    @Test
    void ropeTiesStakesTogether() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // The second stake sits one block east of P.
        BlockPos b = P.offset(1, 0, 0);
        for (BlockPos pos : new BlockPos[] {P, b}) level.setBlock(pos, RusticFarmBlocks.CROP_STAKE.get().defaultBlockState(), 3);
        BlockState rope0 = RusticBlocks.ROPE.get().defaultBlockState();
        // The north rope runs along Z, toward P, so the stake ties to it; the south rope runs
        // along X, across P's side, and is not tied.
        level.setBlock(P.north(), rope0.setValue(BlockRopeBase.AXIS, Direction.Axis.Z), 3);
        level.setBlock(P.south(), rope0.setValue(BlockRopeBase.AXIS, Direction.Axis.X), 3);
        ItemStack rope = new ItemStack(RusticBlocks.ROPE.get(), 2);
        // Rope used on a stake is taken by the block, and the stake becomes a tied stake.
        assertEquals(InteractionResult.CONSUME, use(player, P, rope));
        BlockState tied = level.getBlockState(P);
        assertTrue(tied.getValue(StakeTiedBlock.NORTH));
        assertFalse(tied.getValue(StakeTiedBlock.SOUTH) || tied.getValue(StakeTiedBlock.EAST));
        use(player, b, rope);
        // Each tie takes one rope, so the two-rope stack is empty after two stakes.
        assertTrue(rope.isEmpty());
        assertTrue(level.getBlockState(b).getValue(StakeTiedBlock.WEST));
        // Tying b against P joins them both ways: b gets WEST and P gets EAST.
        assertTrue(level.getBlockState(P).getValue(StakeTiedBlock.EAST));
        player.gameMode.destroyBlock(P);
        assertEquals(1, dropped(level, RusticBlocks.ROPE.get().asItem()));
        assertTrue(level.getBlockState(P).is(RusticFarmBlocks.CROP_STAKE.get()));
        // Breaking the tied stake drops one rope and leaves a plain stake. b loses its west tie,
        // so ties depend on both ends.
        assertFalse(level.getBlockState(b).getValue(StakeTiedBlock.WEST));
    }

    @Test
    void stakeCropsGrowOnStakeOverFarmland() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockPos dry = P.offset(5, 0, 0);
        level.setBlock(dry.below(), Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(dry, RusticFarmBlocks.CROP_STAKE.get().defaultBlockState(), 3);
        ItemStack seeds = new ItemStack(RusticItems.TOMATO_SEEDS.get(), 3);
        // Seeds on bare dirt and on a stake over dirt are both refused with PASS, and no seed is
        // used.
        assertEquals(InteractionResult.PASS, use(player, dry.below(), seeds));
        assertEquals(InteractionResult.PASS, use(player, dry, seeds));
        assertTrue(level.getBlockState(dry).is(RusticFarmBlocks.CROP_STAKE.get()));
        assertEquals(3, seeds.getCount());
        Item[][] kinds = {{RusticItems.TOMATO_SEEDS.get(), RusticItems.TOMATO.get()}, {RusticItems.CHILI_PEPPER_SEEDS.get(), RusticItems.CHILI_PEPPER.get()}};
        for (Item[] kind : kinds) {
            // Tomatoes go at x 0 and chili peppers at x 2, each on its own farmland.
            BlockPos pos = P.offset(kind == kinds[0] ? 0 : 2, 0, 0);
            level.setBlock(pos.below(), Blocks.FARMLAND.defaultBlockState(), 3);
            // Using a stake item on the farmland's top face sets the stake at pos.
            use(player, pos.below(), new ItemStack(RusticFarmBlocks.CROP_STAKE.get()));
            seeds = new ItemStack(kind[0], 2);
            use(player, pos, seeds);
            assertEquals(1, seeds.getCount());
            // Seeds on a stake over farmland take one seed and turn the stake into that seed's
            // crop in its default state.
            assertEquals(((StakeCropSeedItem) kind[0]).getCrop().defaultBlockState(), level.getBlockState(pos));
            assertEquals(InteractionResult.PASS, use(player, pos, ItemStack.EMPTY));
            // Age 3 is ripe: picking with an empty hand drops one fruit and sets the crop back to
            // age 2, so it can ripen again.
            tickUntil(level, pos, s -> s.getValue(StakeCropBlock.AGE) == 3);
            use(player, pos, ItemStack.EMPTY);
            assertEquals(1, dropped(level, kind[1]));
            assertEquals(2, level.getBlockState(pos).getValue(StakeCropBlock.AGE));
            tickUntil(level, pos, s -> s.getValue(StakeCropBlock.AGE) == 3);
            player.gameMode.destroyBlock(pos);
            assertEquals(1, dropped(level, kind[1]));
            int n = dropped(level, kind[0]);
            assertTrue(n >= 1 && n <= 2, "seeds " + n);
            // Breaking a ripe crop drops one fruit and one or two seeds, and leaves the stake in
            // place.
            assertTrue(level.getBlockState(pos).is(RusticFarmBlocks.CROP_STAKE.get()));
        }
        assertTrue(level.getBlockState(P).is(RusticFarmBlocks.CROP_STAKE.get()));
    }

    @Test
    void herbPlantedFromItemGrowsAndDrops() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.setBlock(P.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        ItemStack root = new ItemStack(RusticItems.CORE_ROOT.get(), 2);
        // The root planted on grass takes one item and plays a sound.
        assertEquals(InteractionResult.CONSUME, use(player, P.below(), root));
        assertEquals(RusticFarmBlocks.CORE_ROOT.get().defaultBlockState(), level.getBlockState(P));
        assertEquals(1, root.getCount());
        assertFalse(level.playedSounds.isEmpty());
        // P is now occupied, so a second use on the same grass is refused.
        assertEquals(InteractionResult.PASS, use(player, P.below(), root));
        BlockPos stake = P.offset(3, 0, 0);
        level.setBlock(stake, RusticFarmBlocks.CROP_STAKE.get().defaultBlockState(), 3);
        // A stake does not take an herb, and nothing appears above it.
        assertEquals(InteractionResult.PASS, use(player, stake, root));
        assertTrue(level.getBlockState(stake.above()).isAir());
        assertEquals(1, root.getCount());
        BlockPos ground = P.offset(0, -1, 2);
        level.setBlock(ground, Blocks.DIRT.defaultBlockState(), 3);
        player.getAbilities().instabuild = true;
        use(player, ground, root);
        player.getAbilities().instabuild = false;
        assertTrue(level.getBlockState(ground.above()).is(RusticFarmBlocks.CORE_ROOT.get()));
        // In creative mode, planting keeps the stack at one.
        assertEquals(1, root.getCount());
        tickUntil(level, P, s -> s.getValue(HerbBlock.AGE) == 3);
        player.gameMode.destroyBlock(P);
        int n = dropped(level, RusticItems.CORE_ROOT.get());
        // Breaking a mature herb (age 3) drops two or three roots.
        assertTrue(n >= 2 && n <= 3, "herbs " + n);
        level.setBlock(stake.below(), Blocks.STONE.defaultBlockState(), 3);
        // The stake is cleared, so the mushroom can be planted in its cell on stone.
        level.setBlock(stake, Blocks.AIR.defaultBlockState(), 3);
        use(player, stake.below(), new ItemStack(RusticFarmBlocks.MOONCAP_MUSHROOM.get()));
        // A planted mooncap gives light level 8.
        assertEquals(8, level.getBlockState(stake).getLightEmission());
    }

    @Test
    void grapeVineSpreadsAlongRopeAndBearsGrapes() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.setBlock(P.below(), Blocks.DIRT.defaultBlockState(), 3);
        use(player, P.below(), new ItemStack(RusticFarmBlocks.GRAPE_STEM.get()));
        // Three X-axis ropes lie in a row over the stem, at x -1 to 1 in y 65.
        for (int x = -1; x <= 1; x++) level.setBlock(P.offset(x, 1, 0), RusticBlocks.ROPE.get().defaultBlockState().setValue(BlockRopeBase.AXIS, Direction.Axis.X), 3);
        BlockPos top = P.above(), end = top.offset(1, 0, 0);
        // Random ticks on the stem reach the rope above it, turning it into grape leaves. At that
        // point the stem is at age 7.
        tickUntil(level, P, top, s -> s.is(RusticFarmBlocks.GRAPE_LEAVES.get()));
        assertEquals(7, level.getBlockState(P).getValue(GrapeStemBlock.AGE));
        tickUntil(level, top, end, s -> s.is(RusticFarmBlocks.GRAPE_LEAVES.get()));
        // Ticking the top leaves spreads the vine one rope east, where it is one step from the top
        // (DIST 1).
        assertEquals(1, level.getBlockState(end).getValue(GrapeLeavesBlock.DIST));
        // Leaves without grapes give nothing when used with an empty hand.
        assertEquals(InteractionResult.PASS, use(player, end, ItemStack.EMPTY));
        bonemealUntil(player, end, s -> s.getValue(GrapeLeavesBlock.GRAPES));
        use(player, end, ItemStack.EMPTY);
        // Picking the grapes drops exactly one grape item.
        assertEquals(1, dropped(level, RusticItems.GRAPES.get()));
        bonemealUntil(player, end, s -> s.getValue(GrapeLeavesBlock.GRAPES));
        player.gameMode.destroyBlock(end);
        assertTrue(dropped(level, RusticItems.GRAPES.get()) >= 1);
        // Breaking fruiting leaves drops grapes and leaves the rope behind.
        assertTrue(level.getBlockState(end).is(RusticBlocks.ROPE.get()));
        player.gameMode.destroyBlock(top);
        // The top leaves never got grapes, and earlier drops were already discarded, so breaking
        // them drops no grapes.
        assertEquals(0, dropped(level, RusticItems.GRAPES.get()));
    }

    @Test
    void wildberryBushRipensAndIsPicked() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.setBlock(P.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        use(player, P.below(), new ItemStack(RusticFarmBlocks.WILDBERRY_BUSH.get()));
        assertEquals(InteractionResult.PASS, use(player, P, ItemStack.EMPTY));
        // Age 5 is ripe; before that, an empty-hand use passes.
        tickUntil(level, P, s -> s.getValue(BerryBushBlock.AGE) == 5);
        use(player, P, ItemStack.EMPTY);
        assertEquals(1, dropped(level, RusticItems.WILDBERRIES.get()));
        // Picking drops one berry item and sets the bush back to age 4.
        assertEquals(4, level.getBlockState(P).getValue(BerryBushBlock.AGE));
        bonemealUntil(player, P, s -> s.getValue(BerryBushBlock.AGE) == 5);
        player.gameMode.destroyBlock(P);
        assertEquals(1, dropped(level, RusticFarmBlocks.WILDBERRY_BUSH.get().asItem()));
        // Breaking a ripe bush drops the bush item and one berry.
        assertEquals(1, dropped(level, RusticItems.WILDBERRIES.get()));
    }

    @Test
    void wildBeehiveDropsHoneycombAndBees() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.setBlock(P.below(), Blocks.STONE.defaultBlockState(), 3);
        int combs = 0;
        // Twenty rounds of placing and breaking a hive: each must drop one or two bees and at most
        // four combs, and at least one comb must drop across all rounds.
        for (int i = 0; i < 20; i++) {
            use(player, P.below(), new ItemStack(RusticFarmBlocks.BEEHIVE.get()));
            assertTrue(player.gameMode.destroyBlock(P));
            int bees = dropped(level, RusticItems.BEE.get()), c = dropped(level, RusticItems.HONEYCOMB.get());
            assertTrue(bees >= 1 && bees <= 2 && c <= 4, bees + " bees, " + c + " combs");
            combs += c;
        }
        assertTrue(combs > 0);
    }

    @Test
    void fertileSoilSustainsPlantsAndRefusesOthers() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockState soil = RusticBlocks.FERTILE_SOIL.get().defaultBlockState();
        level.setBlock(P.below(), soil, 3);
        // Wheat can stand on fertile soil, and the soil counts as fertile.
        assertTrue(Blocks.WHEAT.defaultBlockState().canSurvive(level, P));
        assertTrue(soil.getBlock().isFertile(soil, level, P.below()));
        use(player, P.below(), new ItemStack(RusticBlocks.olive().sapling().get()));
        assertTrue(level.getBlockState(P).is(RusticBlocks.olive().sapling().get()));
        for (Block b : new Block[] {Blocks.CACTUS, Blocks.SUGAR_CANE, Blocks.NETHER_WART, Blocks.LILY_PAD, Blocks.STONE})
            assertEquals(b == Blocks.NETHER_WART || b == Blocks.LILY_PAD ? TriState.FALSE : b == Blocks.STONE ? TriState.DEFAULT : TriState.TRUE,
                    soil.getBlock().canSustainPlant(soil, level, P.below(), Direction.UP, b.defaultBlockState()), b.toString());
    }
}
