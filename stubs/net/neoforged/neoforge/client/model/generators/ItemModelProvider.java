// Stand-in for net.neoforged.neoforge.client.model.generators.ItemModelProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { super(output, modid, "item", existingFileHelper); }

    public ModelBuilder basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        // Here the item/generated parent must be found by the helper, or the call throws;
        // NeoForge's basicItem sets that parent unchecked.
        return withExistingParent(id.toString(), mcLoc("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
    }
}
