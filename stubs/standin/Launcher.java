// Stand-in for the NeoForge mod loader (not served here): plain behaviour for this mod's calls only.
package standin;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import rustic.Rustic;

/** Does the loader's part: builds the mod bus, constructs the mod, loads its config and fires the setup events. */
public final class Launcher {
    /** Registries whose entries others read while registering come first, as the host orders them. */
    private static final List<ResourceKey<?>> FIRST = List.of(Registries.DATA_COMPONENT_TYPE, NeoForgeRegistries.Keys.FLUID_TYPES, Registries.FLUID);

    private static Game game;

    /** The started mod, with a server level and a player in it to act with, and the client side of single player. */
    public record Game(IEventBus modBus, ModContainer container, Rustic mod, Path gameDir, ServerLevel level, ServerPlayer player) {}

    private Launcher() {}

    /** Starts the mod once per JVM, as the host does; later calls return the same game. */
    public static synchronized Game start(Path gameDir, Dist dist) {
        if (game != null) return game;
        FMLPaths.setGameDir(gameDir);
        FMLEnvironment.dist = dist;
        // The host boots its own content into the registries before any mod is constructed.
        List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR, Attributes.ARMOR, net.minecraft.world.effect.MobEffects.HEAL,
                net.minecraft.world.item.crafting.RecipeType.CRAFTING, net.minecraft.world.item.crafting.RecipeSerializer.SHAPELESS_RECIPE, NeoForgeRegistries.FLUID_TYPES);
        IEventBus modBus = new SimpleEventBus();
        ModContainer container = new ModContainer(Rustic.MOD_ID, modBus);
        Rustic mod = new Rustic(modBus, container);
        // Only the common config loads here. The real loader also loads client configs, and loads
        // server configs when a world starts.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        FIRST.forEach(key -> fireRegister(modBus, key));
        BuiltInRegistries.ALL.keySet().stream().filter(k -> !FIRST.contains(k)).toList().forEach(key -> fireRegister(modBus, key));
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        modBus.post(new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent());
        dispatch(modBus, new FMLCommonSetupEvent());
        if (dist.isClient()) {
            dispatch(modBus, new FMLClientSetupEvent());
            List.of(new RegisterClientExtensionsEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers(),
                    new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.AddLayers(), new RegisterColorHandlersEvent.Block(),
                    new RegisterColorHandlersEvent.Item(), new RegisterGuiLayersEvent()).forEach(modBus::post);
        }
        // A server start loads the mod's data (and any data pack beside it) from the classpath.
        DataLoader.load(dataRoots()).forEach(System.err::println);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        if (dist.isClient()) {
            Minecraft.getInstance().level = new ClientLevel();
            Minecraft.getInstance().player = new LocalPlayer(Minecraft.getInstance().level);
        }
        game = new Game(modBus, container, mod, gameDir, level, player);
        return game;
    }

    public static Game game() { return game; }

    /** The classpath folders that hold data packs (data/...), such as the data run's output. */
    public static Path[] dataRoots() {
        try {
            List<Path> roots = new java.util.ArrayList<>();
            for (java.net.URL url : java.util.Collections.list(Launcher.class.getClassLoader().getResources("data")))
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent());
            return roots.toArray(Path[]::new);
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fireRegister(IEventBus modBus, ResourceKey<?> key) {
        MappedRegistry<?> registry = BuiltInRegistries.ALL.get(key);
        @SuppressWarnings("unchecked") ResourceKey<? extends net.minecraft.core.Registry<?>> k = (ResourceKey<? extends net.minecraft.core.Registry<?>>) key;
        modBus.post(new RegisterEvent(k, registry));
    }

    private static void dispatch(IEventBus modBus, ParallelDispatchEvent event) {
        // Listeners run one after another on this thread, while the real loader dispatches these
        // events to mods in parallel.
        modBus.post(event);
        event.runQueuedWork();
    }

    /** Entries of the mod's namespace in each registry, and the loaded recipes per type. */
    public static String summary() {
        StringBuilder b = new StringBuilder("recipes per type:\n");
        java.util.Map<Object, Long> byType = new java.util.TreeMap<>();
        net.minecraft.world.item.crafting.RecipeManager.HOST.getRecipes().forEach(h -> byType.merge(
                String.valueOf(BuiltInRegistries.RECIPE_TYPE.getKey(h.value().getType())), 1L, Long::sum));
        byType.forEach((t, n) -> b.append(String.format("  %-40s %d%n", t, n)));
        b.append("rustic entries per registry:\n");
        for (Map.Entry<ResourceKey<?>, MappedRegistry<?>> e : BuiltInRegistries.ALL.entrySet()) {
            long n = e.getValue().keySet().stream().filter(id -> id.getNamespace().equals(Rustic.MOD_ID)).count();
            b.append(String.format("  %-40s %d%n", e.getKey().location(), n));
        }
        return b.toString();
    }

    /** Starts the mod and prints the summary; with "data OUT EXISTING" it is the data run, writing the generated files into OUT. */
    public static void main(String[] args) throws java.io.IOException {
        if (args.length == 3 && args[0].equals("data")) {
            Game g = start(Path.of("run-data"), Dist.CLIENT);
            DataRun.run(g.modBus(), Path.of(args[1]), Path.of(args[2]));
            return;
        }
        start(Path.of(args.length > 0 ? args[0] : "run"), Dist.CLIENT);
        System.out.print(summary());
    }
}
