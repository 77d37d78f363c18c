// Stand-in for net.neoforged.fml.config.ConfigTracker (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.fml.ModContainer;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<String, ModConfig> configs = new LinkedHashMap<>();

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container) {
        ModConfig config = new ModConfig(type, spec, container);
        configs.put(config.fileName, config);
        return config;
    }

    public void loadConfigs(ModConfig.Type type, Path configDir) {
        for (ModConfig config : configs.values()) {
            if (config.type != type) continue;
            try {
                Files.createDirectories(configDir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(config.fileName)).sync().preserveInsertionOrder().build();
            file.load();
            if (config.spec.correct(file)) file.save();
            config.spec.acceptConfig(file);
        }
    }
}
