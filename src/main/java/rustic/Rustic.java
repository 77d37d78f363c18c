package rustic;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rustic.config.RusticConfig;
import rustic.content.RusticCreativeTabs;
import rustic.content.blockentity.RusticBlockEntities;
import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.client.RusticClient;
import rustic.content.entities.RusticEntities;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluidBlocks;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.menu.RusticMenus;
import rustic.content.network.RusticPayloads;
import rustic.content.potions.RusticEventHandlerPotions;
import rustic.content.potions.RusticMobEffects;
import rustic.content.world.RusticWorldGenFeatures;
import rustic.data.RusticBlockLoot;
import rustic.data.RusticBlockStates;
import rustic.data.RusticBlockTags;
import rustic.data.RusticFuels;
import rustic.data.RusticItemModels;
import rustic.data.RusticItemTags;
import rustic.data.RusticRecipeProvider;
import rustic.data.RusticWorldGenProvider;
import rustic.registry.RusticRegistries;

/**
 * Rustic main mod entry point.
 * Wires up all DeferredRegisters, common setup, events and config.
 */
@Mod(Rustic.MOD_ID)
public class Rustic {

    public static final String MOD_ID = "rustic";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public Rustic(IEventBus modBus, ModContainer container) {
        // These classes keep their holders in the registers of RusticRegistries, so they are loaded
        // first: their static holders are queued before those registers are attached.
        RusticBlockEntities.init();
        RusticFluids.init();
        RusticMobEffects.init();

        // Register all deferred registries onto the mod-bus so FML picks them up
        RusticRegistries.register(modBus);
        RusticBlocks.register(modBus);
        RusticFarmBlocks.register(modBus);
        RusticMachineBlocks.register(modBus);
        RusticFluidBlocks.register(modBus);
        // Items are registered after blocks on the same bus; block items resolve their block
        // suppliers only when registry events fire, so this order is not load-bearing, but all
        // registers must be attached before the constructor returns.
        RusticItems.register(modBus);
        RusticDataComponents.register(modBus);
        RusticMenus.register(modBus);
        RusticEntities.register(modBus);
        RusticCreativeTabs.register(modBus);
        RusticWorldGenFeatures.register(modBus);
        RusticPayloads.register(modBus);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            RusticClient.register(modBus);
        }

        // Common setup and cross-bus events
        modBus.addListener(this::commonSetup);
        modBus.addListener(RusticItems::registerCapabilities);
        modBus.addListener(RusticBlockEntities::registerCapabilities);
        modBus.addListener(this::gatherData);
        // Game-bus handlers go on NeoForge.EVENT_BUS, not modBus; only lifecycle and
        // registry events arrive on the mod bus.
        RusticEventHandlerPotions.register();

        // Config
        container.registerConfig(ModConfig.Type.COMMON, RusticConfig.SPEC);
    }

    /**
     * Helper to create a {@link ResourceLocation} in the rustic namespace.
     */
    public static ResourceLocation location(String path) {
        // Every mod resource location goes through here so the namespace is always "rustic"; path
        // must be a valid lowercase resource path or construction throws.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Hands the data generator its providers; item tags read the block tags, world gen reads the
     * registries.
     */
    private void gatherData(GatherDataEvent e) {
        PackOutput out = e.getGenerator().getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = e.getLookupProvider();
        ExistingFileHelper files = e.getExistingFileHelper();
        e.addProvider(e.includeClient(), new RusticBlockStates(out, files));
        e.addProvider(e.includeClient(), new RusticItemModels(out, files));
        RusticBlockTags blockTags = e.addProvider(e.includeServer(), new RusticBlockTags(out, lookup, files));
        e.addProvider(e.includeServer(), new RusticItemTags(out, lookup, blockTags.contentsGetter(), files));
        e.addProvider(e.includeServer(), new LootTableProvider(out, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(RusticBlockLoot::new, LootContextParamSets.BLOCK)), lookup));
        e.addProvider(e.includeServer(), new RusticRecipeProvider(out, lookup));
        e.addProvider(e.includeServer(), new RusticFuels(out, lookup));
        e.addProvider(e.includeServer(), new RusticWorldGenProvider(out, lookup));
    }

    private void commonSetup(FMLCommonSetupEvent e) {
        // Flammability is set once the blocks exist, on the main thread after parallel setup.
        e.enqueueWork(() -> {
            RusticBlocks.setFlammables();
            RusticFarmBlocks.setFlammables();
            LOGGER.info("Rustic common setup complete.");
        });
    }
}
