/*
 * Fills item tags for the rustic namespace during data generation. addTags places mod items into
 * vanilla tags, NeoForge common tags and four extra tags in the shared c namespace built by cTag.
 * Every wood family contributes the same set of entries through a loop, while the apple tree's
 * sapling and leaves are added by hand.
 */
package rustic.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.items.RusticItems;

public class RusticItemTags extends ItemTagsProvider {

    /**
     * Keys for common-namespace tags that have no constant in Tags.Items; they resolve to c:wax,
     * c:tallow, c:dusts/tiny_iron and c:dusts/gold.
     */
    private static final TagKey<net.minecraft.world.item.Item> WAX = cTag("wax");
    private static final TagKey<net.minecraft.world.item.Item> TALLOW = cTag("tallow");
    private static final TagKey<net.minecraft.world.item.Item> DUSTS_TINY_IRON = cTag("dusts/tiny_iron");
    private static final TagKey<net.minecraft.world.item.Item> DUSTS_GOLD = cTag("dusts/gold");

    public RusticItemTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           CompletableFuture<TagLookup<Block>> blockTags, ExistingFileHelper existingFileHelper) {
        // The block tag lookup is handed to the superclass; addTags here only adds items directly
        // and copies no block tags.
        super(output, lookupProvider, blockTags, "rustic", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Block-based entries go through asItem(), so each tag receives the block's item form
        // rather than the block.
        for (RusticBlocks.WoodFamily wood : RusticBlocks.WOOD_FAMILIES) {
            tag(ItemTags.PLANKS).add(wood.planks().get().asItem());
            tag(ItemTags.LOGS).add(wood.log().get().asItem());
            tag(ItemTags.SAPLINGS).add(wood.sapling().get().asItem());
            tag(ItemTags.LEAVES).add(wood.leaves().get().asItem());
            tag(ItemTags.WOODEN_SLABS).add(wood.slab().get().asItem());
            tag(ItemTags.WOODEN_STAIRS).add(wood.stairs().get().asItem());
            tag(ItemTags.DOORS).add(wood.door().get().asItem());
            // Doors go into both the general DOORS tag and WOODEN_DOORS.
            tag(ItemTags.WOODEN_DOORS).add(wood.door().get().asItem());
        }
        // The apple tree is registered apart from the wood families.
        tag(ItemTags.SAPLINGS).add(RusticFarmBlocks.APPLE_SAPLING.get().asItem());
        tag(ItemTags.LEAVES).add(RusticFarmBlocks.APPLE_LEAVES.get().asItem());

        tag(Tags.Items.DYES_RED).add(RusticItems.WILDBERRIES.get());
        tag(Tags.Items.DYES_PURPLE).add(RusticItems.GRAPES.get());
        tag(Tags.Items.DYES_LIGHT_GRAY).add(RusticItems.IRONBERRIES.get());
        tag(Tags.Items.DYES_BLACK).add(RusticFarmBlocks.VANTA_LILY.get().asItem());

        tag(WAX).add(RusticItems.BEESWAX.get(), RusticItems.TALLOW.get());
        tag(TALLOW).add(RusticItems.BEESWAX.get(), RusticItems.TALLOW.get());

        tag(DUSTS_TINY_IRON).add(RusticItems.IRON_DUST_TINY.get());
        tag(DUSTS_GOLD).add(RusticItems.GOLD_DUST.get());
        // addTags nests the two dust tags by reference, so anything later added to them is also
        // part of the common dusts tag.
        tag(Tags.Items.DUSTS).addTags(DUSTS_TINY_IRON, DUSTS_GOLD);

        tag(Tags.Items.FOODS_FRUIT).add(RusticItems.OLIVES.get(), RusticItems.IRONBERRIES.get());
        // tag() hands back the builder for the same tag on each call, so a second call appends to
        // the first rather than replacing it; FOODS_FRUIT ends up with four items.
        tag(Tags.Items.FOODS_FRUIT).add(RusticItems.GRAPES.get(), RusticItems.WILDBERRIES.get());
        
        tag(Tags.Items.FOODS_BERRY).add(RusticItems.IRONBERRIES.get(), RusticItems.GRAPES.get());
        tag(Tags.Items.FOODS_BERRY).add(RusticItems.WILDBERRIES.get());
        
        tag(Tags.Items.FOODS_VEGETABLE).add(RusticItems.TOMATO.get(), RusticItems.CHILI_PEPPER.get());
        tag(Tags.Items.FOODS_VEGETABLE).add(RusticItems.GHOST_PEPPER.get());
    }

    private static TagKey<net.minecraft.world.item.Item> cTag(String path) {
        // For example, cTag("dusts/gold") yields an item-registry tag key for c:dusts/gold.
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", path));
    }
}
