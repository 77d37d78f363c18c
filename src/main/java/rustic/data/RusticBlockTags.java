package rustic.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;

/**
 * Tag provider for Rustic blocks.
 * Covers tool mining tags, climbable blocks, slabs and stairs, wood families,
 * the beehive and apple tree blocks, and the apiary.
 */
public class RusticBlockTags extends BlockTagsProvider {
    /**
     * Tags are written under the "rustic" namespace.
     */
    public RusticBlockTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper existingFileHelper) {
        super(output, lookup, "rustic", existingFileHelper);
    }

    @Override protected void addTags(HolderLookup.Provider provider) {
        // Families without a tool get no mining tag; every block of a family with a tool is tagged
        // for it. The silver blocks go in as optional entries: a game started with the silver set
        // off has none of them, and a missing required entry would drop the whole tag.
        for (RusticBlocks.DecorFamily family : RusticBlocks.families()) {
            if (family.tool() == null) continue;
            IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> tag = tag(family.tool());
            boolean silver = RusticBlocks.silverDecorEnabled() && family.blocks().equals(RusticBlocks.SILVER_DECOR.blocks());
            for (DeferredBlock<?> block : family.blocks()) {
                if (silver) tag.addOptional(block.getId());
                else tag.add(block.get());
            }
        }
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> climbable = tag(BlockTags.CLIMBABLE);
        climbable.add(RusticBlocks.CHAIN.get(), RusticBlocks.CHAIN_GOLD.get(), RusticBlocks.ROPE.get());
        // The silver chain only exists when silver decor is enabled, so it is tagged only in that
        // case, and as optional, for games started with it off.
        if (RusticBlocks.silverDecorEnabled()) {
            climbable.addOptional(RusticBlocks.SILVER_DECOR.chain().getId());
        }
        // Tag appenders for the same key accumulate, so repeated tag() calls for axe or pickaxe
        // add to one tag rather than replacing it.
        tag(BlockTags.MINEABLE_WITH_AXE).add(RusticMachineBlocks.BARREL.get(), RusticMachineBlocks.CABINET.get());
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(RusticMachineBlocks.VASE.get());
        tag(BlockTags.MINEABLE_WITH_AXE).add(RusticMachineBlocks.LIQUID_BARREL.get(), RusticMachineBlocks.CRUSHING_TUB.get(), RusticMachineBlocks.BREWING_BARREL.get());
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(RusticMachineBlocks.EVAPORATING_BASIN.get(), RusticMachineBlocks.CONDENSER.get(),
                RusticMachineBlocks.CONDENSER_ADVANCED.get(), RusticMachineBlocks.RETORT.get(), RusticMachineBlocks.RETORT_ADVANCED.get());
        tag(BlockTags.MINEABLE_WITH_AXE).add(RusticFarmBlocks.CROP_STAKE.get(), RusticFarmBlocks.STAKE_TIED.get());
        tag(BlockTags.SLABS).add(RusticBlocks.SLATE_ROOF_SLAB.get(), RusticBlocks.SLATE_BRICK_SLAB.get());
        tag(BlockTags.STAIRS).add(RusticBlocks.SLATE_ROOF_STAIRS.get(), RusticBlocks.SLATE_BRICK_STAIRS.get());
        // Each wood block goes into both the general and the wooden variant of its tags, for
        // example FENCES and WOODEN_FENCES, so anything that reads either one sees it.
        for (RusticBlocks.WoodFamily wood : RusticBlocks.WOOD_FAMILIES) {
            this.tag(BlockTags.MINEABLE_WITH_AXE).add(wood.planks().get(), wood.log().get(), wood.sapling().get(),
                    wood.fence().get(), wood.fenceGate().get(), wood.slab().get(), wood.stairs().get());
            this.tag(BlockTags.PLANKS).add(wood.planks().get());
            this.tag(BlockTags.LOGS).add(wood.log().get());
            // LOGS_THAT_BURN lets these logs be used as fuel and burn in fire like vanilla wooden
            // logs.
            this.tag(BlockTags.LOGS_THAT_BURN).add(wood.log().get());
            this.tag(BlockTags.LEAVES).add(wood.leaves().get());
            this.tag(BlockTags.MINEABLE_WITH_HOE).add(wood.leaves().get());
            this.tag(BlockTags.SAPLINGS).add(wood.sapling().get());
            this.tag(BlockTags.FENCES).add(wood.fence().get());
            this.tag(BlockTags.WOODEN_FENCES).add(wood.fence().get());
            this.tag(BlockTags.FENCE_GATES).add(wood.fenceGate().get());
            this.tag(BlockTags.SLABS).add(wood.slab().get());
            this.tag(BlockTags.WOODEN_SLABS).add(wood.slab().get());
            this.tag(BlockTags.STAIRS).add(wood.stairs().get());
            this.tag(BlockTags.WOODEN_STAIRS).add(wood.stairs().get());
            this.tag(BlockTags.DOORS).add(wood.door().get());
            this.tag(BlockTags.WOODEN_DOORS).add(wood.door().get());
        }
        // Apple tree blocks and the beehive are tagged here because they are not part of any wood
        // family.
        tag(BlockTags.MINEABLE_WITH_AXE).add(RusticFarmBlocks.BEEHIVE.get(), RusticFarmBlocks.APPLE_SAPLING.get());
        tag(BlockTags.MINEABLE_WITH_HOE).add(RusticFarmBlocks.APPLE_LEAVES.get());
        tag(BlockTags.SAPLINGS).add(RusticFarmBlocks.APPLE_SAPLING.get());
        tag(BlockTags.LEAVES).add(RusticFarmBlocks.APPLE_LEAVES.get());
        tag(BlockTags.MINEABLE_WITH_AXE).add(RusticMachineBlocks.APIARY.get());
    }
}
