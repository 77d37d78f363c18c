/*
 * Wires up all client-side behaviour for the mod by attaching static handlers to two event buses:
 * the mod bus handlers run during loading to register renderers, model layers, menu screens,
 * fluid, item and effect render extensions, colour handlers and an item property, while the game
 * bus handlers react during play to mouse wheel, left clicks, field-of-view updates and movement
 * input. Several handlers send packets to the server rather than changing state on the client: a
 * vase variant switch and a Fire Power attack request. Two pieces of static state are filled as a
 * side effect of registration: FLUID_RENDER_OVERLAYS gets one entry per placeable fluid when the
 * fluid extension event runs, and the cabinet item renderer is built lazily on first use. register
 * must be called with the mod bus before those loading events fire, or none of the handlers are
 * attached.
 */
package rustic.content.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

import rustic.config.RusticConfig;
import rustic.content.blockentity.RusticBlockEntities;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.blocks.VaseBlock;
import rustic.content.client.highlight.RotatedPlacementHighlight;
import rustic.content.client.hud.ArmorOverflowLayer;
import rustic.content.client.hud.ArmorToughnessLayer;
import rustic.content.client.model.CabinetModel;
import rustic.content.client.overlay.FluidOverlayLayer;
import rustic.content.client.overlay.FullmetalOverlayLayer;
import rustic.content.client.renderer.CabinetBlockItemRenderer;
import rustic.content.client.renderer.CabinetRenderer;
import rustic.content.client.renderer.CrushingTubRenderer;
import rustic.content.client.renderer.EvaporatingBasinRenderer;
import rustic.content.client.renderer.IronSkinRenderLayer;
import rustic.content.client.renderer.LiquidBarrelRenderer;
import rustic.content.client.screen.RusticApiaryScreen;
import rustic.content.client.screen.RusticBrewingBarrelScreen;
import rustic.content.client.screen.RusticChestScreen;
import rustic.content.client.screen.RusticCondenserAdvancedScreen;
import rustic.content.client.screen.RusticCondenserScreen;
import rustic.content.entities.RusticEntities;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.menu.ApiaryMenu;
import rustic.content.menu.BrewingBarrelMenu;
import rustic.content.menu.CondenserAdvancedMenu;
import rustic.content.menu.CondenserMenu;
import rustic.content.menu.RusticMenus;
import rustic.content.network.RusticPayloads;
import rustic.content.potions.ElixirUtils;
import rustic.content.potions.RusticMobEffects;

/**
 * Client-only registration for the mod event bus and the game event bus.
 */
public final class RusticClient {

    /**
     * Holds only static members, so instances are never needed.
     */
    private RusticClient() {
    }

    /** Registers the base client listeners for the Rustic mod bus and game bus. */
    public static void register(IEventBus modEventBus) {
        // The event type each listener receives is taken from the parameter type of the referenced
        // method.
        modEventBus.addListener(RusticClient::registerRenderers);
        modEventBus.addListener(RusticClient::registerLayerDefinitions);
        modEventBus.addListener(RusticClient::addLayers);
        modEventBus.addListener(RusticClient::registerGuiLayers);
        modEventBus.addListener(RusticClient::registerScreens);
        modEventBus.addListener(RusticClient::registerFluidExtensions);
        modEventBus.addListener(RusticClient::registerItemExtensions);
        modEventBus.addListener(RusticClient::registerBlockColors);
        modEventBus.addListener(RusticClient::registerItemColors);
        modEventBus.addListener(RusticClient::registerMobEffectExtensions);
        modEventBus.addListener(RusticClient::onClientSetup);
        // These listeners go on the global game bus because they respond to in-game input and
        // rendering rather than to loading.
        NeoForge.EVENT_BUS.addListener(RusticClient::onLeftClickEmpty);
        NeoForge.EVENT_BUS.addListener(RusticClient::onLeftClickBlock);
        NeoForge.EVENT_BUS.addListener(RusticClient::onComputeFovModifier);
        NeoForge.EVENT_BUS.addListener(RusticClient::onMovementInput);
        NeoForge.EVENT_BUS.addListener(RotatedPlacementHighlight::render);
        NeoForge.EVENT_BUS.addListener(RusticClient::onVaseMouseWheel);
    }

    /**
     * With MAX_VARIANT as the divisor, variant 0 yields 0.0 and variant MAX_VARIANT yields 1.0,
     * with the values in between spaced evenly.
     */
    private static void onClientSetup(FMLClientSetupEvent event) {
        // Item property registration touches a shared vanilla map, so it is queued onto the main
        // thread instead of running on the parallel setup worker. The host clamps the value to
        // 0..1, so the predicate returns the vase variant over 12, and the overrides of
        // item/vase.json keyed on "rustic:vase_variant" step at N/12.
        event.enqueueWork(() -> ItemProperties.register(
                RusticMachineBlocks.VASE.get().asItem(),
                ResourceLocation.fromNamespaceAndPath("rustic", "vase_variant"),
                (stack, level, livingEntity, seed) -> VaseBlock.variantOf(stack) / (float) VaseBlock.MAX_VARIANT));
    }

    /**
     * Shift + mouse wheel while holding a vase asks the server to switch the held vase
     * to the next variant in the scroll direction.
     */
    private static void onVaseMouseWheel(InputEvent.MouseScrollingEvent event) {
        Player player = Minecraft.getInstance().player;
        // Returning without cancelling leaves the scroll to normal handling, so plain scrolling
        // and scrolling with other items still change the hotbar slot.
        if (player == null || !player.isShiftKeyDown()) {
            return;
        }
        ItemStack held = player.getMainHandItem();
        if (!held.is(RusticMachineBlocks.VASE.get().asItem())) {
            return;
        }
        // The cast truncates, so a fractional delta such as 0.5 from smooth scrolling becomes 0
        // and is ignored, while 2.7 becomes 2 and is passed on as an offset of two.
        int offset = (int) event.getScrollDeltaY();
        if (offset == 0) {
            return;
        }
        // Cancelling keeps the same wheel movement from also scrolling the hotbar away from the
        // vase.
        event.setCanceled(true);
        // The next variant is worked out on the client from the held stack, and only the resulting
        // number is sent to the server.
        int next = VaseBlock.nextVariant(VaseBlock.variantOf(held), offset);
        PacketDistributor.sendToServer(new RusticPayloads.VaseVariantPayload(next));
    }

    private static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        // No side check is needed here because this event is raised only on the client.
        sendFirePowerIfApt(event.getEntity());
    }

    private static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // LeftClickBlock is posted on both sides and for several click phases, so this filter
        // sends a single request per click, at its start, from the client only.
        if (event.getLevel().isClientSide && event.getAction() == PlayerInteractEvent.LeftClickBlock.Action.START) {
            sendFirePowerIfApt(event.getEntity());
        }
    }

    /**
     * Asks the server for a Fire Power attack when a player under that effect left-clicks
     * without crouching.
     */
    private static void sendFirePowerIfApt(Player player) {
        // Crouching suppresses the request, so a crouched left click under Fire Power behaves as a
        // normal click.
        if (!player.isCrouching() && player.hasEffect(RusticMobEffects.FIRE_POWER)) {
            PacketDistributor.sendToServer(RusticPayloads.FirePowerAttackPayload.INSTANCE);
        }
    }

    /**
     * While Fullmetal is active the field-of-view modifier is pinned to 1.0, dropping the widening
     * or narrowing that speed and slowness normally cause, and only the bow zoom is rebuilt.
     */
    private static void onComputeFovModifier(ComputeFovModifierEvent event) {
        net.minecraft.world.entity.player.Player player = event.getPlayer();
        if (!player.hasEffect(RusticMobEffects.FULLMETAL)) {
            return;
        }
        float fov = 1.0F;
        if (player.isUsingItem() && player.getUseItem().is(net.minecraft.world.item.Items.BOW)) {
            // The draw time is scaled to 0..1 over 20 ticks and eased by squaring. For example, 10
            // ticks gives 0.5, squared to 0.25, so fov is 1 - 0.25 * 0.15 = 0.9625. From 20 ticks
            // on, the power stays at 1.0 and fov is 0.85.
            float power = player.getTicksUsingItem() / 20.0F;
            if (power > 1.0F) {
                power = 1.0F;
            } else {
                power *= power;
            }
            fov *= 1.0F - power * 0.15F;
        }
        // This replaces the modifier the game computed rather than scaling it.
        event.setNewFovModifier(fov);
    }

    private static void onMovementInput(MovementInputUpdateEvent event) {
        if (event.getEntity().hasEffect(RusticMobEffects.FULLMETAL)) {
            // Forward, strafe and jump input are cleared on every update, so a Fullmetal player
            // cannot walk or jump, but the sneak flag is left as it is.
            net.minecraft.client.player.Input input = event.getInput();
            input.jumping = false;
            input.forwardImpulse = 0.0F;
            input.leftImpulse = 0.0F;
        }
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        // The four storage menus all use ChestMenu and share the generic chest screen, while each
        // machine menu gets its own screen class. The typed lambda parameters fix the menu type
        // for each registration.
        event.register(RusticMenus.BARREL.get(), (ChestMenu menu, Inventory inventory, Component title) ->
                new RusticChestScreen(menu, inventory, title));
        event.register(RusticMenus.VASE.get(), (ChestMenu menu, Inventory inventory, Component title) ->
                new RusticChestScreen(menu, inventory, title));
        event.register(RusticMenus.CABINET.get(), (ChestMenu menu, Inventory inventory, Component title) ->
                new RusticChestScreen(menu, inventory, title));
        event.register(RusticMenus.DOUBLE_CABINET.get(), (ChestMenu menu, Inventory inventory, Component title) ->
                new RusticChestScreen(menu, inventory, title));
        event.register(RusticMenus.BREWING_BARREL.get(), (BrewingBarrelMenu menu, Inventory inventory, Component title) ->
                new RusticBrewingBarrelScreen(menu, inventory, title));
        event.register(RusticMenus.CONDENSER.get(), (CondenserMenu menu, Inventory inventory, Component title) ->
                new RusticCondenserScreen(menu, inventory, title));
        event.register(RusticMenus.CONDENSER_ADVANCED.get(), (CondenserAdvancedMenu menu, Inventory inventory, Component title) ->
                new RusticCondenserAdvancedScreen(menu, inventory, title));
        event.register(RusticMenus.APIARY.get(), (ApiaryMenu menu, Inventory inventory, Component title) ->
                new RusticApiaryScreen(menu, inventory, title));
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The chair entity renders nothing, and the tomato projectile is drawn as a flat
        // thrown-item sprite.
        event.registerEntityRenderer(RusticEntities.CHAIR.get(), NoopRenderer::new);
        event.registerEntityRenderer(RusticEntities.TOMATO.get(), ThrownItemRenderer::new);
        event.registerBlockEntityRenderer(RusticBlockEntities.CRUSHING_TUB.get(), CrushingTubRenderer::new);
        event.registerBlockEntityRenderer(RusticBlockEntities.EVAPORATING_BASIN.get(), EvaporatingBasinRenderer::new);
        event.registerBlockEntityRenderer(RusticBlockEntities.LIQUID_BARREL.get(), LiquidBarrelRenderer::new);
        event.registerBlockEntityRenderer(RusticBlockEntities.CABINET.get(), CabinetRenderer::new);
    }

    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The first flag is set for the mirrored layers and the second for the double-width ones,
        // which gives all four combinations.
        event.registerLayerDefinition(CabinetModel.SINGLE, () -> CabinetModel.createBodyLayer(false, false));
        event.registerLayerDefinition(CabinetModel.SINGLE_MIRROR, () -> CabinetModel.createBodyLayer(true, false));
        event.registerLayerDefinition(CabinetModel.DOUBLE, () -> CabinetModel.createBodyLayer(false, true));
        event.registerLayerDefinition(CabinetModel.DOUBLE_MIRROR, () -> CabinetModel.createBodyLayer(true, true));
    }

    private static void addLayers(EntityRenderersEvent.AddLayers event) {
        // The blacklist is consulted only for the player type, since the iron skin layer is added
        // to player renderers alone.
        List<? extends String> blacklist = RusticConfig.IRONSKIN_RENDER_ENTITY_BLACKLIST.get();
        // The config list is read once, when the layers are added, and a match skips the iron skin
        // layer for every player model.
        if (IronSkinRenderPolicy.isEntityBlacklisted(BuiltInRegistries.ENTITY_TYPE.getKey(EntityType.PLAYER), blacklist)) {
            return;
        }
        // Each player skin model has its own renderer, so the layer is added to each one. Models
        // without a renderer are skipped.
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.addLayer(new IronSkinRenderLayer(renderer));
            }
        }
    }

    /**
     * Registers the armor overflow and armor toughness HUD layers and the fullmetal and
     * fluid screen overlays.
     */
    private static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // The two armour HUD elements are placed directly above the vanilla armour and food bars,
        // while both overlays go beneath every other GUI layer.
        event.registerAbove(VanillaGuiLayers.ARMOR_LEVEL,
                ResourceLocation.fromNamespaceAndPath("rustic", "armor_overflow"),
                new ArmorOverflowLayer());
        event.registerAbove(VanillaGuiLayers.FOOD_LEVEL,
                ResourceLocation.fromNamespaceAndPath("rustic", "armor_toughness"),
                new ArmorToughnessLayer());
        event.registerBelowAll(ResourceLocation.fromNamespaceAndPath("rustic", "fullmetal_overlay"),
                new FullmetalOverlayLayer());
        event.registerBelowAll(ResourceLocation.fromNamespaceAndPath("rustic", "fluid_overlay"),
                new FluidOverlayLayer());
    }

    private static void registerFluidExtensions(RegisterClientExtensionsEvent event) {
        // Placeable fluids get still, flowing and overlay textures and an entry in
        // FLUID_RENDER_OVERLAYS.
        placeableExtension(event, RusticFluids.OLIVE_OIL_TYPE, "olive_oil");
        placeableExtension(event, RusticFluids.IRONBERRY_JUICE_TYPE, "ironberry_juice");
        placeableExtension(event, RusticFluids.WILDBERRY_JUICE_TYPE, "wildberry_juice");
        placeableExtension(event, RusticFluids.GRAPE_JUICE_TYPE, "grape_juice");
        placeableExtension(event, RusticFluids.APPLE_JUICE_TYPE, "apple_juice");
        placeableExtension(event, RusticFluids.ALE_WORT_TYPE, "ale_wort");
        placeableExtension(event, RusticFluids.HONEY_TYPE, "honey");
        placeableExtension(event, RusticFluids.GOLDEN_APPLE_JUICE_TYPE, "golden_apple_juice");
        placeableExtension(event, RusticFluids.VANTA_OIL_TYPE, "vanta_oil");

        // Booze fluids: still and flowing textures only, no overlay.
        boozeExtension(event, RusticFluids.ALE_TYPE, "ale");
        boozeExtension(event, RusticFluids.CIDER_TYPE, "cider");
        boozeExtension(event, RusticFluids.IRON_WINE_TYPE, "iron_wine");
        boozeExtension(event, RusticFluids.MEAD_TYPE, "mead");
        boozeExtension(event, RusticFluids.WILDBERRY_WINE_TYPE, "wildberry_wine");
        boozeExtension(event, RusticFluids.WINE_TYPE, "wine");
        boozeExtension(event, RusticFluids.AMBROSIA_TYPE, "ambrosia");
    }

    // Overlay texture of each placeable fluid type.
    public static final Map<FluidType, ResourceLocation> FLUID_RENDER_OVERLAYS = new HashMap<>();

    /**
     * For "honey" this registers the sprites rustic:block/fluids/honey_still, honey_flow and
     * honey_overlay, and maps the type to rustic:textures/block/fluids/honey_overlay.png. That is
     * a full texture file path, unlike the sprite names passed to the extension.
     */
    private static void placeableExtension(RegisterClientExtensionsEvent event, Holder<FluidType> type, String fluid) {
        String base = "block/fluids/" + fluid;
        event.registerFluidType(fluidTextures(base + "_still", base + "_flow", base + "_overlay"), type);
        // The map is keyed by the fluid type value, so it stays empty until this event has run,
        // and registering the same type again overwrites its entry.
        FLUID_RENDER_OVERLAYS.put(type.value(), ResourceLocation.parse("rustic:textures/" + base + "_overlay.png"));
    }

    private static void boozeExtension(RegisterClientExtensionsEvent event, Holder<FluidType> type, String fluid) {
        // Booze textures sit in a booze subfolder, and passing null for the overlay makes
        // getOverlayTexture return null for these types.
        String base = "block/fluids/booze/" + fluid;
        event.registerFluidType(fluidTextures(base + "_still", base + "_flow", null), type);
    }

    private static IClientFluidTypeExtensions fluidTextures(String still, String flowing, @Nullable String overlay) {
        // The locations are parsed once here and captured by the anonymous class, so each getter
        // returns the same instance on every call.
        ResourceLocation stillLoc = ResourceLocation.parse("rustic:" + still);
        ResourceLocation flowingLoc = ResourceLocation.parse("rustic:" + flowing);
        ResourceLocation overlayLoc = overlay == null ? null : ResourceLocation.parse("rustic:" + overlay);
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillLoc;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingLoc;
            }

            @Override
            public @Nullable ResourceLocation getOverlayTexture() {
                return overlayLoc;
            }
        };
    }

    private static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Level and position are null when there is no world context, as in the item colour lookup
        // below, and the tint then falls back to the default foliage colour.
        net.minecraft.client.color.block.BlockColor foliageTint = (state, level, pos, tintIndex) ->
                level != null && pos != null
                        ? net.minecraft.client.renderer.BiomeColors.getAverageFoliageColor(level, pos)
                        : net.minecraft.world.level.FoliageColor.getDefaultColor();
        event.register(foliageTint,
                RusticBlocks.olive().leaves().get(),
                RusticBlocks.ironwood().leaves().get(),
                RusticFarmBlocks.APPLE_LEAVES.get(),
                RusticFarmBlocks.GRAPE_LEAVES.get(),
                RusticFarmBlocks.WILDBERRY_BUSH.get());
    }

    private static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Item tints reuse the block colour handler for the item's block default state with no
        // level or position, so these items always show the default foliage colour. The cast
        // requires every registered item to be a BlockItem.
        event.register((stack, tintIndex) -> {
            net.minecraft.world.level.block.state.BlockState blockstate =
                    ((net.minecraft.world.item.BlockItem) stack.getItem()).getBlock().defaultBlockState();
            return event.getBlockColors().getColor(blockstate, null, null, tintIndex);
        }, RusticBlocks.olive().leaves().get(), RusticBlocks.ironwood().leaves().get(),
                RusticFarmBlocks.APPLE_LEAVES.get(), RusticFarmBlocks.WILDBERRY_BUSH.get());
        // The elixir tint comes from ElixirUtils.getTint, which receives the stack and tint index.
        event.register(ElixirUtils::getTint, RusticItems.ELIXIR.get());
    }

    private static void registerMobEffectExtensions(RegisterClientExtensionsEvent event) {
        // The numbers are column and row in the icon grid: row 0 holds eight effects in columns 0
        // to 7, and row 1 holds three more.
        registerEffectIcon(event, RusticMobEffects.IRON_SKIN, 0, 0);
        registerEffectIcon(event, RusticMobEffects.FEATHER, 1, 0);
        registerEffectIcon(event, RusticMobEffects.BLAZING_TRAIL, 2, 0);
        registerEffectIcon(event, RusticMobEffects.SHAME, 3, 0);
        registerEffectIcon(event, RusticMobEffects.TIPSY, 4, 0);
        registerEffectIcon(event, RusticMobEffects.FULL, 5, 0);
        registerEffectIcon(event, RusticMobEffects.MAGIC_RESISTANCE, 6, 0);
        registerEffectIcon(event, RusticMobEffects.WITHER_WARD, 7, 0);
        registerEffectIcon(event, RusticMobEffects.FULLMETAL, 0, 1);
        registerEffectIcon(event, RusticMobEffects.UNDYING, 1, 1);
        registerEffectIcon(event, RusticMobEffects.FIRE_POWER, 2, 1);
    }

    /**
     * Registers a custom inventory/HUD icon taken from the Rustic potion icon sheet.
     */
    private static void registerEffectIcon(RegisterClientExtensionsEvent event,
                                           DeferredHolder<net.minecraft.world.effect.MobEffect, ? extends net.minecraft.world.effect.MobEffect> effect,
                                           int iconX, int iconY) {
        // Grid coordinates become pixel offsets on the sheet, returned as {u, v}.
        int[] tile = RusticMobEffectIcons.tileFor(iconX, iconY);
        IClientMobEffectExtensions extensions = RusticMobEffectIcons.forTile(tile[0], tile[1]);
        event.registerMobEffect(extensions, effect.get());
    }

    private static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            @Override
            public net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created on the first request instead of during registration, and
                // that single instance is then reused for every cabinet item.
                if (cabinetItemRenderer == null) {
                    cabinetItemRenderer = new CabinetBlockItemRenderer();
                }
                return cabinetItemRenderer;
            }
        }, RusticMachineBlocks.CABINET.get().asItem());
    }

    /**
     * Stays null until the cabinet item extension first asks for its custom renderer.
     */
    @Nullable
    private static BlockEntityWithoutLevelRenderer cabinetItemRenderer;
}
