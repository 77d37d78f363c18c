package rustic.config;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a single boolean out of {@code rustic-common.toml} by parsing the file directly,
 * without going through the registered mod config. The parsed instance is closed again
 * right after the read.
 */
public final class ConfigPreread {

    private static final Logger LOGGER = LoggerFactory.getLogger("rustic");
    private static final String COMMON_FILE = "rustic-common.toml";

    /**
     * Returns the {@code key} boolean in {@code [section]} of {@code rustic-common.toml},
     * or {@code fallback} if the file doesn't exist yet, the key is missing, or the read fails.
     */
    public static boolean flag(String section, String key, boolean fallback) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(COMMON_FILE);
        // The file is absent before the first launch writes it, so the fallback is returned
        // without logging.
        if (!Files.isRegularFile(file)) {
            return fallback;
        }
        try (FileConfig view = FileConfig.of(file)) {
            view.load();
            // The path list keeps a dotted section or key name as one literal segment, so it is
            // not split on dots.
            Boolean value = view.get(List.of(section, key));
            return value != null ? value : fallback;
        } catch (Exception e) {
            // Covers parse errors and a value of the wrong type alike; the cause is logged and the
            // caller still gets the fallback.
            LOGGER.warn("Could not pre-read {} from {}, falling back to {}", key, file, fallback, e);
            return fallback;
        }
    }

    private ConfigPreread() {
    }
}
