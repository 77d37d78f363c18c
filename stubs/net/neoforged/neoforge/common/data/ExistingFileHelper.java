// Stand-in for net.neoforged.neoforge.common.data.ExistingFileHelper (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.data;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

// Looks in the given pack folders' assets; the game's own namespaces count as present, as its asset index holds them.
public class ExistingFileHelper {
    private final List<Path> packs;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    /**
     * existingMods, assetIndex and assetsDir go unused here, unlike NeoForge's helper.
     */
    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, String assetIndex, File assetsDir) {
        this.packs = List.copyOf(existingPacks);
        this.enable = enable;
    }

    public boolean exists(ResourceLocation loc, String prefix, String suffix) {
        String path = "assets/" + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + suffix;
        return !enable || Set.of("minecraft", "neoforge").contains(loc.getNamespace()) || generated.contains(path) || packs.stream().anyMatch(p -> Files.exists(p.resolve(path)));
    }

    public void trackGenerated(ResourceLocation loc, String prefix) { generated.add("assets/" + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + ".json"); }
}
