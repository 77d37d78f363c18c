// Stand-in for net.minecraft.data.DataGenerator (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) { this.packOutput = new PackOutput(rootOutputFolder); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    // Runs the added providers one after another into the output folder.
    public void run() throws IOException {
        for (DataProvider provider : providers) {
            try {
                provider.run(CachedOutput.NO_CACHE).join();
            } catch (RuntimeException e) {
                throw new IOException("Data provider " + provider.getName() + " failed", e instanceof java.util.concurrent.CompletionException ? e.getCause() : e);
            }
        }
    }
}
