package rustic;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.neoforged.api.distmarker.Dist;

import rustic.content.blocks.RusticBlocks;
import standin.Launcher;

/** Starts the mod in a fresh JVM on a given config file, as a restart would, and tells whether the silver set registered and whether rope is climbable. */
final class SilverProbe {
    static String run(String config) throws Exception {
        Path dir = Files.createTempDirectory("rustic-silver");
        // With null no config file is written, so the mod starts from its defaults.
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/rustic-common.toml"), config);
        }
        // The child runs this class's main with the same java command and classpath.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp", System.getProperty("java.class.path"),
                SilverProbe.class.getName(), dir.toString()).redirectErrorStream(false).start();
        // Only stdout is read. stderr stays a separate stream and does not mix into the answer.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        // The answer is the last line printed, after any startup output on stdout.
        return out.substring(out.lastIndexOf('\n') + 1);
    }

    public static void main(String[] args) {
        // Starts on the dedicated server dist, not the client dist that TestGame uses.
        Launcher.start(Path.of(args[0]), Dist.DEDICATED_SERVER);
        System.out.println(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.fromNamespaceAndPath("rustic", "chandelier_silver"))
                + " " + RusticBlocks.ROPE.get().defaultBlockState().is(BlockTags.CLIMBABLE));
    }
}
