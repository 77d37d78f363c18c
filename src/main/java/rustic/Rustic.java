package rustic;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rustic.config.RusticConfig;
import rustic.content.fluids.RusticDataComponents;

/**
 * Rustic main mod entry point.
 * Wires up all DeferredRegisters, common setup, events and config.
 */
@Mod(Rustic.MOD_ID)
public class Rustic {

    public static final String MOD_ID = "rustic";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public Rustic(IEventBus modBus, ModContainer container) {
        // Register all deferred registries onto the mod-bus; all registers must be attached before
        // the constructor returns.
        RusticDataComponents.register(modBus);

        // Common setup and cross-bus events
        modBus.addListener(this::commonSetup);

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

    private void commonSetup(FMLCommonSetupEvent e) {
        e.enqueueWork(() -> LOGGER.info("Rustic common setup complete."));
    }
}
