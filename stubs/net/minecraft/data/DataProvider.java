// Stand-in for net.minecraft.data.DataProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import com.google.gson.*;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);
    String getName();

    // Writes at once; a failed write throws, so the provider's run fails.
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            output.writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
