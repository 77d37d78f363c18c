/*
 * Tests the common config against the real rustic-common.toml in the test game's config directory.
 * It checks that a first start writes the defaults, that edits are read on reload, that invalid
 * values fall back to defaults, and that ConfigPreread reads one flag straight from the file. Each
 * test starts the test game and keeps the file's text before editing. The after-each step writes
 * that text back and reloads, so every test begins from the defaults.
 */
package rustic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rustic.config.ConfigPreread;
import rustic.config.RusticConfig;

class ConfigTest {
    /**
     * Written exactly as the section header in the file, since the assertions and the preread
     * lookup match it character for character.
     */
    private static final String SECTION = "Mod Compatability Related Options";
    private static final String SILVER = "enable_silver_decoration_blocks";
    private Path file;
    private String original;

    @BeforeEach
    void start() throws IOException {
        TestGame.start();
        file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        // Captured before any test edits, so restore() can always put back the generated defaults.
        original = Files.readString(file);
    }

    @AfterEach
    void restore() throws IOException {
        Files.writeString(file, original);
        reload();
    }

    private void reload() {
        // Re-reads every common config from the config directory, which is how an edited file
        // takes effect in these tests.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    @Test
    void firstStartWritesTheDefaultsAndTheSilverSwitch() {
        assertTrue(original.contains("[\"" + SECTION + "\"]"), original);
        assertTrue(original.contains(SILVER + " = true"));
        assertTrue(RusticConfig.ENABLE_CHAIRS.get());
        assertEquals(1.0, RusticConfig.BEE_GROWTH_MULTIPLIER.get());
        assertTrue(ConfigPreread.flag(SECTION, SILVER, false));
    }

    @Test
    void aValueChangedInTheFileIsReadOnTheNextStart() throws IOException {
        Files.writeString(file, original.replace("enableChairs = true", "enableChairs = false").replace("beeGrowthMultiplier = 1.0", "beeGrowthMultiplier = 2.5"));
        reload();
        assertFalse(RusticConfig.ENABLE_CHAIRS.get());
        assertEquals(2.5, RusticConfig.BEE_GROWTH_MULTIPLIER.get());
    }

    @Test
    void outOfRangeAndWrongTypeValuesFallBackToTheDefault() throws IOException {
        // 500 is outside the allowed range and "yes" is a string where a boolean is expected. Both
        // should come back as their defaults.
        Files.writeString(file, original.replace("slateVeinsPerChunk = 1", "slateVeinsPerChunk = 500").replace("enableTables = true", "enableTables = \"yes\""));
        reload();
        assertEquals(1, RusticConfig.SLATE_VEINS_PER_CHUNK.get());
        assertTrue(RusticConfig.ENABLE_TABLES.get());
    }

    @Test
    void prereadGivesTheFileValueOrTheFallback() throws IOException {
        Files.writeString(file, original.replace(SILVER + " = true", SILVER + " = false"));
        // No reload happens between the write and the check, so the preread sees the edit by
        // reading the file directly.
        assertFalse(ConfigPreread.flag(SECTION, SILVER, true));
        assertTrue(ConfigPreread.flag(SECTION, "no_such_key", true));
        Files.writeString(file, original.replace(SILVER + " = true", SILVER + " = \"no\""));
        // A string where a boolean is expected gives back the fallback.
        assertTrue(ConfigPreread.flag(SECTION, SILVER, true));
    }

    @Test
    void prereadFallsBackWhenTheFileIsAbsent() throws IOException {
        Path game = FMLPaths.GAMEDIR.get();
        // Pointing the game directory at a new empty folder leaves no config file to read. The
        // finally block restores the real directory for later tests.
        FMLPaths.setGameDir(Files.createTempDirectory("rustic-empty"));
        try {
            assertFalse(ConfigPreread.flag(SECTION, SILVER, false));
        } finally {
            FMLPaths.setGameDir(game);
        }
    }
}
