/*
 * Drives the mod's client renderers into recording buffers and checks the vertices and draw calls
 * they produce. Each helper renders into a fresh MultiBufferSource.BufferSource, flushes it with
 * endBatch and returns its drawn list of render type and vertex entries. The surface and top
 * helpers reduce that list to a single height. Every test calls Client.start first and uses the
 * client level held in MC, placing its blocks at its own x coordinates. The tests cover block
 * entity renderers, an item renderer, a player render layer and entity renderer lookups.
 */
package rustic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.client.Client.MC;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.CrushingTubBlockEntity;
import rustic.content.blockentity.EvaporatingBasinBlockEntity;
import rustic.content.blockentity.LiquidBarrelBlockEntity;
import rustic.content.blocks.CabinetBlock;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.entities.RusticEntities;
import rustic.content.fluids.RusticFluids;
import rustic.content.potions.RusticMobEffects;

class RenderTest {
    /**
     * Packed light value passed to every render call here, so lighting input is identical across
     * tests.
     */
    private static final int LIGHT = 0xF000F0;

    /** Places the block in the client world and draws its block entity through the registered renderer. */
    private static List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> ber(BlockPos pos, BlockState state) {
        // The block entity is looked up after setBlock, so draw receives the one created for this
        // state.
        MC.level.setBlock(pos, state, 3);
        return draw(MC.level.getBlockEntity(pos));
    }

    /**
     * Renders at partial tick 0 with an identity pose stack, so vertex coordinates stay in
     * block-local units. endBatch flushes the pending buffers before drawn is returned.
     */
    private static List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> draw(BlockEntity be) {
        var buffers = new MultiBufferSource.BufferSource();
        MC.getBlockEntityRenderDispatcher().getRenderer(be).render(be, 0, new PoseStack(), buffers, LIGHT, OverlayTexture.NO_OVERLAY);
        buffers.endBatch();
        return buffers.drawn;
    }

    /** Height of the fluid surface quad, or NaN when none is drawn. */
    private static float surface(List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> drawn) {
        // Takes the first translucent entry and the y of its first vertex, which is enough for a
        // flat surface quad. With no translucent entry the result is NaN, so callers test it with
        // Float.isNaN, since NaN never equals itself.
        return drawn.stream().filter(e -> e.getKey().equals(RenderType.translucent())).map(e -> e.getValue().get(0).y).findFirst().orElse(Float.NaN);
    }

    private static float top(List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> drawn, String texture) {
        // Highest y over every vertex whose render type name ends with the given texture path. A
        // model spanning two blocks reports 2.0 and a single block reports 1.0. The result is NaN
        // when no entry matches.
        return (float) drawn.stream().filter(e -> e.getKey().name().endsWith(texture)).flatMap(e -> e.getValue().stream()).mapToDouble(v -> v.y).max().orElse(Double.NaN);
    }

    @Test
    void vesselRenderersDrawTheFluidAtTheHeightItsFillGivesAndTheItemLayers() {
        Client.start();
        BlockPos tubPos = new BlockPos(310, 64, 0), basinPos = new BlockPos(312, 64, 0), barrelPos = new BlockPos(314, 64, 0);
        // Draws once while empty; the tub block entity created here is then reused for the filled
        // checks.
        assertTrue(Float.isNaN(surface(ber(tubPos, RusticMachineBlocks.CRUSHING_TUB.get().defaultBlockState()))), "an empty tank draws no fluid");
        var tub = (CrushingTubBlockEntity) MC.level.getBlockEntity(tubPos);
        // setFluid replaces the tank contents directly, while the basin and barrel below go
        // through fill.
        tub.getTank().setFluid(new FluidStack(RusticFluids.GRAPE_JUICE.get(), 4000));
        tub.getItemHandler().setStackInSlot(0, new ItemStack(Items.APPLE, 16));
        // The empty draw above already rendered the tub as an item, so the log is cleared to count
        // only the next draw. 16 apples give 16 / 8 = 2 layers, plus the tub itself, for 3 in all.
        MC.getItemRenderer().rendered.clear();
        // With the identity pose stack the expected heights are block-local: 4000 mB in the tub
        // puts the surface at 0.3125 of a block.
        assertEquals(0.3125F, surface(draw(tub)), 1e-6);
        assertEquals(3, MC.getItemRenderer().rendered.size(), "the tub as an item and a layer per 8 apples");

        // The basin and barrel are placed without a first draw and filled with EXECUTE, so the
        // tank's own fill rules apply.
        MC.level.setBlock(basinPos, RusticMachineBlocks.EVAPORATING_BASIN.get().defaultBlockState(), 3);
        var basin = (EvaporatingBasinBlockEntity) MC.level.getBlockEntity(basinPos);
        basin.getTank().fill(new FluidStack(RusticFluids.GRAPE_JUICE.get(), 3000), FluidAction.EXECUTE);
        assertEquals(0.15625F, surface(draw(basin)), 1e-6);

        MC.level.setBlock(barrelPos, RusticMachineBlocks.LIQUID_BARREL.get().defaultBlockState(), 3);
        var barrel = (LiquidBarrelBlockEntity) MC.level.getBlockEntity(barrelPos);
        barrel.getTank().fill(new FluidStack(RusticFluids.GRAPE_JUICE.get(), 8000), FluidAction.EXECUTE);
        assertEquals(0.53125F, surface(draw(barrel)), 1e-6);
    }

    @Test
    void cabinetRendersThroughItsModelAsBlockAndItem() {
        Client.start();
        BlockState cab = RusticMachineBlocks.CABINET.get().defaultBlockState();
        assertEquals(1.0F, top(ber(new BlockPos(320, 64, 0), cab), "cabinet/single.png"), 1e-6);
        BlockPos low = new BlockPos(322, 64, 0);
        MC.level.setBlock(low.above(), cab.setValue(CabinetBlock.TYPE, CabinetBlock.Type.TOP), 3);
        assertEquals(2.0F, top(ber(low, cab.setValue(CabinetBlock.TYPE, CabinetBlock.Type.BOTTOM)), "cabinet/double.png"), 1e-6);
        assertTrue(draw(MC.level.getBlockEntity(low.above())).isEmpty(), "the upper half is drawn by the lower");

        ItemStack item = new ItemStack(RusticMachineBlocks.CABINET.get());
        var buffers = new MultiBufferSource.BufferSource();
        IClientItemExtensions.of(item.getItem()).getCustomRenderer().renderByItem(item, ItemDisplayContext.GUI, new PoseStack(), buffers, LIGHT, OverlayTexture.NO_OVERLAY);
        buffers.endBatch();
        assertEquals(1.0F, top(buffers.drawn, "cabinet/single.png"), 1e-6);
    }

    @Test
    void ironSkinLayerDrawsTheMetalSkinWithTheEffectsOpacity() {
        Client.start();
        LocalPlayer player = Client.player();
        var renderer = (PlayerRenderer) MC.getEntityRenderDispatcher().getRenderer(player);
        String metal = "rustic:textures/entity/layer/fullmetal_64_32.png";
        // With no effect nothing at all is drawn, so any entry that appears later comes from the
        // layer.
        assertTrue(render(renderer, player).isEmpty(), "no effect, no layer");
        // Amplifier 1 for 200 ticks. The expected alpha is (int) (0.89F * 255) = 226, read from
        // the top byte of the packed vertex color.
        player.addEffect(new MobEffectInstance(RusticMobEffects.IRON_SKIN, 200, 1));
        var drawn = render(renderer, player);
        assertEquals(RenderType.entityTranslucent(net.minecraft.resources.ResourceLocation.parse(metal)), drawn.get(0).getKey());
        assertEquals((int) (0.89F * 255), drawn.get(0).getValue().get(0).color >>> 24);
        // A base x of -0.25 scaled by 1.001 gives -0.25025.
        assertEquals(-0.25025F, drawn.get(0).getValue().get(0).x, 1e-6, "scaled by 1.001");
        // Adding the second effect raises the expected alpha to (int) (0.92F * 255) = 234.
        player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 200, 0));
        assertEquals((int) (0.92F * 255), render(renderer, player).get(0).getValue().get(0).color >>> 24);
        // Vertex count of the first entry before the layers are added again; an extra iron skin
        // layer would show up as more vertices here.
        int vertices = render(renderer, player).get(0).getValue().size();
        // With the player blacklisted, adding the layers again adds none.
        Client.withConfig("ironskinRenderEntityBlacklist = []", "ironskinRenderEntityBlacklist = [\"minecraft:player\"]",
                () -> Client.start().modBus().post(new EntityRenderersEvent.AddLayers()));
        assertEquals(vertices, render(renderer, player).get(0).getValue().size());
    }

    /**
     * The player counterpart of draw: renders with yaw and partial tick 0 into fresh buffers.
     */
    private static List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> render(PlayerRenderer renderer, LocalPlayer player) {
        var buffers = new MultiBufferSource.BufferSource();
        renderer.render(player, 0, 0, new PoseStack(), buffers, LIGHT);
        buffers.endBatch();
        return buffers.drawn;
    }

    @Test
    void tomatoAndChairGetTheirRenderers() {
        Client.start();
        // Each entity is created in the client level only to look up its renderer class. The
        // tomato is drawn as a thrown item, and the chair draws nothing.
        assertInstanceOf(ThrownItemRenderer.class, MC.getEntityRenderDispatcher().getRenderer(RusticEntities.TOMATO.get().create(MC.level)));
        assertInstanceOf(NoopRenderer.class, MC.getEntityRenderDispatcher().getRenderer(RusticEntities.CHAIR.get().create(MC.level)));
    }
}
