// Stand-in for net.minecraft.data.CachedOutput (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.*;

public interface CachedOutput {
    // Writes every file; the host's hash cache that skips unchanged files is not kept.
    CachedOutput NO_CACHE = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
