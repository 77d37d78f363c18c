// Stand-in for net.minecraft.data.PackOutput (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    public enum Target {
        /**
         * There is no REPORTS target, which the game uses for its reports folder.
         */
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) { this.directory = directory; }
    }

    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(outputFolder.resolve(target.directory), kind); }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) { this.root = root; this.kind = kind; }

        public Path json(ResourceLocation id) { return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json"); }
    }
}
