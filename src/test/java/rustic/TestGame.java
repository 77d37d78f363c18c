package rustic;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.neoforged.api.distmarker.Dist;

import standin.Launcher;

/** Starts the mod once for all tests, through the launcher's own start, in a fresh game folder. */
final class TestGame {
    /**
     * Every call passes a new temporary directory to Launcher.start.
     */
    static Launcher.Game start() {
        try {
            return Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestGame() {}
}
