// Stand-in for net.neoforged.neoforge.client.model.generators.BlockStateProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import com.google.gson.JsonObject;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;
    private final ModelProvider blockModels, itemModels;
    private final PackOutput.PathProvider paths;
    private final Map<Block, Supplier<JsonObject>> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.blockModels = new ModelProvider(output, modid, "block", existingFileHelper) { @Override protected void registerModels() {} };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) { @Override protected void registerModels() {} };
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        blockModels.generatedModels.clear();
        itemModels.generatedModels.clear();
        states.clear();
        registerStatesAndModels();
        blockModels.writeModels(output);
        itemModels.writeModels(output);
        // Block states are written synchronously and the futures from saveStable are dropped, so
        // the returned future is already complete; NeoForge's provider returns one that completes
        // only once every file is written.
        states.forEach((block, json) -> DataProvider.saveStable(output, json.get(), paths.json(key(block))));
        return CompletableFuture.completedFuture(null);
    }

    @Override public String getName() { return "Block States: " + modid; }

    public ModelProvider models() { return blockModels; }
    public ItemModelProvider itemModels() { return (ItemModelProvider) itemModels; }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }
    private static ResourceLocation key(Block block) { return BuiltInRegistries.BLOCK.getKey(block); }
    public ResourceLocation blockTexture(Block block) { return key(block).withPrefix("block/"); }

    private <B> B register(Block block, B builder, Supplier<JsonObject> json) {
        // A second builder request for the same block throws in this stub, while NeoForge hands
        // back the block's existing builder when it is of the requested kind.
        if (states.putIfAbsent(block, json) != null) throw new IllegalArgumentException("Duplicate blockstate for " + block);
        return builder;
    }
    public VariantBlockStateBuilder getVariantBuilder(Block block) { VariantBlockStateBuilder b = new VariantBlockStateBuilder(block); return register(block, b, b::toJson); }
    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) { MultiPartBlockStateBuilder b = new MultiPartBlockStateBuilder(); return register(block, b, b::toJson); }

    public ModelFile cubeAll(Block block) { return models().cubeAll(key(block).getPath(), blockTexture(block)); }
    public void simpleBlock(Block block, ModelFile model) { getVariantBuilder(block).partialState().addModels(new ConfiguredModel(model, 0, 0, false)); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(key(block).getPath()).parent(model); }
    public void simpleBlockWithItem(Block block, ModelFile model) { simpleBlock(block, model); simpleBlockItem(block, model); }

    private static int yRot(Direction facing, int offset) { return ((int) facing.toYRot() + offset) % 360; }
    private static ConfiguredModel[] model(ModelFile model, int x, int y, boolean uvLock) { return new ConfiguredModel[] {new ConfiguredModel(model, x, y, uvLock)}; }

    public void horizontalBlock(Block block, ModelFile model, int angleOffset) {
        getVariantBuilder(block).forAllStates(s -> model(model, 0, yRot(s.getValue(BlockStateProperties.HORIZONTAL_FACING), angleOffset), false));
    }

    public void axisBlock(RotatedPillarBlock block, ModelFile vertical, ModelFile horizontal) {
        getVariantBuilder(block).forAllStates(s -> s.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y ? model(vertical, 0, 0, false)
                : model(horizontal, 90, s.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.X ? 90 : 0, false));
    }

    // Models face east; left shapes turn a quarter back, upside-down corners a quarter on.
    public void stairsBlock(StairBlock block, ModelFile stairs, ModelFile inner, ModelFile outer) {
        getVariantBuilder(block).forAllStates(s -> {
            String shape = s.getValue(StairBlock.SHAPE).name();
            boolean top = s.getValue(StairBlock.HALF) == Half.TOP;
            int y = yRot(s.getValue(StairBlock.FACING), 90) + (shape.endsWith("LEFT") ? 270 : 0) + (top && !shape.equals("STRAIGHT") ? 90 : 0);
            return model(shape.equals("STRAIGHT") ? stairs : shape.startsWith("INNER") ? inner : outer, top ? 180 : 0, y % 360, y % 360 != 0 || top);
        });
    }

    public void slabBlock(SlabBlock block, ModelFile bottom, ModelFile top, ModelFile doubleSlab) {
        getVariantBuilder(block).forAllStates(s -> model(switch (s.getValue(SlabBlock.TYPE)) { case BOTTOM -> bottom; case TOP -> top; default -> doubleSlab; }, 0, 0, false));
    }

    public void fenceBlock(FenceBlock block, String name, ResourceLocation texture) {
        ModelFile side = models().fenceSide(name + "_fence_side", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part().modelFile(models().fencePost(name + "_fence_post", texture)).addModel().end();
        for (Direction d : Direction.Plane.HORIZONTAL)
            builder.part().modelFile(side).rotationY(yRot(d, 180)).uvLock(true).addModel().condition(PipeBlock.PROPERTY_BY_DIRECTION.get(d), true).end();
    }

    public void fenceGateBlock(FenceGateBlock block, ModelFile gate, ModelFile gateOpen, ModelFile gateWall, ModelFile gateWallOpen) {
        getVariantBuilder(block).forAllStates(s -> {
            boolean open = s.getValue(FenceGateBlock.OPEN), wall = s.getValues().entrySet().stream().anyMatch(e -> e.getKey().getName().equals("in_wall") && e.getValue() == Boolean.TRUE);
            return model(wall ? open ? gateWallOpen : gateWall : open ? gateOpen : gate, 0, yRot(s.getValue(FenceGateBlock.FACING), 180), true);
        });
    }

    // Eight models from the game's door templates; an open door turns towards its hinge.
    public void doorBlock(DoorBlock block, ResourceLocation bottom, ResourceLocation top) {
        getVariantBuilder(block).forAllStates(s -> {
            boolean open = s.getValue(DoorBlock.OPEN), right = s.getValue(DoorBlock.HINGE) == DoorHingeSide.RIGHT;
            String shape = (s.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER ? "bottom" : "top") + (right ? "_right" : "_left") + (open ? "_open" : "");
            ModelFile door = models().withExistingParent(key(block).getPath() + "_" + shape, mcLoc("block/door_" + shape)).texture("bottom", bottom).texture("top", top);
            return model(door, 0, yRot(s.getValue(DoorBlock.FACING), 90 + (open ? right ? 270 : 90 : 0)), false);
        });
    }
}
