// Stand-in for net.neoforged.fml.loading.FMLPaths (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of(System.getProperty("standin.gamedir", "run"));
    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public static void setGameDir(Path dir) { gameDir = dir; }
    public Path get() { return relative.isEmpty() ? gameDir : gameDir.resolve(relative); }
}
