// Stand-in for net.neoforged.neoforge.data.event.GatherDataEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

// The stand-in's data run makes both the server and the client side.
public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.generator = generator;
        this.existingFileHelper = existingFileHelper;
        this.lookupProvider = lookupProvider;
    }

    public DataGenerator getGenerator() { return generator; }
    public PackOutput getPackOutput() { return generator.getPackOutput(); }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    /**
     * In NeoForge these follow the data run's server and client flags, so a provider gated on them
     * may be skipped there.
     */
    public boolean includeServer() { return true; }
    public boolean includeClient() { return true; }
    public <T extends DataProvider> T addProvider(boolean run, T provider) { return generator.addProvider(run, provider); }
}
