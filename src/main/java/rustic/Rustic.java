package rustic;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rustic.common.RusticConfig;
import rustic.common.RusticEvents;
import rustic.common.network.RusticPackets;
import rustic.common.registry.ModBlockEntities;
import rustic.common.registry.ModBlocks;
import rustic.common.registry.ModCreativeTabs;
import rustic.common.registry.ModEffects;
import rustic.common.registry.ModEntities;
import rustic.common.registry.ModFluids;
import rustic.common.registry.ModItems;
import rustic.common.registry.ModMenuTypes;
import rustic.common.registry.ModRecipeTypes;
import rustic.common.registry.ModSounds;

/**
 * Rustic main mod entry point.
 * Wires up all DeferredRegisters, common setup, events and config.
 */
@Mod(Rustic.MOD_ID)
public class Rustic {

    public static final String MOD_ID = "rustic";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public Rustic() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register all deferred registries onto the mod-bus so FML picks them up
        ModBlocks.BLOCKS.register(modBus);
        // Items are registered after blocks on the same bus; block items resolve their block
        // suppliers only when registry events fire, so this order is not load-bearing, but all
        // registers must be attached before the constructor returns.
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        ModFluids.FLUID_TYPES.register(modBus);
        // Fluid types are attached before fluids because each fluid's properties reference its
        // fluid type supplier.
        ModFluids.FLUIDS.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModRecipeTypes.RECIPE_TYPES.register(modBus);
        ModRecipeTypes.RECIPE_SERIALIZERS.register(modBus);
        ModEntities.ENTITIES.register(modBus);

        // Common setup and cross-bus events
        modBus.addListener(this::commonSetup);
        // Game-bus handlers go on MinecraftForge.EVENT_BUS, not modBus; only lifecycle and
        // registry events arrive on the mod bus.
        MinecraftForge.EVENT_BUS.register(new RusticEvents());

        // Config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RusticConfig.SPEC);
    }

    /**
     * Helper to create a {@link ResourceLocation} in the rustic namespace.
     */
    public static ResourceLocation location(String path) {
        // Every mod resource location goes through here so the namespace is always "rustic"; path
        // must be a valid lowercase resource path or construction throws.
        return new ResourceLocation(MOD_ID, path);
    }

    private void commonSetup(FMLCommonSetupEvent e) {
        // Packet registration is enqueued so it runs on the main thread after parallel setup, not
        // concurrently with other mods' setup.
        e.enqueueWork(() -> {
            RusticPackets.register();
            LOGGER.info("Rustic common setup complete.");
        });
    }
}
