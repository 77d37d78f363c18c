/*
 * Generates item model JSON for the rustic namespace during data generation. The provider
 * framework calls registerModels, which emits each model in one of two ways. Plain items go
 * through basicItem, which takes the texture from the item's registry name. The rest go through
 * three private helpers: flat sprites with an explicit texture path, buckets, and a bottle. The
 * bucket and bottle helpers both use NeoForge's dynamic fluid container loader to lay a fluid mask
 * over a base texture.
 */
package rustic.data;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.loaders.DynamicFluidContainerModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;

public class RusticItemModels extends ItemModelProvider {

    public RusticItemModels(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Passes "rustic" as the mod id, so modLoc paths and the generated model files all resolve
        // into that namespace.
        super(output, "rustic", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem builds an item/generated model whose layer0 texture is item/<registry path> in
        // the item's own namespace.
        this.basicItem(RusticItems.TOMATO.get());
        this.basicItem(RusticItems.CHILI_PEPPER.get());
        this.basicItem(RusticItems.GHOST_PEPPER.get());
        this.basicItem(RusticItems.TOMATO_SEEDS.get());
        this.basicItem(RusticItems.CHILI_PEPPER_SEEDS.get());

        // Herbs (flat 2D sprites)
        herbSprite("aloe_vera", "item/herbs/aloe_vera");
        herbSprite("blood_orchid", "item/herbs/blood_orchid");
        herbSprite("chamomile", "item/herbs/chamomile");
        herbSprite("cloudsbluff", "item/herbs/cloudsbluff");
        herbSprite("cohosh", "item/herbs/cohosh");
        herbSprite("core_root", "item/herbs/core_root");
        herbSprite("deathstalk_mushroom", "block/herbs/deathstalk_mushroom");
        herbSprite("ginseng", "item/herbs/ginseng");
        herbSprite("horsetail", "item/herbs/horsetail");
        herbSprite("marsh_mallow", "item/herbs/marsh_mallow");
        herbSprite("mooncap_mushroom", "block/herbs/mooncap_mushroom");
        herbSprite("vanta_lily", "item/herbs/vanta_lily");
        herbSprite("wind_thistle", "item/herbs/wind_thistle");
        herbSprite("grape_stem", "item/grape_seeds");

        this.basicItem(RusticItems.GRAPES.get());
        this.basicItem(RusticItems.WILDBERRIES.get());
        this.basicItem(RusticItems.OLIVES.get());
        this.basicItem(RusticItems.IRONBERRIES.get());


        // The name becomes the model file name, and the fluid argument tells the loader which
        // fluid to draw into the bucket's mask.
        fluidBucket("olive_oil_bucket", RusticFluids.OLIVE_OIL.get());
        fluidBucket("ironberry_juice_bucket", RusticFluids.IRONBERRY_JUICE.get());
        fluidBucket("wildberry_juice_bucket", RusticFluids.WILDBERRY_JUICE.get());
        fluidBucket("grape_juice_bucket", RusticFluids.GRAPE_JUICE.get());
        fluidBucket("apple_juice_bucket", RusticFluids.APPLE_JUICE.get());
        fluidBucket("ale_wort_bucket", RusticFluids.ALE_WORT.get());
        fluidBucket("honey_bucket", RusticFluids.HONEY.get());
        fluidBucket("golden_apple_juice_bucket", RusticFluids.GOLDEN_APPLE_JUICE.get());
        fluidBucket("vanta_oil_bucket", RusticFluids.VANTA_OIL.get());

        // The bottle uses its own base and mask textures under rustic and is given Fluids.EMPTY
        // instead of a fixed fluid.
        fluidContainer("fluid_bottle", "item/alcohol_bottle", "item/alcohol_overlay", Fluids.EMPTY);
        // Built by hand rather than with a helper: layer1 is drawn over layer0, so the bottle
        // texture sits on top of the overlay.
        withExistingParent("elixir", mcLoc("item/generated"))
            .texture("layer0", modLoc("item/elixir_overlay"))
            .texture("layer1", modLoc("item/elixir_bottle"));

        this.basicItem(RusticItems.HONEYCOMB.get());
        this.basicItem(RusticItems.BEESWAX.get());
        this.basicItem(RusticItems.BEE.get());
        this.basicItem(RusticItems.TALLOW.get());
        this.basicItem(RusticItems.IRON_DUST_TINY.get());
        this.basicItem(RusticItems.GOLD_DUST.get());
        this.basicItem(RusticItems.APPLE_SEEDS.get());
        this.basicItem(RusticItems.GRAPE_SEEDS.get());
    }

    /**
     * Shared by every bucket model: the base is the vanilla bucket from the minecraft namespace
     * and the mask comes from the neoforge namespace, so no rustic textures are needed; end()
     * closes the loader builder.
     */
    private void fluidBucket(String name, Fluid fluid) {
        getBuilder(name)
            .texture("base", mcLoc("item/bucket"))
            .texture("fluid", ResourceLocation.fromNamespaceAndPath("neoforge", "item/mask/bucket_fluid"))
            .customLoader(DynamicFluidContainerModelBuilder::begin)
            .fluid(fluid)
            .end();
    }

    /**
     * Same loader setup as fluidBucket, but both textures are resolved with modLoc, so the paths
     * passed in must exist under the rustic namespace.
     */
    private void fluidContainer(String name, String baseTexture, String fluidMaskTexture, Fluid defaultFluid) {
        getBuilder(name)
            .texture("base", modLoc(baseTexture))
            .texture("fluid", modLoc(fluidMaskTexture))
            .customLoader(DynamicFluidContainerModelBuilder::begin)
            .fluid(defaultFluid)
            .end();
    }

    /**
     * Produces a one-layer item/generated model; texturePath may point into either the item or the
     * block texture folder, as the herb calls do.
     */
    private void herbSprite(String name, String texturePath) {
        withExistingParent(name, mcLoc("item/generated"))
            .texture("layer0", modLoc(texturePath));
    }
}
