/*
 * Client-only setup that listens on the mod event bus and loads only in the client distribution.
 * clientSetup queues one task that gives each crop, herb, bush and decorative block a render type
 * and binds each of eight menu types to a screen constructor. registerRenderers separately maps
 * the two entity types to renderers. Both handlers call get() on registered holders, so they
 * depend on the blocks, menus and entities being registered before these events fire.
 */
package rustic;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import rustic.client.screen.ApiaryScreen;
import rustic.client.screen.BarrelScreen;
import rustic.client.screen.BrewingBarrelScreen;
import rustic.client.screen.CabinetDoubleScreen;
import rustic.client.screen.CabinetScreen;
import rustic.client.screen.CondenserAdvancedScreen;
import rustic.client.screen.CondenserScreen;
import rustic.client.screen.VaseScreen;
import rustic.common.registry.ModBlocks;
import rustic.common.registry.ModEntities;
import rustic.common.registry.ModMenuTypes;

/**
 * Client-only event handler registered via the mod-bus.
 * Sets render layers, binds menu screens and registers entity renderers.
 */
@Mod.EventBusSubscriber(modid = Rustic.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RusticClient {

    /**
     * Render types and screen bindings are set here, not at construction, because the ModBlocks
     * and ModMenuTypes holders only resolve after registration.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent e) {
        // The work is queued so it runs on the main thread after the parallel setup phase, so the
        // shared render-type and screen maps are not written by several setup threads at once.
        e.enqueueWork(() -> {
            // ---- Block render layers ----
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TOMATO_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHILI_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CORN_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CUCUMBER_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ONION_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GARLIC_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AGAVE_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BARLEY_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GRAPE_VINE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.APPLE_TREE_SAPLING.get(), RenderType.m_110463_());
            // The leaves are the only block given RenderType.m_110457_() instead of m_110463_().
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.APPLE_TREE_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_BASIL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_MINT.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_THYME.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_SAGE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_ROSEMARY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_LAVENDER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_CHAMOMILE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HERB_ALOE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WILDBERRY_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.IRONBERRY_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LATTICE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ROPE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHAIN_LINK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHANDELIER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CANDLE_WHITE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CANDLE_BROWN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LANTERN.get(), RenderType.m_110463_());

            // ---- Menu screen bindings ----
            MenuScreens.m_96206_(ModMenuTypes.BREWING_BARREL_MENU.get(),
                (menu, inv, title) -> new BrewingBarrelScreen(menu, inv, title));
            // Like the brewing barrel binding above, each binding pairs a menu type with a factory
            // that takes the menu, the player inventory and the title and builds the matching
            // screen. A menu type left out here has no screen on the client.
            MenuScreens.m_96206_(ModMenuTypes.APIARY_MENU.get(),
                (menu, inv, title) -> new ApiaryScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.CONDENSER_MENU.get(),
                (menu, inv, title) -> new CondenserScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.CONDENSER_ADVANCED_MENU.get(),
                (menu, inv, title) -> new CondenserAdvancedScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.CABINET_MENU.get(),
                (menu, inv, title) -> new CabinetScreen(menu, inv, title));
            // The single and double cabinet menus get separate screen classes, though both screens
            // draw the same cabinet texture.
            MenuScreens.m_96206_(ModMenuTypes.CABINET_DOUBLE_MENU.get(),
                (menu, inv, title) -> new CabinetDoubleScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.VASE_MENU.get(),
                (menu, inv, title) -> new VaseScreen(menu, inv, title));
            // BARREL_MENU and BREWING_BARREL_MENU are distinct types bound to distinct screens.
            MenuScreens.m_96206_(ModMenuTypes.BARREL_MENU.get(),
                (menu, inv, title) -> new BarrelScreen(menu, inv, title));
        });
    }

    /**
     * Renderers are registered through their own event, not inside clientSetup. Each call maps an
     * entity type to a renderer constructor reference that the event invokes later.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Tomato entities use ThrownItemRenderer, so they are drawn as their item, the way thrown
        // items are.
        e.registerEntityRenderer(ModEntities.TOMATO.get(), ThrownItemRenderer::new);
        // Chairs use NoopRenderer, so the chair entity itself is never drawn.
        e.registerEntityRenderer(ModEntities.CHAIR.get(), NoopRenderer::new);
    }
}
