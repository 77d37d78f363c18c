/*
 * Exercises the rustic decor blocks by acting as a player in a server level and then reading back
 * block states, shapes, redstone signals, sounds and chair entities. JUnit 5 makes a new instance
 * for each test by default, so every test gets its own level and player from the fields, while
 * Launcher.start runs once for the class. The helpers block, at, set, use and sit wrap the
 * registry lookup, state reads, placement with update flag 3 and right-clicks, so each test reads
 * as a list of player actions followed by checks. The config test rewrites the common config file
 * on disk, reloads it and rebuilds the decor tab, and restores the file in a finally block.
 */
package rustic.decor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rustic.content.RusticCreativeTabs;
import rustic.content.blocks.BlockCandleBase;
import rustic.content.blocks.BlockCandleDouble;
import rustic.content.blocks.BlockCandleLever;
import rustic.content.blocks.BlockLantern;
import rustic.content.blocks.BlockLattice;
import rustic.content.blocks.BlockRopeBase;
import rustic.content.blocks.BlockRotatable;
import rustic.content.blocks.BlockTable;
import rustic.content.entities.EntityChair;
import standin.Launcher;

/** Decor jobs D1-D16, each as a player does it in a fresh server level. */
class DecorTest {
    /**
     * FLOOR is the support block at y 64, and ON is the cell right above it, where an item used on
     * FLOOR's top face lands.
     */
    private static final BlockPos FLOOR = new BlockPos(0, 64, 0), ON = FLOOR.above();
    /**
     * A new instance per test means blocks and entities placed in one test never show up in
     * another.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void start() throws Exception {
        // Runs once before any test, so every later registry lookup, tab build and config reload
        // sees the started game, rooted in a new temporary directory.
        Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
    }

    /**
     * The id is only the path in the "rustic" namespace, for example "chair_oak" looks up
     * rustic:chair_oak.
     */
    static Block block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("rustic", id)); }

    private BlockState at(BlockPos pos) { return level.getBlockState(pos); }

    /**
     * Flag 3 both notifies neighbours and sends the change out, so shape-from-neighbour states
     * such as table legs, lattice arms and rope dangles recompute when a block is set here.
     */
    private void set(BlockPos pos, Block block) { level.setBlock(pos, block.defaultBlockState(), 3); }

    /** The player uses one item of the rustic block {@code id} on a face of {@code on}, at {@code hit}. */
    private InteractionResult use(String id, BlockPos on, Direction face, Vec3 hit) {
        // Each call hands the player a new one-item stack, so no test checks the stack count after
        // a placement made through this helper.
        ItemStack stack = new ItemStack(block(id).asItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Calls the item's useOn directly, so the block item's own placement logic decides the
        // result: CONSUME when it places, FAIL when the placement is refused. The clicked face and
        // hit point are what the placement code reads.
        return stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, on, false)));
    }

    private InteractionResult use(String id, BlockPos on, Direction face) {
        // The default hit is the centre of the clicked face, for example UP on FLOOR (0,64,0)
        // gives (0.5,65,0.5) and NORTH gives (0.5,64.5,0).
        return use(id, on, face, Vec3.atCenterOf(on).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5));
    }

    private InteractionResult sit(ServerPlayer who, BlockPos chair) {
        // Calls useWithoutItem no matter what the player holds, with the click at the chair's
        // centre on its top face.
        return at(chair).useWithoutItem(level, who, new BlockHitResult(Vec3.atCenterOf(chair), Direction.UP, chair, false));
    }

    @Test
    void aChairSeatsOneRiderUntilHeSneaksLeavesOrTheChairGoes() {
        set(FLOOR, Blocks.STONE);
        player.setYRot(180); // looking north
        use("chair_oak", FLOOR, Direction.UP);
        // The player looks north, and the chair faces south, back toward the placer.
        assertEquals(Direction.SOUTH, at(ON).getValue(BlockRotatable.FACING));
        assertEquals(InteractionResult.CONSUME, sit(player, ON));
        EntityChair seat = (EntityChair) player.getVehicle();
        // The seat entity sits at the block's x centre, 0.4 above the chair's base and at z 0.375
        // rather than the centre.
        assertEquals(new Vec3(0.5, 65.4, 0.375), seat.position());
        ServerPlayer other = new ServerPlayer(level);
        // An occupied chair turns away a second sitter with PASS.
        assertEquals(InteractionResult.PASS, sit(other, ON));
        set(ON.east(), block("chair_oak"));
        // A player already riding the first seat cannot take a second chair, so the refusal does
        // not depend on the target chair being taken.
        other.startRiding(seat);
        assertEquals(InteractionResult.PASS, sit(other, ON.east()));
        other.stopRiding();
        level.tick();
        // The other passenger leaving does not remove the seat while the first player still rides
        // it.
        assertFalse(seat.isRemoved());
        player.setShiftKeyDown(true);
        level.tick();
        // Sneaking dismounts the rider, and the seat is gone on the next tick.
        assertTrue(seat.isRemoved());
        assertFalse(player.isPassenger());
        player.setShiftKeyDown(false);

        sit(player, ON);
        EntityChair second = (EntityChair) player.getVehicle();
        // Moving the rider about a block off the seat (z 0.375 to 1.5) makes the next tick remove
        // the seat.
        player.setPos(0.5, 65.4, 1.5);
        level.tick();
        assertTrue(second.isRemoved());
        sit(player, ON);
        EntityChair third = (EntityChair) player.getVehicle();
        // Removing the chair block takes its seat entity with it on the next tick, and no chair
        // entity is left in that cell.
        level.removeBlock(ON, false);
        level.tick();
        assertTrue(third.isRemoved());
        assertTrue(level.getEntitiesOfClass(EntityChair.class, new net.minecraft.world.phys.AABB(ON)).isEmpty());
    }

    @Test
    void tablesDropTheLegsWhereAnotherTableJoins() {
        Block table = block("table_oak");
        set(FLOOR, table);
        BlockState alone = at(FLOOR);
        // A table with no table beside it keeps all four legs.
        assertTrue(alone.getValue(BlockTable.NW) && alone.getValue(BlockTable.NE) && alone.getValue(BlockTable.SE) && alone.getValue(BlockTable.SW));
        set(FLOOR.east(), table);
        // The eastern neighbour joins on the east side, so FLOOR drops NE and SE and keeps NW and
        // SW, and the east table keeps only its east legs.
        assertEquals(List.of(true, false, false, true), legs(FLOOR));
        assertEquals(List.of(false, true, true, false), legs(FLOOR.east()));
        set(FLOOR.north(), table);
        // With tables both east and north, only the south-west corner touches neither, so only SW
        // remains.
        assertEquals(List.of(false, false, false, true), legs(FLOOR));
        level.removeBlock(FLOOR.east(), false);
        level.removeBlock(FLOOR.north(), false);
        // Removing the neighbours sends updates back, and all four legs return.
        assertEquals(List.of(true, true, true, true), legs(FLOOR));
    }

    /**
     * Gives the legs in the order NW, NE, SE, SW, going clockwise from north-west, which is the
     * order the expected lists use.
     */
    private List<Boolean> legs(BlockPos pos) {
        BlockState s = at(pos);
        return List.of(s.getValue(BlockTable.NW), s.getValue(BlockTable.NE), s.getValue(BlockTable.SE), s.getValue(BlockTable.SW));
    }

    @Test
    void candlesAndTheIronTorchTakeTheClickedFaceAndNeedSupport() {
        set(FLOOR, Blocks.STONE);
        // A click on a full top face gives a standing candle facing UP in ON.
        assertEquals(InteractionResult.CONSUME, use("candle", FLOOR, Direction.UP));
        assertEquals(Direction.UP, at(ON).getValue(BlockCandleBase.FACING));
        use("iron_torch", FLOOR, Direction.NORTH);
        assertEquals(Direction.NORTH, at(FLOOR.north()).getValue(BlockCandleBase.FACING));
        // A wall torch on the north face of FLOOR sits at FLOOR.north(), and its shape begins
        // 9.5/16 into that cell, toward the south side where the support is.
        assertEquals(9.5 / 16, at(FLOOR.north()).getShape(level, FLOOR.north()).bounds().minZ, 1e-9);
        use("candle_double", FLOOR, Direction.EAST);
        // The double candle takes its orientation from the clicked side face.
        assertEquals(BlockCandleDouble.Orientation.EAST, at(FLOOR.east()).getValue(BlockCandleDouble.FACING));
        player.setYRot(270); // looking east
        set(FLOOR.south(), Blocks.STONE);
        use("candle_double", FLOOR.south(), Direction.UP);
        // A standing double candle placed while looking east lines up along the x axis (UP_X).
        assertEquals(BlockCandleDouble.Orientation.UP_X, at(FLOOR.south().above()).getValue(BlockCandleDouble.FACING));
        // A click on a ceiling's underside gives a standing candle, which then has nothing under it.
        assertEquals(InteractionResult.FAIL, use("candle", FLOOR, Direction.DOWN));
        assertTrue(at(FLOOR.below()).isAir());
        // A top face that is not full holds nothing; losing the support breaks the fixtures.
        set(FLOOR.west(), block("olive_slab"));
        // The olive slab's top is not a full face, so a standing candle on it is refused with
        // FAIL.
        assertEquals(InteractionResult.FAIL, use("candle", FLOOR.west(), Direction.UP));
        level.removeBlock(FLOOR, false);
        // Removing FLOOR breaks the three fixtures it holds: the candle above, the torch to the
        // north and the double candle to the east.
        assertTrue(at(ON).isAir() && at(FLOOR.north()).isAir() && at(FLOOR.east()).isAir());
    }

    @Test
    void theCandleLeverTogglesPower15AndTellsTheNeighbours() {
        List<BlockPos> told = new ArrayList<>();
        // A block that only records where a BlockCandleLever update reached, so the test can check
        // which cells the lever tells.
        Block recorder = new Block(BlockBehaviour.Properties.of()) {
            @Override
            protected void neighborChanged(BlockState s, Level l, BlockPos pos, Block from, BlockPos fromPos, boolean moved) {
                if (from instanceof BlockCandleLever) told.add(pos);
            }
        };
        set(FLOOR, Blocks.STONE);
        set(FLOOR.below(), recorder); // beside the support only
        set(ON.east(), recorder);     // beside the lever
        use("candle_lever", FLOOR, Direction.UP);
        // Clears the updates made by the placement, so that only the toggle's updates are counted.
        told.clear();
        assertEquals(InteractionResult.CONSUME, at(ON).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(ON), Direction.UP, ON, false)));
        BlockState on = at(ON);
        assertTrue(on.getValue(BlockCandleLever.POWERED) && on.isSignalSource());
        // Once powered, the lever gives full strength 15 on the side checked here and as direct
        // power toward UP.
        assertEquals(15, on.getSignal(level, ON, Direction.WEST));
        assertEquals(15, on.getDirectSignal(level, ON, Direction.UP));
        // The most recent sound played is the lever click.
        assertEquals(SoundEvents.LEVER_CLICK, level.playedSounds.get(level.playedSounds.size() - 1));
        assertTrue(told.containsAll(List.of(FLOOR.below(), ON.east())), told.toString());
        told.clear();
        level.removeBlock(ON, false);
        // Removing a powered lever still tells both the lever's and the support's neighbours, so
        // the power can drop.
        assertTrue(told.containsAll(List.of(FLOOR.below(), ON.east())), "a powered lever removed tells both: " + told);

        use("candle_lever", FLOOR, Direction.UP);
        at(ON).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(ON), Direction.UP, ON, false));
        // Two toggles turn the new lever on and then off, so it ends with signal 0.
        at(ON).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(ON), Direction.UP, ON, false));
        assertEquals(0, at(ON).getSignal(level, ON, Direction.WEST));
        told.clear();
        // Flag 2 sends no neighbour updates from the level, so anything recorded at FLOOR.below()
        // could only come from the lever's own removal, and an unpowered lever sends none.
        level.setBlock(ON, Blocks.AIR.defaultBlockState(), 2);
        assertFalse(told.contains(FLOOR.below()), "an unpowered lever removed stays quiet");
    }

    @Test
    void lanternsStandHangOrMountAndChandeliersPlace() {
        set(FLOOR, Blocks.STONE);
        use("iron_lantern", FLOOR, Direction.DOWN);
        BlockState hanging = at(FLOOR.below());
        assertEquals(Direction.DOWN, hanging.getValue(BlockLantern.FACING));
        // A lantern hung under a block has a shape that starts 6/16 up its cell, while a standing
        // lantern's shape starts at the floor.
        assertEquals(6 / 16.0, hanging.getShape(level, FLOOR.below()).bounds().minY, 1e-9);
        use("golden_lantern", FLOOR, Direction.UP);
        assertEquals(0, at(ON).getShape(level, ON).bounds().minY, 1e-9);
        use("iron_lantern", FLOOR, Direction.WEST);
        assertEquals(Direction.WEST, at(FLOOR.west()).getValue(BlockLantern.FACING));
        // Things hang under a hanging or wall lantern; nothing stands on a standing one.
        set(FLOOR.below(2), block("iron_lattice"));
        // A lattice below a hanging lantern joins up to it, and so does one below a wall lantern,
        // but a lattice above a standing lantern does not join down.
        assertTrue(at(FLOOR.below(2)).getValue(BlockLattice.UP));
        set(FLOOR.west().below(), block("iron_lattice"));
        assertTrue(at(FLOOR.west().below()).getValue(BlockLattice.UP));
        set(ON.above(), block("iron_lattice"));
        assertFalse(at(ON.above()).getValue(BlockLattice.DOWN));

        use("lantern_wood", FLOOR, Direction.SOUTH);
        assertEquals(Direction.SOUTH, at(FLOOR.south()).getValue(BlockCandleBase.FACING));
        // The wood lantern uses BlockCandleBase's FACING, and clicking its outer face places
        // nothing.
        assertEquals(InteractionResult.FAIL, use("lantern_wood", FLOOR.south(), Direction.SOUTH), "a wood lantern holds nothing");
        use("chandelier", FLOOR, Direction.NORTH);
        assertEquals(block("chandelier"), at(FLOOR.north()).getBlock());
        // The chandelier placed on a side face does not occlude its neighbours.
        assertFalse(at(FLOOR.north()).canOcclude());
    }

    @Test
    void chainsAndRopeTakeTheAxisDangleAndAreClimbable() {
        set(FLOOR, Blocks.STONE);
        use("rope", FLOOR, Direction.DOWN);
        BlockPos top = FLOOR.below();
        // A rope hung from a block's underside runs along Y and dangles because nothing is below
        // it.
        assertEquals(Direction.Axis.Y, at(top).getValue(BlockRopeBase.AXIS));
        assertTrue(at(top).getValue(BlockRopeBase.DANGLE));
        use("rope", top, Direction.DOWN);
        // Adding a rope below passes the loose end down: the upper rope stops dangling, and the
        // new one dangles.
        assertFalse(at(top).getValue(BlockRopeBase.DANGLE));
        assertTrue(at(top.below()).getValue(BlockRopeBase.DANGLE));
        level.removeBlock(top.below(), false);
        // Removing the lower rope makes the upper one dangle again.
        assertTrue(at(top).getValue(BlockRopeBase.DANGLE));

        use("chain", FLOOR, Direction.EAST);
        BlockPos link = FLOOR.east();
        assertEquals(Direction.Axis.X, at(link).getValue(BlockRopeBase.AXIS));
        // A chain on an east face runs along X, and its east end dangles until a solid block sits
        // there.
        assertTrue(at(link).getValue(BlockRopeBase.DANGLE), "the east end is loose");
        set(link.east(), Blocks.STONE);
        assertFalse(at(link).getValue(BlockRopeBase.DANGLE));
        set(link.east(), block("chain")); // a vertical chain does not hold a horizontal end
        // A chain that does not run along X at link.east() does not hold the end, so it dangles
        // again.
        assertTrue(at(link).getValue(BlockRopeBase.DANGLE));

        for (String id : List.of("rope", "chain", "chain_gold"))
            assertTrue(block(id).defaultBlockState().isLadder(level, FLOOR, player), id);
        assertFalse(Blocks.STONE.defaultBlockState().isLadder(level, FLOOR, player));
    }

    @Test
    void latticesJoinLatticesMatchingRopeAndFacesAndTakeLeaves() {
        set(FLOOR, block("iron_lattice"));
        use("iron_lattice", FLOOR, Direction.EAST);
        // Placing a lattice against a lattice's side joins both ways.
        assertTrue(at(FLOOR).getValue(BlockLattice.EAST) && at(FLOOR.east()).getValue(BlockLattice.WEST));
        // A rope along Z north of the lattice points at it and joins, while the default-state rope
        // to the south does not.
        level.setBlock(FLOOR.north(), block("rope").defaultBlockState().setValue(BlockRopeBase.AXIS, Direction.Axis.Z), 3);
        level.setBlock(FLOOR.south(), block("rope").defaultBlockState(), 3);
        set(FLOOR.above(), Blocks.STONE);
        set(FLOOR.below(), block("olive_slab"));
        BlockState lattice = at(FLOOR);
        assertTrue(lattice.getValue(BlockLattice.NORTH) && lattice.getValue(BlockLattice.UP));
        assertFalse(lattice.getValue(BlockLattice.SOUTH) || lattice.getValue(BlockLattice.DOWN) || lattice.getValue(BlockLattice.WEST));

        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(FLOOR), Direction.UP, FLOOR, false);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        // A stick passes to the default interaction without changing the lattice.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, at(FLOOR).useItemOn(level, player, InteractionHand.MAIN_HAND, hit));
        ItemStack leaves = new ItemStack(Items.OAK_LEAVES, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, leaves);
        at(FLOOR).useItemOn(level, player, InteractionHand.MAIN_HAND, hit);
        assertTrue(at(FLOOR).getValue(BlockLattice.LEAVES));
        // Leaves go on with one item taken from the stack of three.
        assertEquals(2, leaves.getCount());
        at(FLOOR).useItemOn(level, player, InteractionHand.MAIN_HAND, hit);
        assertEquals(2, leaves.getCount(), "a lattice with leaves takes no more");
        set(FLOOR.east(), block("iron_lattice"));
        player.getAbilities().instabuild = true;
        // In creative mode the leaves go on but the stack is not reduced.
        at(FLOOR.east()).useItemOn(level, player, InteractionHand.MAIN_HAND, hit.withPosition(FLOOR.east()));
        player.getAbilities().instabuild = false;
        assertTrue(at(FLOOR.east()).getValue(BlockLattice.LEAVES));
        assertEquals(2, leaves.getCount(), "creative");
    }

    @Test
    void theDiagonalClayWallFacesTheClickedTriangleOfTheTopFace() {
        set(FLOOR, Blocks.STONE);
        // Each click names a point on FLOOR's top face and the facing it should give. FLOOR's cell
        // spans x and z 0 to 1, so these coordinates are also offsets within the face.
        record Click(double x, double z, Direction facing) {}
        // The face splits along its diagonals into four triangles, and the wall faces the edge of
        // the triangle that was clicked. For example, (0.9,0.5) is nearest the east edge, giving
        // EAST, and (0.4,0.05) is nearest the north edge, giving NORTH.
        for (Click c : List.of(new Click(0.9, 0.5, Direction.EAST), new Click(0.1, 0.6, Direction.WEST),
                new Click(0.55, 0.95, Direction.SOUTH), new Click(0.4, 0.05, Direction.NORTH))) {
            // Clears ON first so each round places into the same cell.
            level.removeBlock(ON, false);
            use("clay_wall_diag", FLOOR, Direction.UP, new Vec3(c.x(), FLOOR.getY() + 1, c.z()));
            assertEquals(c.facing(), at(ON).getValue(BlockRotatable.FACING), c.toString());
        }
        // A side click, or a top click on a shape off the centre, faces the placer.
        player.setYRot(90); // looking west
        use("clay_wall_diag", FLOOR, Direction.NORTH, new Vec3(0.9, 64.5, 0));
        // A side click ignores the hit point, and the wall faces the placer, who looks west, so it
        // faces EAST.
        assertEquals(Direction.EAST, at(FLOOR.north()).getValue(BlockRotatable.FACING));
        use("candle", FLOOR, Direction.SOUTH);
        // The top click lands on the candle at FLOOR.south(), whose shape is not a full block, so
        // the triangle rule is not used and the wall faces the placer (EAST).
        use("clay_wall_diag", FLOOR.south(), Direction.UP, new Vec3(0.5, 65, 1.05));
        assertEquals(Direction.EAST, at(FLOOR.south().above()).getValue(BlockRotatable.FACING));
    }

    @Test
    void theGargoyleFacesThePlacer() {
        set(FLOOR, Blocks.STONE);
        player.setYRot(0); // looking south
        use("gargoyle", FLOOR, Direction.UP, new Vec3(0.9, 65, 0.5));
        // Even a hit at x 0.9, which would pick EAST for the clay wall, gives a gargoyle facing
        // the placer: the player looks south, so it faces north.
        assertEquals(Direction.NORTH, at(ON).getValue(BlockRotatable.FACING));
        var variants = JsonParser.parseReader(new InputStreamReader(DecorTest.class.getResourceAsStream("/assets/rustic/blockstates/gargoyle.json")))
                .getAsJsonObject().getAsJsonObject("variants");
        // Reads the gargoyle blockstate file from the classpath and checks that the north-facing
        // variant has no y rotation.
        assertFalse(variants.getAsJsonObject("facing=north").has("y"), "the north-facing model is drawn unturned");
    }

    @Test
    void pillarsAndTheWoodSetsPlaceAsTheirClassesDo() {
        set(FLOOR, Blocks.STONE);
        use("slate_pillar", FLOOR, Direction.EAST);
        // A pillar on an east face runs along X.
        assertEquals(Direction.Axis.X, at(FLOOR.east()).getValue(RotatedPillarBlock.AXIS));
        use("olive_slab", FLOOR, Direction.UP);
        use("olive_slab", FLOOR, Direction.UP);
        // The second olive slab used on the same face joins the first into a double slab.
        assertEquals(SlabType.DOUBLE, at(ON).getValue(SlabBlock.TYPE));
        player.setYRot(180);
        use("stairs_ironwood", FLOOR, Direction.WEST);
        // With the player looking north, the stairs face north.
        assertEquals(Direction.NORTH, at(FLOOR.west()).getValue(StairBlock.FACING));
        set(FLOOR.south(), Blocks.STONE);
        assertTrue(block("olive_door").asItem() instanceof DoubleHighBlockItem);
        use("olive_door", FLOOR.south(), Direction.UP);
        // The door item places two blocks, so its upper half is two cells above the clicked
        // support.
        assertEquals(DoubleBlockHalf.UPPER, at(FLOOR.south().above(2)).getValue(DoorBlock.HALF));
        use("fence_olive", FLOOR, Direction.NORTH);
        use("fence_ironwood", FLOOR.north(), Direction.WEST);
        // The olive fence joins the ironwood fence placed west of it; the test reads that arm
        // through BlockLattice.WEST on a FenceBlock.
        assertTrue(at(FLOOR.north()).getValue(BlockLattice.WEST));
        assertTrue(at(FLOOR.north()).getBlock() instanceof FenceBlock);
        use("fence_gate_olive", FLOOR.north(), Direction.UP);
        // The player still looks north from the stairs step, so the gate on top of the fence faces
        // north.
        assertEquals(Direction.NORTH, at(FLOOR.north().above()).getValue(net.minecraft.world.level.block.FenceGateBlock.FACING));
    }

    @Test
    void theConfigSwitchesGateTheirDecorInTheTab() throws Exception {
        Path file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        // The file's starting text is saved so the finally block can put it back.
        String original = Files.readString(file);
        try {
            String off = original;
            // Turns off each switch by plain text replacement, which only works where the file has
            // exactly "key = true".
            for (String key : List.of("enableSlate", "enableClayWalls", "enablePaintedWood", "enableTables", "enableLattice"))
                off = off.replace(key + " = true", key + " = false");
            // With those five switches off, only stone_pillar, chain and rope of the nine probed
            // blocks are still listed.
            assertEquals(List.of("stone_pillar", "chain", "rope"), listed(file, off));
            assertEquals(9, listed(file, original).size());
            // enablePillars alone removes both pillars, the slate pillar included.
            assertEquals(List.of("chain", "slate", "clay_wall_diag", "painted_wood_red", "table_oak", "iron_lattice", "rope"),
                    listed(file, original.replace("enablePillars = true", "enablePillars = false")));
        } finally {
            Files.writeString(file, original);
            // Reloading after the restore lets later tests see the original config again.
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        }
    }

    /** Which of a few decor blocks the tab lists with this config file. */
    private static List<String> listed(Path file, String config) throws Exception {
        // Writes the given text over the file and reloads it, so the tab is built from this
        // config.
        Files.writeString(file, config);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        CreativeModeTab decor = RusticCreativeTabs.DECOR.get();
        decor.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Item ids reduced to their paths, so they can be compared with the bare probe names.
        List<String> shown = decor.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
        // Keeps the probe list's own order and filters it by what the tab shows, so callers can
        // compare against fixed lists.
        return List.of("stone_pillar", "slate_pillar", "chain", "slate", "clay_wall_diag", "painted_wood_red", "table_oak", "iron_lattice", "rope")
                .stream().filter(shown::contains).toList();
    }
}
