// Stand-in for the NeoForge data run (not served here): plain behaviour for this mod's calls only.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

// After registration: posts GatherDataEvent on the mod bus and runs the added providers into a folder.
public final class DataRun {
    private DataRun() {}

    public static void run(IEventBus modBus, Path outputFolder, Path existingPack) throws IOException {
        // Patchouli sits on the data run's classpath (the mod's runData setup), so its guide book item and book component exist there.
        Registry.register(BuiltInRegistries.ITEM, "patchouli:guide_book", new Item(new Item.Properties()));
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, "patchouli:book", DataComponentType.<ResourceLocation>builder().persistent(ResourceLocation.CODEC).build());
        DataGenerator generator = new DataGenerator(outputFolder);
        // The mod's own resources are the existing pack (--existing): hand-written models and textures are checked against it.
        ExistingFileHelper existing = new ExistingFileHelper(List.of(existingPack), Set.of(), true, null, null);
        // The lookup provider handed to providers is empty here, while NeoForge passes the full
        // registry lookup.
        modBus.post(new GatherDataEvent(generator, existing, CompletableFuture.completedFuture(new HolderLookup.Provider() {})));
        generator.run();
    }
}
