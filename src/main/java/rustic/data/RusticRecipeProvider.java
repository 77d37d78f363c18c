/*
 * Generates Rustic's recipe data at datagen time. buildRecipes hands one RecipeOutput to a fixed
 * sequence of add* methods, and each writes its recipes into it, either through the vanilla
 * shaped, shapeless and smelting builders or by passing a machine recipe object straight to
 * accept. Shared helpers such as pillar, single, stairs, slab, mounts, smelt, crush, evaporate,
 * brew and condense keep repeated shapes in one place, rl puts every recipe id under the rustic
 * namespace, and cTag builds common c: item tags. Silver mounts and the almanac are written
 * through wrapped outputs so they carry load conditions. Loops over the furniture, wood-family and
 * dye lists produce one recipe set per entry.
 */
package rustic.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.neoforged.neoforge.common.conditions.NotCondition;
import net.neoforged.neoforge.common.conditions.TagEmptyCondition;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.crafting.RecipeNonIngredientReturn;
import rustic.content.crafting.RecipeOliveOil;
import rustic.content.crafting.RecipeVantaOil;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;

/**
 * Datagen provider for Rustic's crafting, smelting and machine recipes (crushing tub, evaporating basin, brewing barrel,
 * condenser) and the almanac.
 */
public class RusticRecipeProvider extends RecipeProvider {
    /**
     * Common c:ingots/silver tag, used twice in addSilver: as the ingot ingredient of every silver
     * mount, and as the tag whose emptiness gates loading of those recipes.
     */
    private static final TagKey<Item> SILVER_INGOTS = cTag("ingots/silver");
    // Shared helper tags reused by several recipes.
    private static final TagKey<Item> WAX = cTag("wax");
    /**
     * Common redstone dust tag, used only by the candle lever recipe in mounts, so any item in the
     * tag works there.
     */
    private static final TagKey<Item> DUST_REDSTONE = cTag("dusts/redstone");

    /**
     * The lookup future goes to the vanilla provider, which waits for it to complete before
     * calling buildRecipes.
     */
    public RusticRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput out) {
        // Every call writes into the same output, so each id passed to rl must be distinct across
        // all of them; the vanilla provider fails the run on a duplicate recipe id.
        addPillars(out);
        addSlate(out);
        addClayWalls(out);
        addFurniture(out);
        addIronLattice(out);
        addPaintedWood(out);
        addWoodVariants(out);
        addMetalMounts(out);
        addMachines(out);
        addMiscDecor(out);
        addSilver(out);
        addSmelting(out);
        addCrushingTub(out);
        addEvaporatingBasin(out);
        addBrewingBarrel(out);
        addCondenser(out);
        addCraftingTableRecipes(out);
        // Runs last, and it throws when Patchouli's guide book item or book component is absent,
        // which fails the whole provider run.
        addAlmanac(out);
    }

    // ------------------------------------------------------------- pillars --------------------------------------------------------

    private void addPillars(RecipeOutput out) {
        // Stone-variant pillars: 6 source stone -> 6 pillar (vertical 3x2 column).
        pillar(out, RusticBlocks.STONE_PILLAR.get(), Blocks.STONE, "pillar_stone");
        // Same helper for each vanilla stone; the id names the stone, so the four pillar recipes
        // never share an id.
        pillar(out, RusticBlocks.ANDESITE_PILLAR.get(), Blocks.ANDESITE, "pillar_andesite");
        pillar(out, RusticBlocks.DIORITE_PILLAR.get(), Blocks.DIORITE, "pillar_diorite");
        pillar(out, RusticBlocks.GRANITE_PILLAR.get(), Blocks.GRANITE, "pillar_granite");

        // Slate pillar: 6 slate -> 6 pillar (3 tall column).
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_PILLAR.get(), 6)
                .define('S', RusticBlocks.SLATE.get())
                .pattern("SS")
                .pattern("SS")
                .pattern("SS")
                .unlockedBy(getHasName(RusticBlocks.SLATE.get()), has(RusticBlocks.SLATE.get()))
                .save(out, rl("pillar_slate"));
    }

    /** A vertical stack of source blocks (2 wide x 3 tall -> yields 6 pillars). */
    private void pillar(RecipeOutput out, net.minecraft.world.level.ItemLike result, net.minecraft.world.level.ItemLike stone, String id) {
        // Six stones fill the left two columns of a three-wide grid with the third column blank,
        // giving six pillars. The unlock is keyed to the stone itself.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result, 6)
                .define('S', stone)
                .pattern("SS ")
                .pattern("SS ")
                .pattern("SS ")
                .unlockedBy(getHasName(stone), has(stone))
                .save(out, rl(id));
    }

    // ------------------------------------------------------ slate, roofs --------------------------------------------------------

    private void addSlate(RecipeOutput out) {
        // The local shaped helper has already defined S, so only the pattern, criterion and id are
        // added here: four slate in a square give four roof blocks.
        shaped(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_ROOF.get(), 4, 'S', RusticBlocks.SLATE.get())
                .pattern("SS").pattern("SS").unlockedBy(getHasName(RusticBlocks.SLATE.get()), has(RusticBlocks.SLATE.get()))
                .save(out, rl("slate_roof"));
        // stairs returns an unsaved builder with its criterion already set, so the caller must
        // call save; six roof blocks make four stairs.
        stairs(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_ROOF_STAIRS.get(), RusticBlocks.SLATE_ROOF.get())
                .save(out, rl("slate_roof_stairs"));
        // Unlike stairs, slab saves on its own, which is why it takes the output and an id: three
        // roof blocks give six slabs.
        slab(out, RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_ROOF_SLAB.get(), RusticBlocks.SLATE_ROOF.get(), "slate_roof_slab");

        // Brick stairs and slab reuse the same two helpers with slate brick as the base block.
        stairs(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_BRICK_STAIRS.get(), RusticBlocks.SLATE_BRICK.get())
                .save(out, rl("slate_brick_stairs"));
        slab(out, RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_BRICK_SLAB.get(), RusticBlocks.SLATE_BRICK.get(), "slate_brick_slab");

        // Slate tile: 1:1 from slate or from slate brick.
        single(out, RusticBlocks.SLATE_TILE.get(), RusticBlocks.SLATE.get(), "slate_tile");
        // Slate tile has two sources, so this second recipe needs its own id; reusing slate_tile
        // would duplicate an id. Together with the 2x2 brick recipe, tile and brick convert
        // losslessly both ways: 4 tiles give 4 bricks, and each brick gives back 1 tile.
        single(out, RusticBlocks.SLATE_TILE.get(), RusticBlocks.SLATE_BRICK.get(), "slate_tile_1");
        // Slate brick: slate_tile 2x2 -> 4 slate_brick.
        shaped(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_BRICK.get(), 4, 'S', RusticBlocks.SLATE_TILE.get())
                .pattern("SS").pattern("SS").unlockedBy(getHasName(RusticBlocks.SLATE_TILE.get()), has(RusticBlocks.SLATE_TILE.get()))
                .save(out, rl("slate_brick"));
        // Chiseled slate: slate_brick 2x2 -> 4 chiseled.
        shaped(RecipeCategory.BUILDING_BLOCKS, RusticBlocks.SLATE_CHISELED.get(), 4, 'S', RusticBlocks.SLATE_BRICK.get())
                .pattern("SS").pattern("SS").unlockedBy(getHasName(RusticBlocks.SLATE_BRICK.get()), has(RusticBlocks.SLATE_BRICK.get()))
                .save(out, rl("slate_chiseled"));
    }

    // ------------------------------------------------------- clay walls ------------------------------------------------

    private void addClayWalls(RecipeOutput out) {
        // Four planks around one clay block give eight walls. Both the ingredient and the
        // criterion use the whole planks tag, so any wood works.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.CLAY_WALL.get(), 8)
                .define('P', ItemTags.PLANKS).define('C', Blocks.CLAY)
                .pattern(" P ").pattern("PCP").pattern(" P ")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("clay_wall"));
        // Cross variant: four planks at the corners plus one plain clay wall give one, so the
        // plain wall must be crafted first.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.CLAY_WALL_CROSS.get())
                .define('P', ItemTags.PLANKS).define('C', RusticBlocks.CLAY_WALL.get())
                .pattern("P P").pattern(" C ").pattern("P P")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("clay_wall_cross"));
        // Diagonal variant uses only two planks, on the diagonal, with a clay wall at the centre,
        // again one for one.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.CLAY_WALL_DIAG.get())
                .define('P', ItemTags.PLANKS).define('C', RusticBlocks.CLAY_WALL.get())
                .pattern("P  ").pattern(" C ").pattern("  P")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("clay_wall_diag"));
    }

    // ----------------------------------------------------------- furniture --------------------------------------------------------

    private void addFurniture(RecipeOutput out) {
        // One chair and one table recipe per furniture entry. Ids are the entry name plus _chair
        // or _table, so names in the list must be unique.
        for (RusticBlocks.Furniture f : RusticBlocks.FURNITURE) {
            // An unknown wood name throws inside planksFor, which fails datagen before any recipe
            // for that entry is built.
            ItemLike planks = planksFor(f.name());
            // Chair: 4 per batch.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, f.chair().get(), 4)
                    .define('P', planks).define('S', Items.STICK)
                    .pattern("P  ").pattern("PPP").pattern("S S")
                    .group("chair")
                    .unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(f.name() + "_chair"));
            // Table: same top, no back leg. 2 per batch.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, f.table().get(), 2)
                    .define('P', planks).define('S', Items.STICK)
                    .pattern("PPP").pattern("S S")
                    .group("table")
                    .unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(f.name() + "_table"));
        }
    }

    /** Planks for a furniture wood: vanilla woods use vanilla planks, the others their wood family's planks. */
    private static ItemLike planksFor(String wood) {
        // Six vanilla woods are matched by name, with big_oak mapping to dark oak planks. Any
        // other name must equal the name of a wood family.
        return switch (wood) {
            case "oak" -> Blocks.OAK_PLANKS;
            case "big_oak" -> Blocks.DARK_OAK_PLANKS;
            case "birch" -> Blocks.BIRCH_PLANKS;
            case "spruce" -> Blocks.SPRUCE_PLANKS;
            case "acacia" -> Blocks.ACACIA_PLANKS;
            case "jungle" -> Blocks.JUNGLE_PLANKS;
            default -> {
                for (RusticBlocks.WoodFamily f : RusticBlocks.WOOD_FAMILIES) {
                    // yield returns the planks of the first family whose name matches; later
                    // families with the same name are never reached.
                    if (f.name().equals(wood)) yield f.planks().get();
                }
                // Reached only when neither a vanilla case nor any family name matches, for
                // example a furniture entry named after a wood that has no family.
                throw new IllegalArgumentException("No planks for furniture wood " + wood);
            }
        };
    }

    /**
     * Uses the common iron ingot tag for both the ingredient and the unlock criterion, so any
     * ingot in that tag is accepted.
     */
    private void addIronLattice(RecipeOutput out) {
        // Iron lattice: 5 ingots in a cross -> 16 lattice.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.IRON_LATTICE.get(), 16)
                .define('I', Tags.Items.INGOTS_IRON)
                .pattern(" I ").pattern("III").pattern(" I ")
                .unlockedBy("has_iron", has(Tags.Items.INGOTS_IRON))
                .save(out, rl("iron_lattice"));
    }

    /**
     * Loops over every DyeColor. PAINTED_WOOD is dereferenced directly with get(color).get(), so
     * it needs an entry for each color.
     */
    private void addPaintedWood(RecipeOutput out) {
        // The 16 dye-able woods: 8 planks + 1 dye -> 8 painted wood.
        for (net.minecraft.world.item.DyeColor color : net.minecraft.world.item.DyeColor.values()) {
            // Each color uses its common dye tag; red, for example, builds c:dyes/red, so any item
            // tagged there works as the dye.
            TagKey<Item> dye = cTag("dyes/" + color.getName());
            // Eight planks around one dye give eight painted blocks. With two criteria, the unlock
            // fires when either planks or that dye is held, because vanilla recipe builders
            // combine criteria with OR.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.PAINTED_WOOD.get(color).get(), 8)
                    .define('P', ItemTags.PLANKS).define('D', dye)
                    .pattern("PPP").pattern("PDP").pattern("PPP")
                    .group("painted_wood")
                    .unlockedBy("has_planks", has(ItemTags.PLANKS))
                    .unlockedBy("has_dye", has(dye))
                    .save(out, rl(RusticBlocks.paintedWoodPath(color)));
        }
    }

    /** Per wood family: planks (1 log -> 4), slab (6), stairs (4), fence (3), fence gate and door (3). */
    private void addWoodVariants(RecipeOutput out) {
        // Each wood family yields six recipes, and their ids all start with the family name.
        for (RusticBlocks.WoodFamily f : RusticBlocks.WOOD_FAMILIES) {
            String w = f.name();
            ItemLike planks = f.planks().get();

            // Shapeless, so the log may sit in any slot; one log gives four planks.
            ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planks, 4)
                    .requires(f.log().get())
                    .group("planks").unlockedBy(getHasName(f.log().get()), has(f.log().get()))
                    .save(out, rl(w + "_planks"));

            // A single row of three planks gives six slabs.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, f.slab().get(), 6)
                    .define('P', planks).pattern("PPP")
                    .group("wooden_slab").unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(w + "_slab"));

            // Six planks in a staircase give four stairs.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, f.stairs().get(), 4)
                    .define('P', planks).pattern("P  ").pattern("PP ").pattern("PPP")
                    .group("wooden_stairs").unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(w + "_stairs"));

            // Four planks with two sticks in the middle column give three fences.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, f.fence().get(), 3)
                    .define('P', planks).define('S', Items.STICK)
                    .pattern("PSP").pattern("PSP")
                    .group("wooden_fence").unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(w + "_fence"));

            // The gate inverts the fence layout, with sticks outside and planks inside, and gives
            // one gate. Unlike the pieces above, it has no group.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, f.fenceGate().get())
                    .define('P', planks).define('S', Items.STICK)
                    .pattern("SPS").pattern("SPS")
                    .unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(w + "_fence_gate"));

            // Six planks in a two-wide column give three doors, filed under decorations rather
            // than building blocks.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, f.door().get(), 3)
                    .define('P', planks).pattern("PP").pattern("PP").pattern("PP")
                    .unlockedBy(getHasName(planks), has(planks))
                    .save(out, rl(w + "_door"));
        }
    }

    /** Metal decor: chain / candles (+double/lever) / chandelier / lanterns (iron + gold sets) and the iron torch. */
    private void addMetalMounts(RecipeOutput out) {
        // The iron set passes an empty suffix, so its ids stay plain, such as chain or chandelier.
        // The lantern id is given separately because it does not follow the suffix pattern.
        mounts(out, "", RusticBlocks.CHAIN.get(), RusticBlocks.CANDLE.get(), RusticBlocks.CANDLE_DOUBLE.get(), RusticBlocks.CANDLE_LEVER.get(),
                RusticBlocks.CHANDELIER.get(), RusticBlocks.IRON_LANTERN.get(), "iron_lantern", Tags.Items.INGOTS_IRON);
        // The gold set gets _gold on its ids, for example chain_gold, while its lantern is saved
        // as golden_lantern.
        mounts(out, "_gold", RusticBlocks.CHAIN_GOLD.get(), RusticBlocks.CANDLE_GOLD.get(), RusticBlocks.CANDLE_DOUBLE_GOLD.get(),
                RusticBlocks.CANDLE_LEVER_GOLD.get(), RusticBlocks.CHANDELIER_GOLD.get(), RusticBlocks.GOLDEN_LANTERN.get(),
                "golden_lantern", Tags.Items.INGOTS_GOLD);
        // One iron nugget over coal or charcoal over a stick gives four torches; the either-fuel
        // ingredient is built inline with Ingredient.of.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.IRON_TORCH.get(), 4)
                .define('I', Tags.Items.NUGGETS_IRON)
                .define('C', net.minecraft.world.item.crafting.Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('S', Items.STICK)
                .pattern("I").pattern("C").pattern("S")
                .unlockedBy("has_iron_nugget", has(Tags.Items.NUGGETS_IRON)).save(out, rl("iron_torch"));
    }

    /** The shared metal-mount recipe set for one material ({@code suffix} "" = iron, "_gold" = gold, "_silver" = silver). */
    private void mounts(RecipeOutput out, String suffix, net.minecraft.world.level.ItemLike chain, net.minecraft.world.level.ItemLike candle,
            net.minecraft.world.level.ItemLike candleDouble, net.minecraft.world.level.ItemLike candleLever,
            net.minecraft.world.level.ItemLike chandelier, net.minecraft.world.level.ItemLike lantern, String lanternId,
            TagKey<Item> ingots) {
        // Three ingots in a column give twelve chain. The chandelier below reuses this chain and
        // the lever reuses this candle, so each material's set refers only to its own pieces.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, chain, 12)
                .define('I', ingots)
                .pattern("I").pattern("I").pattern("I")
                .unlockedBy("has_ingot", has(ingots)).save(out, rl("chain" + suffix));
        // String over wax over ingot gives four candles; the wax is any item in the shared common
        // wax tag.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, candle, 4)
                .define('S', Items.STRING).define('W', WAX).define('I', ingots)
                .pattern("S").pattern("W").pattern("I")
                .unlockedBy("has_ingot", has(ingots)).save(out, rl("candle" + suffix));
        // Two strings, two wax and one ingot give four double candles.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, candleDouble, 4)
                .define('S', Items.STRING).define('W', WAX).define('I', ingots)
                .pattern("S S").pattern("W W").pattern(" I ")
                .unlockedBy("has_ingot", has(ingots)).save(out, rl("candle_double" + suffix));
        // This material's single candle plus redstone dust gives one lever candle, and the
        // criterion is holding that candle.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, candleLever)
                .define('C', candle).define('R', DUST_REDSTONE)
                .pattern("C").pattern("R")
                .unlockedBy("has_candle", has(candle)).save(out, rl("candle_lever" + suffix));
        // One ingot on top, two chains of this material and three ingots below give two
        // chandeliers, four ingots in total.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, chandelier, 2)
                .define('I', ingots).define('C', chain)
                .pattern(" I ").pattern("C C").pattern("III")
                .unlockedBy("has_chain", has(chain)).save(out, rl("chandelier" + suffix));
        // Two ingots around coal or charcoal give four lanterns, saved under the explicit
        // lanternId instead of a suffixed name.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, lantern, 4)
                .define('I', ingots).define('C', net.minecraft.world.item.crafting.Ingredient.of(Items.COAL, Items.CHARCOAL))
                .pattern("I").pattern("C").pattern("I")
                .unlockedBy("has_ingot", has(ingots)).save(out, rl(lanternId));
    }

    // --------------------------------------------------------- machine blocks -----------------------------------------------------

    private void addMachines(RecipeOutput out) {
        // Four planks, two wooden slabs and two iron ingots give two barrels.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.BARREL.get(), 2)
                .define('P', ItemTags.PLANKS).define('S', ItemTags.WOODEN_SLABS).define('I', Tags.Items.INGOTS_IRON)
                .pattern("PSP").pattern("I I").pattern("PSP")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("barrel"));
        // The liquid barrel leaves the top slab out: four planks, one slab and two ingots give
        // two.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.LIQUID_BARREL.get(), 2)
                .define('P', ItemTags.PLANKS).define('S', ItemTags.WOODEN_SLABS).define('I', Tags.Items.INGOTS_IRON)
                .pattern("P P").pattern("I I").pattern("PSP")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("liquid_barrel"));
        // The brewing barrel swaps the ingot and slab positions used by the barrel and yields only
        // one.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.BREWING_BARREL.get())
                .define('P', ItemTags.PLANKS).define('S', ItemTags.WOODEN_SLABS).define('I', Tags.Items.INGOTS_IRON)
                .pattern("PIP").pattern("S S").pattern("PIP")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("brewing_barrel"));
        // Two planks and two ingots above a row of three slabs give one crushing tub.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.CRUSHING_TUB.get())
                .define('P', ItemTags.PLANKS).define('S', ItemTags.WOODEN_SLABS).define('I', Tags.Items.INGOTS_IRON)
                .pattern("P P").pattern("I I").pattern("SSS")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("crushing_tub"));
        // Three plain terracotta in a V give one evaporating basin.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.EVAPORATING_BASIN.get())
                .define('#', Blocks.TERRACOTTA)
                .pattern("# #").pattern(" # ")
                .unlockedBy("has_terracotta", has(Blocks.TERRACOTTA)).save(out, rl("evaporating_basin"));
        // The condenser and the advanced condenser share a recipe book group. This basic one uses
        // five bricks, a bucket and white terracotta.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.CONDENSER.get())
                .define('B', Items.BRICK).define('E', Items.BUCKET).define('C', Blocks.WHITE_TERRACOTTA)
                .pattern(" B ").pattern("BEB").pattern("BCB")
                .group("rustic_condenser")
                .unlockedBy("has_brick", has(Items.BRICK)).save(out, rl("condenser"));
        // The advanced condenser replaces the bricks with nether bricks and the terracotta with an
        // iron block.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.CONDENSER_ADVANCED.get())
                .define('B', Items.NETHER_BRICK).define('E', Items.BUCKET).define('I', Blocks.IRON_BLOCK)
                .pattern(" B ").pattern("BEB").pattern("BIB")
                .group("rustic_condenser")
                .unlockedBy("has_nether_brick", has(Items.NETHER_BRICK)).save(out, rl("condenser_advanced"));
        // Retort: two bricks, an iron ingot and a bucket in a two-wide grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.RETORT.get())
                .define('B', Items.BRICK).define('E', Items.BUCKET).define('I', Tags.Items.INGOTS_IRON)
                .pattern(" B").pattern("IE").pattern(" B")
                .group("rustic_retort")
                .unlockedBy("has_brick", has(Items.BRICK)).save(out, rl("retort"));
        // The advanced retort differs only in using nether bricks, and it shares the retort group.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.RETORT_ADVANCED.get())
                .define('B', Items.NETHER_BRICK).define('E', Items.BUCKET).define('I', Tags.Items.INGOTS_IRON)
                .pattern(" B").pattern("IE").pattern(" B")
                .group("rustic_retort")
                .unlockedBy("has_nether_brick", has(Items.NETHER_BRICK)).save(out, rl("retort_advanced"));
        // Six logs from the logs tag and two planks give one apiary.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.APIARY.get())
                .define('L', ItemTags.LOGS).define('P', ItemTags.PLANKS)
                .pattern("LLL").pattern("P P").pattern("LLL")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("apiary"));
    }

    /** Cabinet: planks around a wooden trapdoor door. */
    private void cabinetShape(RecipeOutput out, ResourceLocation id) {
        // Eight planks around one wooden trapdoor, which sits at the right of the middle row. The
        // id comes from the caller, here only addCraftingTableRecipes.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.CABINET.get())
                .define('P', ItemTags.PLANKS).define('T', ItemTags.WOODEN_TRAPDOORS)
                .pattern("PPP").pattern("P T").pattern("PPP")
                .group("rustic_cabinet")
                .unlockedBy("has_planks", has(ItemTags.PLANKS))
                .unlockedBy("has_trapdoor", has(ItemTags.WOODEN_TRAPDOORS))
                .save(out, id);
    }

    // ---------------------------------------------------- misc decor, silver, smelting ------------------------------------

    private void addMiscDecor(RecipeOutput out) {
        // Three string in a column give twelve rope.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.ROPE.get(), 12).define('S', Items.STRING)
                .pattern("S").pattern("S").pattern("S")
                .unlockedBy("has_string", has(Items.STRING)).save(out, rl("rope"));
        // Three stacked planks give three crop stakes, one per plank.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticFarmBlocks.CROP_STAKE.get(), 3).define('P', ItemTags.PLANKS)
                .pattern("P").pattern("P").pattern("P")
                .unlockedBy("has_planks", has(ItemTags.PLANKS)).save(out, rl("crop_stake"));
        // Six terracotta in a pot outline give six vases.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticMachineBlocks.VASE.get(), 6).define('#', Blocks.TERRACOTTA)
                .pattern(" # ").pattern("# #").pattern("###").unlockedBy("has_terracotta", has(Blocks.TERRACOTTA)).save(out, rl("vase"));
        // A torch between two glass panes, framed by four sticks and two planks, gives one wooden
        // lantern.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.LANTERN_WOOD.get())
                .define('S', Items.STICK).define('P', ItemTags.PLANKS).define('T', Blocks.TORCH).define('G', Blocks.GLASS_PANE)
                .pattern("SPS").pattern("GTG").pattern("SPS").unlockedBy("has_torch", has(Blocks.TORCH)).save(out, rl("lantern_wood"));
        // Two stone pressure plates flanking a stone block, above three stone slabs, give two
        // gargoyles.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, RusticBlocks.GARGOYLE.get(), 2)
                .define('P', Blocks.STONE_PRESSURE_PLATE).define('R', Blocks.STONE).define('S', Blocks.STONE_SLAB)
                .pattern("PRP").pattern("SSS")
                .unlockedBy("has_pressure_plate", has(Blocks.STONE_PRESSURE_PLATE)).save(out, rl("gargoyle"));
        // Shapeless: bone meal plus dirt in any slots give one fertile soil.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.DECORATIONS, RusticBlocks.FERTILE_SOIL.get()).requires(Items.BONE_MEAL).requires(Blocks.DIRT)
                .unlockedBy("has_dirt", has(Blocks.DIRT)).save(out, rl("fertile_soil"));
        // One grape, shapeless, gives one grape stem.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.DECORATIONS, RusticFarmBlocks.GRAPE_STEM.get())
                .requires(RusticItems.GRAPES.get())
                .unlockedBy(getHasName(RusticItems.GRAPES.get()), has(RusticItems.GRAPES.get())).save(out, rl("grape_stem"));
    }

    /** Silver metalwork, gated on the c:ingots/silver tag having entries. */
    private void addSilver(RecipeOutput out) {
        // With no silver decor registered, this returns before writing anything, so no silver ids
        // appear in the output.
        if (RusticBlocks.SILVER_DECOR == null) return;
        // Every recipe saved through gated carries this condition: it loads only when at least one
        // item is in the c:ingots/silver tag.
        RecipeOutput gated = out.withConditions(new NotCondition(new TagEmptyCondition(SILVER_INGOTS.location())));
        var s = RusticBlocks.SILVER_DECOR;
        // Reuses the shared mount set with the _silver suffix and the silver tag as its ingot,
        // giving six conditioned recipes including silver_lantern.
        mounts(gated, "_silver", s.chain().get(), s.candle().get(), s.candleDouble().get(), s.candleLever().get(), s.chandelier().get(), s.lantern().get(), "silver_lantern", SILVER_INGOTS);
    }

    /**
     * Every entry here goes through smelt, so all of them share its 200-tick cook time.
     */
    private void addSmelting(RecipeOutput out) {
        // honeycomb -> beeswax; every family log smelts to charcoal.
        smelt(out, Ingredient.of(RusticItems.HONEYCOMB.get()), RusticItems.HONEYCOMB.get(), RecipeCategory.FOOD, RusticItems.BEESWAX.get(), 0.3F, "beeswax_from_smelting");
        for (RusticBlocks.WoodFamily f : RusticBlocks.WOOD_FAMILIES) {
            // One charcoal recipe per wood family, with the family name inside the id so the ids
            // stay distinct.
            smelt(out, Ingredient.of(f.log().get()), f.log().get(), RecipeCategory.FOOD, Items.CHARCOAL, 0.15F, "charcoal_from_" + f.name() + "_log");
        }
        // Tiny iron dust smelts to one nugget. Chained with the machine recipes below, two
        // ironberries (2 x 250 mB) give 500 mB of juice, which evaporates to one tiny dust and so
        // one nugget.
        smelt(out, Ingredient.of(RusticItems.IRON_DUST_TINY.get()), RusticItems.IRON_DUST_TINY.get(), RecipeCategory.MISC, Items.IRON_NUGGET, 0.15F, "iron_nugget_from_smelting");
        // Gold dust smelts to a whole gold ingot. One golden apple crushes to 100 mB of juice,
        // exactly the amount that evaporates into one gold dust.
        smelt(out, Ingredient.of(RusticItems.GOLD_DUST.get()), RusticItems.GOLD_DUST.get(), RecipeCategory.MISC, Items.GOLD_INGOT, 0.5F, "gold_ingot_from_smelting");
        // Rotten flesh smelts to tallow.
        smelt(out, Ingredient.of(Items.ROTTEN_FLESH), Items.ROTTEN_FLESH, RecipeCategory.MISC, RusticItems.TALLOW.get(), 0.3F, "tallow_from_smelting");
    }

    /**
     * The ingredient and the unlock item are passed separately because the criterion needs an
     * ItemLike, while smelting takes an Ingredient; every caller passes the same item for both.
     */
    private void smelt(RecipeOutput out, Ingredient input, net.minecraft.world.level.ItemLike unlock, RecipeCategory category, net.minecraft.world.level.ItemLike result, float exp, String id) {
        SimpleCookingRecipeBuilder.smelting(input, category, result, exp, 200)
                .unlockedBy(getHasName(unlock), has(unlock)).save(out, rl(id));
    }

    /**
     * Each crushing recipe maps one item to a fluid amount in mB and an optional byproduct;
     * ItemStack.EMPTY means there is none.
     */
    private void addCrushingTub(RecipeOutput out) {
        crush(out, "olive_oil", fluid(RusticFluids.OLIVE_OIL.get(), 250), ing(RusticItems.OLIVES.get()), ItemStack.EMPTY);
        crush(out, "ironberry_juice", fluid(RusticFluids.IRONBERRY_JUICE.get(), 250), ing(RusticItems.IRONBERRIES.get()), ItemStack.EMPTY);
        // Sugar cane gives plain water plus two sugar, so here the byproduct stack carries the
        // sugar.
        crush(out, "sugar", fluid(Fluids.WATER, 250), ing(Items.SUGAR_CANE), new ItemStack(Items.SUGAR, 2));
        crush(out, "wildberry_juice", fluid(RusticFluids.WILDBERRY_JUICE.get(), 250), ing(RusticItems.WILDBERRIES.get()), ItemStack.EMPTY);
        crush(out, "grape_juice", fluid(RusticFluids.GRAPE_JUICE.get(), 250), ing(RusticItems.GRAPES.get()), ItemStack.EMPTY);
        crush(out, "apple_juice", fluid(RusticFluids.APPLE_JUICE.get(), 250), ing(Items.APPLE), new ItemStack(RusticItems.APPLE_SEEDS.get()));
        crush(out, "honey", fluid(RusticFluids.HONEY.get(), 250), ing(RusticItems.HONEYCOMB.get()), ItemStack.EMPTY);
        // A golden apple gives only 100 mB, while an enchanted one gives 1000 mB of the same
        // juice; both also return apple seeds.
        crush(out, "golden_apple_juice", fluid(RusticFluids.GOLDEN_APPLE_JUICE.get(), 100), ing(Items.GOLDEN_APPLE), new ItemStack(RusticItems.APPLE_SEEDS.get()));
        crush(out, "golden_apple_juice_enchanted", fluid(RusticFluids.GOLDEN_APPLE_JUICE.get(), 1000), ing(Items.ENCHANTED_GOLDEN_APPLE), new ItemStack(RusticItems.APPLE_SEEDS.get()));
        crush(out, "vanta_oil", fluid(RusticFluids.VANTA_OIL.get(), 250), ing(RusticFarmBlocks.VANTA_LILY.get()), ItemStack.EMPTY);
    }

    private void crush(RecipeOutput out, String id, FluidStack result, Ingredient input, ItemStack byproduct) {
        // Bypasses the builders and hands the recipe object to accept with a null advancement, so
        // no unlock advancement is generated; ids fall under crushing_tub/.
        out.accept(rl("crushing_tub/" + id), new rustic.content.crafting.CrushingTubRecipe(input, result, byproduct), null);
    }

    private void addEvaporatingBasin(RecipeOutput out) {
        // 500 mB of ironberry juice, the output of two crushed ironberries, evaporates to one tiny
        // iron dust.
        evaporate(out, "iron_dust_tiny", fluid(RusticFluids.IRONBERRY_JUICE.get(), 500), new ItemStack(RusticItems.IRON_DUST_TINY.get()));
        evaporate(out, "gold_dust", fluid(RusticFluids.GOLDEN_APPLE_JUICE.get(), 100), new ItemStack(RusticItems.GOLD_DUST.get()));
    }

    private void evaporate(RecipeOutput out, String id, FluidStack fluid, ItemStack output) {
        // Same direct accept as crush, under evaporating_basin/ and with no advancement.
        out.accept(rl("evaporating_basin/" + id), new rustic.content.crafting.EvaporatingBasinRecipe(fluid, output), null);
    }

    private void addBrewingBarrel(RecipeOutput out) {
        // Each entry pairs an input fluid with its brewed fluid, both at amount 1; the recipe
        // holds only these two stacks.
        brew(out, "ale", fluid(RusticFluids.ALE_WORT.get(), 1), fluid(RusticFluids.ALE.get(), 1));
        brew(out, "cider", fluid(RusticFluids.APPLE_JUICE.get(), 1), fluid(RusticFluids.CIDER.get(), 1));
        brew(out, "iron_wine", fluid(RusticFluids.IRONBERRY_JUICE.get(), 1), fluid(RusticFluids.IRON_WINE.get(), 1));
        brew(out, "mead", fluid(RusticFluids.HONEY.get(), 1), fluid(RusticFluids.MEAD.get(), 1));
        brew(out, "wildberry_wine", fluid(RusticFluids.WILDBERRY_JUICE.get(), 1), fluid(RusticFluids.WILDBERRY_WINE.get(), 1));
        brew(out, "wine", fluid(RusticFluids.GRAPE_JUICE.get(), 1), fluid(RusticFluids.WINE.get(), 1));
        brew(out, "ambrosia", fluid(RusticFluids.GOLDEN_APPLE_JUICE.get(), 1), fluid(RusticFluids.AMBROSIA.get(), 1));
    }

    private void brew(RecipeOutput out, String id, FluidStack input, FluidStack output) {
        // Direct accept under brewing_barrel/, with no advancement.
        out.accept(rl("brewing_barrel/" + id), new rustic.content.crafting.BrewingBarrelRecipe(input, output), null);
    }

    // ---------------------------------------------------------------- elixirs ----------------------------------------------------

    /** Condenser elixirs per effect: basic (no modifier), extended (horsetail) and strong (marsh mallow) tiers. */
    private void addCondenser(RecipeOutput out) {
        // Ingredients are built once and reused, so every tier of an effect shares identical main
        // ingredients.
        var chamomile = ing(RusticFarmBlocks.CHAMOMILE.get());
        var marshMallow = ing(RusticItems.MARSH_MALLOW.get());
        var cohosh = ing(RusticFarmBlocks.COHOSH.get());
        var horsetail = ing(RusticFarmBlocks.HORSETAIL.get());
        var deathstalk = ing(RusticFarmBlocks.DEATHSTALK_MUSHROOM.get());
        var mooncap = ing(RusticFarmBlocks.MOONCAP_MUSHROOM.get());
        var windThistle = ing(RusticFarmBlocks.WIND_THISTLE.get());
        var aloeVera = ing(RusticFarmBlocks.ALOE_VERA.get());
        var bloodOrchid = ing(RusticFarmBlocks.BLOOD_ORCHID.get());
        var coreRoot = ing(RusticItems.CORE_ROOT.get());
        var ginseng = ing(RusticItems.GINSENG.get());
        var cloudsbluff = ing(RusticItems.CLOUDSBLUFF.get());
        var beef = ing(Items.BEEF);
        var honeycomb = ing(RusticItems.HONEYCOMB.get());
        var soulSand = ing(Blocks.SOUL_SAND);
        var spiderEye = ing(Items.SPIDER_EYE);
        var sugar = ing(Items.SUGAR);
        var brick = ing(Items.BRICK);
        var coal = ing(Items.COAL);
        var rottenFlesh = ing(Items.ROTTEN_FLESH);
        var redstone = ing(Items.REDSTONE);
        var ironNugget = ing(Items.IRON_NUGGET);
        var leather = ing(Items.LEATHER);
        var clayBall = ing(Items.CLAY_BALL);
        var bone = ing(Items.BONE);
        var gunpowder = ing(Items.GUNPOWDER);
        var featherItem = ing(Items.FEATHER);
        var paper = ing(Items.PAPER);
        var ironberries = ing(RusticItems.IRONBERRIES.get());
        var chiliPepper = ing(RusticItems.CHILI_PEPPER.get());
        var blazePowder = ing(Items.BLAZE_POWDER);
        var netherrack = ing(Blocks.NETHERRACK);
        // An empty ingredient in the modifier slot means the recipe takes no modifier; only the basic
        // tiers use it.
        var none = Ingredient.EMPTY; // no modifier

        // Heal is instant, so its duration is 1 tick. The advanced version raises the amplifier
        // from 0 to 1 with marsh mallow, and heal has no extended tier.
        condense(out, "heal_basic", false, none, List.of(chamomile, beef), new MobEffectInstance(MobEffects.HEAL, 1, 0));
        condense(out, "heal_advanced", true, marshMallow, List.of(chamomile, beef), new MobEffectInstance(MobEffects.HEAL, 1, 1));

        // Pattern for the timed effects: extended lengthens the duration, 900 to 1800 or 3600 to
        // 9600 ticks, while strong sets amplifier 1 and shortens it, 900 to 450 or 3600 to 1800.
        condense(out, "regeneration_basic", false, none, List.of(cohosh, honeycomb), new MobEffectInstance(MobEffects.REGENERATION, 900, 0));
        condense(out, "regeneration_extended", true, horsetail, List.of(cohosh, honeycomb), new MobEffectInstance(MobEffects.REGENERATION, 1800, 0));
        condense(out, "regeneration_strong", true, marshMallow, List.of(cohosh, honeycomb), new MobEffectInstance(MobEffects.REGENERATION, 450, 1));

        condense(out, "wither_basic", false, none, List.of(deathstalk, soulSand), new MobEffectInstance(MobEffects.WITHER, 900, 0));
        condense(out, "wither_extended", true, horsetail, List.of(deathstalk, soulSand), new MobEffectInstance(MobEffects.WITHER, 1800, 0));
        condense(out, "wither_strong", true, marshMallow, List.of(deathstalk, soulSand), new MobEffectInstance(MobEffects.WITHER, 450, 1));

        // Night vision has no strong tier. At 20 ticks per second, 3600 ticks is three minutes and
        // 9600 is eight.
        condense(out, "night_vision_basic", false, none, List.of(mooncap, spiderEye), new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0));
        condense(out, "night_vision_extended", true, horsetail, List.of(mooncap, spiderEye), new MobEffectInstance(MobEffects.NIGHT_VISION, 9600, 0));

        condense(out, "speed_basic", false, none, List.of(windThistle, sugar), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 0));
        condense(out, "speed_extended", true, horsetail, List.of(windThistle, sugar), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 9600, 0));
        condense(out, "speed_strong", true, marshMallow, List.of(windThistle, sugar), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1800, 1));

        // From here on, every recipe takes three main ingredients and is flagged advanced even at
        // the basic tier, so its time is 300 rather than 400 ticks.
        condense(out, "fire_resistance_basic", true, none, List.of(aloeVera, brick, coal), new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 3600, 0));
        condense(out, "fire_resistance_extended", true, horsetail, List.of(aloeVera, brick, coal), new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 9600, 0));

        condense(out, "health_boost_basic", true, none, List.of(bloodOrchid, rottenFlesh, redstone), new MobEffectInstance(MobEffects.HEALTH_BOOST, 3600, 0));
        condense(out, "health_boost_extended", true, horsetail, List.of(bloodOrchid, rottenFlesh, redstone), new MobEffectInstance(MobEffects.HEALTH_BOOST, 9600, 0));
        condense(out, "health_boost_strong", true, marshMallow, List.of(bloodOrchid, rottenFlesh, redstone), new MobEffectInstance(MobEffects.HEALTH_BOOST, 1800, 1));

        condense(out, "haste_basic", true, none, List.of(coreRoot, ironNugget, redstone), new MobEffectInstance(MobEffects.DIG_SPEED, 3600, 0));
        condense(out, "haste_extended", true, horsetail, List.of(coreRoot, ironNugget, redstone), new MobEffectInstance(MobEffects.DIG_SPEED, 9600, 0));
        condense(out, "haste_strong", true, marshMallow, List.of(coreRoot, ironNugget, redstone), new MobEffectInstance(MobEffects.DIG_SPEED, 1800, 1));

        condense(out, "strength_basic", true, none, List.of(ginseng, bone, gunpowder), new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 0));
        condense(out, "strength_extended", true, horsetail, List.of(ginseng, bone, gunpowder), new MobEffectInstance(MobEffects.DAMAGE_BOOST, 9600, 0));
        condense(out, "strength_strong", true, marshMallow, List.of(ginseng, bone, gunpowder), new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1800, 1));

        // Rustic's own effects go into MobEffectInstance the same way as vanilla ones.
        condense(out, "iron_skin_basic", true, none, List.of(ironberries, leather, clayBall), new MobEffectInstance(rustic.content.potions.RusticMobEffects.IRON_SKIN, 3600, 0));
        condense(out, "iron_skin_extended", true, horsetail, List.of(ironberries, leather, clayBall), new MobEffectInstance(rustic.content.potions.RusticMobEffects.IRON_SKIN, 9600, 0));
        condense(out, "iron_skin_strong", true, marshMallow, List.of(ironberries, leather, clayBall), new MobEffectInstance(rustic.content.potions.RusticMobEffects.IRON_SKIN, 1800, 1));

        // Feather, like fire resistance and blazing trail, has only basic and extended tiers.
        condense(out, "feather_basic", true, none, List.of(cloudsbluff, featherItem, paper), new MobEffectInstance(rustic.content.potions.RusticMobEffects.FEATHER, 3600, 0));
        condense(out, "feather_extended", true, horsetail, List.of(cloudsbluff, featherItem, paper), new MobEffectInstance(rustic.content.potions.RusticMobEffects.FEATHER, 9600, 0));

        condense(out, "blazing_trail_basic", true, none, List.of(chiliPepper, blazePowder, netherrack), new MobEffectInstance(rustic.content.potions.RusticMobEffects.BLAZING_TRAIL, 3600, 0));
        condense(out, "blazing_trail_extended", true, horsetail, List.of(chiliPepper, blazePowder, netherrack), new MobEffectInstance(rustic.content.potions.RusticMobEffects.BLAZING_TRAIL, 9600, 0));
    }

    /** One condenser recipe: 125 mB water + glass bottle -> elixir carrying {@code effect}; advanced recipes take 300 ticks, basic 400. */
    private void condense(RecipeOutput out, String id, boolean advanced, Ingredient modifier, List<Ingredient> ingredients,
                          MobEffectInstance effect) {
        // A fresh elixir stack is handed to ElixirUtils.addEffect together with the effect before
        // the recipe is built.
        ItemStack result = new ItemStack(RusticItems.ELIXIR.get());
        ElixirUtils.addEffect(effect, result);
        // Accepted directly without an advancement, under condenser/. The advanced flag also picks
        // the time: haste_basic passes true and gets 300, while speed_basic passes false and gets
        // 400.
        out.accept(rl("condenser/" + id),
                new rustic.content.crafting.CondenserRecipe(advanced, modifier, ingredients, new FluidStack(Fluids.WATER, 125),
                        new ItemStack(Items.GLASS_BOTTLE), result, advanced ? 300 : 400), null);
    }

    // -------------------------------------------------------- crafting table -------------------------------------------------

    private void addCraftingTableRecipes(RecipeOutput out) {
        // Bread, sugar and a water bucket give one ale wort bucket. Only the result and the
        // ingredient list are passed to the recipe object.
        out.accept(rl("ale_wort"), new RecipeNonIngredientReturn(
                new ItemStack(RusticItems.ALE_WORT_BUCKET.get()),
                List.of(
                        Ingredient.of(Items.BREAD),
                        Ingredient.of(Items.SUGAR),
                        Ingredient.of(Items.WATER_BUCKET))),
                null);

        // A fluid bottle alone gives back an empty glass bottle.
        out.accept(rl("bottle_emptying"), new RecipeNonIngredientReturn(
                new ItemStack(Items.GLASS_BOTTLE),
                List.of(Ingredient.of(RusticItems.FLUID_BOTTLE.get()))),
                null);
        // Input and result are the same liquid barrel block item.
        out.accept(rl("barrel_emptying"), new RecipeNonIngredientReturn(
                new ItemStack(RusticMachineBlocks.LIQUID_BARREL.get()),
                List.of(Ingredient.of(RusticMachineBlocks.LIQUID_BARREL.get()))),
                null);

        // The cabinet is the only shaped recipe saved from this method, and it goes through
        // cabinetShape.
        cabinetShape(out, rl("cabinet"));
        // Both oiling recipes take no arguments, so what they match and produce is defined inside
        // their own classes.
        out.accept(rl("olive_oiling"), new RecipeOliveOil(), null);
        out.accept(rl("vanta_oiling"), new RecipeVantaOil(), null);
    }

    private void addAlmanac(RecipeOutput out) {
        // The item is looked up by id instead of a compile-time reference. The item registry is
        // defaulted and answers an unknown id with air.
        net.minecraft.world.item.Item almanac = net.minecraft.core.registries.BuiltInRegistries.ITEM
                .get(ResourceLocation.fromNamespaceAndPath("patchouli", "guide_book"));
        // The component registry hands back a wildcard type, so the unchecked cast supplies the
        // ResourceLocation value type that set requires; an unknown id comes back as null.
        @SuppressWarnings("unchecked")
        net.minecraft.core.component.DataComponentType<ResourceLocation> bookComp = (net.minecraft.core.component.DataComponentType<ResourceLocation>) net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE
                .get(ResourceLocation.fromNamespaceAndPath("patchouli", "book"));
        // Both checks are needed because the two registries report a missing entry differently,
        // one with air and the other with null.
        if (almanac == net.minecraft.world.item.Items.AIR || bookComp == null) {
            throw new IllegalStateException("almanac datagen requires Patchouli's guide_book item and book component on the runData classpath "
                    + "(Patchouli is wired through localRuntime)");
        }
        ItemStack result = new ItemStack(almanac);
        // Stores rustic:book in Patchouli's book component on the result stack.
        result.set(bookComp, rl("book"));
        // Olives, a book and three iron nuggets from the common tag give one almanac. The result
        // is the prepared stack, not a bare item, so the component travels with it.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, result)
                .define('O', RusticItems.OLIVES.get())
                .define('I', cTag("nuggets/iron"))
                .define('B', Items.BOOK)
                .pattern(" O ").pattern("IBI").pattern(" I ")
                .unlockedBy(getHasName(RusticItems.OLIVES.get()), has(RusticItems.OLIVES.get()))
                // Only loaded when Patchouli is present.
                .save(out.withConditions(new ModLoadedCondition("patchouli")), rl("almanac"));
    }

    // ------------------------------------------------------------- recipe helpers ----------------------------------------------------------

    private void single(RecipeOutput out, net.minecraft.world.level.ItemLike result, net.minecraft.world.level.ItemLike stone, String id) {
        // One source item alone gives one result; used for both slate tile recipes.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result, 1)
                .define('S', stone).pattern("S")
                .unlockedBy(getHasName(stone), has(stone))
                .save(out, rl(id));
    }

    /**
     * Fluid stack shorthand, with the amount in mB.
     */
    private static FluidStack fluid(Fluid fluid, int amount) {
        return new FluidStack(fluid, amount);
    }

    /**
     * Single-item ingredient shorthand.
     */
    private static Ingredient ing(net.minecraft.world.level.ItemLike item) {
        return Ingredient.of(item);
    }

    /**
     * Defines only the one key; callers add the pattern and criterion, then save.
     */
    private static ShapedRecipeBuilder shaped(RecipeCategory category, net.minecraft.world.level.ItemLike result, int count,
                                              char key, net.minecraft.world.level.ItemLike item) {
        return ShapedRecipeBuilder.shaped(category, result, count).define(key, item);
    }

    /**
     * Six base blocks in a staircase give four; the builder is returned unsaved but already has
     * its criterion.
     */
    private ShapedRecipeBuilder stairs(RecipeCategory category, net.minecraft.world.level.ItemLike result, net.minecraft.world.level.ItemLike base) {
        return ShapedRecipeBuilder.shaped(category, result, 4)
                .define('S', base).pattern("S  ").pattern("SS ").pattern("SSS")
                .unlockedBy(getHasName(base), has(base));
    }

    /**
     * Three base blocks in a row give six slabs, saved under the given id.
     */
    private void slab(RecipeOutput out, RecipeCategory category, net.minecraft.world.level.ItemLike result, net.minecraft.world.level.ItemLike base, String id) {
        ShapedRecipeBuilder.shaped(category, result, 6)
                .define('S', base).pattern("SSS")
                .unlockedBy(getHasName(base), has(base))
                .save(out, rl(id));
    }

    /**
     * Every recipe id in this provider goes through here, so all of them land in the rustic
     * namespace.
     */
    private static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("rustic", path);
    }

    /**
     * Builds an item tag in the shared c namespace; cTag("ingots/silver") gives c:ingots/silver.
     */
    private static TagKey<Item> cTag(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", path));
    }
}
