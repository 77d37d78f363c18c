/*
 * Declares Rustic's config values as static fields and fills them in one static block that walks a
 * single ModConfigSpec.Builder through seven pushed and popped sections, then builds SPEC. Each
 * entry gets a key, a default and, for numbers, an inclusive range; list elements are checked only
 * by an instanceof test, and each list may be empty. The fields are assigned in the static
 * initializer, so they and SPEC exist once the class loads, and SPEC is built only after every
 * define. The last section's single entry is defined without keeping its handle.
 */
package rustic.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * NeoForge config entry point for Rustic, registered as the COMMON config
 * ({@code rustic-common.toml}).
 *
 * <p>Values live under the sections {@code worldgen}, {@code brewing}, {@code apiary},
 * {@code blocks}, {@code crafting}, {@code client} and {@code Mod Compatability Related Options}.</p>
 */
public class RusticConfig {

	/**
	 * The push and pop calls on this builder decide where each following define lands, so every
	 * push needs its matching pop before the next section starts.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	// ==================== WorldGen ====================

	public static final ModConfigSpec.BooleanValue NETHER_SLATE;
	/**
	 * Values are read through each handle's get() once SPEC has loaded; defaults and ranges are
	 * set in the static block below.
	 */
	public static final ModConfigSpec.IntValue SLATE_VEINS_PER_CHUNK;
	public static final ModConfigSpec.ConfigValue<List<? extends Integer>> OVERWORLD_GENERATION_WHITELIST;
	public static final ModConfigSpec.ConfigValue<List<? extends Integer>> NETHER_GENERATION_WHITELIST;
	/**
	 * Chances are doubles limited to 0.0–1.0 and attempts are ints limited to 0–64; the defaults
	 * 1.0 and 1 give each feature one try per chunk that is never rejected.
	 */
	public static final ModConfigSpec.DoubleValue OLIVE_GEN_CHANCE;
	public static final ModConfigSpec.IntValue MAX_OLIVE_GEN_ATTEMPTS;
	public static final ModConfigSpec.DoubleValue IRONWOOD_GEN_CHANCE;
	public static final ModConfigSpec.IntValue MAX_IRONWOOD_GEN_ATTEMPTS;
	public static final ModConfigSpec.BooleanValue NATURAL_TREE_PLACEMENT;
	public static final ModConfigSpec.DoubleValue HERB_GEN_CHANCE;
	public static final ModConfigSpec.IntValue MAX_HERB_ATTEMPTS;
	public static final ModConfigSpec.DoubleValue WILDBERRY_GEN_CHANCE;
	public static final ModConfigSpec.IntValue MAX_WILDBERRY_ATTEMPTS;
	public static final ModConfigSpec.DoubleValue BEEHIVE_GEN_CHANCE;
	public static final ModConfigSpec.IntValue MAX_BEEHIVE_ATTEMPTS;

	// ==================== Brewing ====================

	public static final ModConfigSpec.IntValue MAX_BREW_TIME;
	/**
	 * Both bounds of the quality delta are checked separately against -100 to 100; the defaults -5
	 * and 10 span 15 points.
	 */
	public static final ModConfigSpec.IntValue MIN_BREW_QUALITY_CHANGE;
	public static final ModConfigSpec.IntValue MAX_BREW_QUALITY_CHANGE;

	// ==================== Apiary ====================

	public static final ModConfigSpec.DoubleValue BEE_REPRODUCTION_MULTIPLIER;
	public static final ModConfigSpec.DoubleValue BEE_HONEYCOMB_MULTIPLIER;
	public static final ModConfigSpec.DoubleValue BEE_GROWTH_MULTIPLIER;

	// ==================== Block gates ====================

	public static final ModConfigSpec.BooleanValue ENABLE_PILLARS;
	public static final ModConfigSpec.BooleanValue ENABLE_SLATE;
	public static final ModConfigSpec.BooleanValue ENABLE_CLAY_WALLS;
	public static final ModConfigSpec.BooleanValue ENABLE_PAINTED_WOOD;
	public static final ModConfigSpec.BooleanValue ENABLE_CHAIRS;
	public static final ModConfigSpec.BooleanValue ENABLE_TABLES;
	public static final ModConfigSpec.BooleanValue ENABLE_LATTICE;

	// ==================== Crafting ====================

	public static final ModConfigSpec.BooleanValue ENABLE_OLIVE_OILING;
	/**
	 * Holds item ids as strings; OLIVE_OIL_USE_WHITELIST decides whether this list excludes or
	 * includes foods.
	 */
	public static final ModConfigSpec.ConfigValue<List<? extends String>> OLIVE_OIL_BLACKLIST;
	public static final ModConfigSpec.BooleanValue OLIVE_OIL_USE_WHITELIST;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> VANTA_OIL_WHITELIST;

	// ==================== Client ====================

	public static final ModConfigSpec.BooleanValue EXTRA_ARMOR_HUD;
	public static final ModConfigSpec.BooleanValue TOUGHNESS_HUD;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> IRONSKIN_RENDER_ENTITY_BLACKLIST;

	// ==================== Spec ====================

	public static final ModConfigSpec SPEC;

	static {
		// Keys defined until the matching pop sit under the worldgen table, e.g.
		// worldgen.netherSlate.
		BUILDER.push("worldgen");

		// Slate itself is switched by enableSlate in the blocks section.
		NETHER_SLATE = BUILDER
				.comment("Generate slate in the nether instead of the overworld")
				.define("netherSlate", false);
		// Inclusive range 0 to 64 with default 1; a value outside it fails the spec's check.
		SLATE_VEINS_PER_CHUNK = BUILDER
				.comment("Slate veins per chunk")
				.defineInRange("slateVeinsPerChunk", 1, 0, 64);
		// Dimensions are matched by their legacy numeric ids: 0 overworld, -1 nether, 1 end.
		OVERWORLD_GENERATION_WHITELIST = BUILDER
				.comment("Dimension ids where the overworld features generate (0 = overworld, -1 = nether, 1 = end)")
				.defineListAllowEmpty("overworldGenerationWhitelist", List.of(0), () -> 0, o -> o instanceof Integer);
		NETHER_GENERATION_WHITELIST = BUILDER
				.comment("Dimension ids where the nether features generate (0 = overworld, -1 = nether, 1 = end)")
				.defineListAllowEmpty("netherGenerationWhitelist", List.of(-1), () -> -1, o -> o instanceof Integer);

		// Each chance is rolled once per chunk, before the attempts; 1.0 never rejects.
		OLIVE_GEN_CHANCE = BUILDER
				.comment("Chance per chunk to generate wild olive trees")
				.defineInRange("oliveGenChance", 1.0, 0.0, 1.0);
		MAX_OLIVE_GEN_ATTEMPTS = BUILDER
				.comment("Attempts per chunk to place a wild olive tree")
				.defineInRange("maxOliveGenAttempts", 1, 0, 64);
		IRONWOOD_GEN_CHANCE = BUILDER
				.comment("Chance per chunk to generate wild ironwood trees")
				.defineInRange("ironwoodGenChance", 1.0, 0.0, 1.0);
		MAX_IRONWOOD_GEN_ATTEMPTS = BUILDER
				.comment("Attempts per chunk to place a wild ironwood tree")
				.defineInRange("maxIronwoodGenAttempts", 1, 0, 64);
		// Off by default, so the olive and ironwood chances are rolled once per chunk; when on,
		// each attempt rolls its own chance.
		NATURAL_TREE_PLACEMENT = BUILDER
				.comment("Roll the tree chance once per attempt instead of once per chunk, so several trees can generate")
				.define("naturalTreePlacement", false);
		HERB_GEN_CHANCE = BUILDER
				.comment("Chance per chunk to generate herb plants")
				.defineInRange("herbGenChance", 1.0, 0.0, 1.0);
		MAX_HERB_ATTEMPTS = BUILDER
				.comment("Attempts per chunk to place a herb plant")
				.defineInRange("maxHerbAttempts", 1, 0, 64);
		WILDBERRY_GEN_CHANCE = BUILDER
				.comment("Chance per chunk to generate wildberry bushes")
				.defineInRange("wildberryGenChance", 1.0, 0.0, 1.0);
		MAX_WILDBERRY_ATTEMPTS = BUILDER
				.comment("Attempts per chunk to place a wildberry bush")
				.defineInRange("maxWildberryAttempts", 1, 0, 64);
		BEEHIVE_GEN_CHANCE = BUILDER
				.comment("Chance per chunk to generate a wild beehive")
				.defineInRange("beehiveGenChance", 1.0, 0.0, 1.0);
		MAX_BEEHIVE_ATTEMPTS = BUILDER
				.comment("Attempts per chunk to place a wild beehive")
				.defineInRange("maxBeehiveAttempts", 1, 0, 64);

		// Closing worldgen here keeps the brewing keys from nesting under it.
		BUILDER.pop();

		BUILDER.push("brewing");

		// The default of 24000 ticks is 20 minutes at 20 ticks per second; the lower bound of 1
		// rules out zero or negative times.
		MAX_BREW_TIME = BUILDER
				.comment("Ticks for a brewing barrel to complete one batch")
				.defineInRange("maxBrewTime", 24000, 1, 1000000);
		MIN_BREW_QUALITY_CHANGE = BUILDER
				.comment("Minimum quality delta when reusing booze as a brewing seed (percent)")
				.defineInRange("minBrewQualityChange", -5, -100, 100);
		MAX_BREW_QUALITY_CHANGE = BUILDER
				.comment("Maximum quality delta when reusing booze as a brewing seed (percent)")
				.defineInRange("maxBrewQualityChange", 10, -100, 100);

		BUILDER.pop();

		BUILDER.push("apiary");

		// At 1 the apiary keeps its base times; 0 makes the breeding and honeycomb timers fire
		// every tick and turns crop growth off.
		BEE_REPRODUCTION_MULTIPLIER = BUILDER
				.comment("Multiplier on the ticks an apiary takes to breed a bee (lower = faster)")
				.defineInRange("beeReproductionMultiplier", 1.0, 0.0, 100.0);
		// Same 0.0–100.0 range as reproduction; since the value scales a tick count, 2.0 doubles
		// the honeycomb time.
		BEE_HONEYCOMB_MULTIPLIER = BUILDER
				.comment("Multiplier on the ticks an apiary takes to make a honeycomb (lower = faster)")
				.defineInRange("beeHoneycombMultiplier", 1.0, 0.0, 100.0);
		// This one scales how often crops are grown, not a tick count, so a higher value means
		// more growth.
		BEE_GROWTH_MULTIPLIER = BUILDER
				.comment("Multiplier on how often apiary bees grow nearby crops (0 = never)")
				.defineInRange("beeGrowthMultiplier", 1.0, 0.0, 100.0);

		BUILDER.pop();

		// Every gate defaults to true, so each block group is shown unless turned off.
		BUILDER.push("blocks");

		// These only show or hide the blocks in the creative tab; the blocks stay registered.
		ENABLE_PILLARS = BUILDER
				.comment("Show pillar blocks in the creative tab")
				.define("enablePillars", true);
		// The worldgen comment names this gate as the switch for slate generation as well as its
		// creative tab entries.
		ENABLE_SLATE = BUILDER
				.comment("Show slate blocks in the creative tab and generate slate underground")
				.define("enableSlate", true);
		ENABLE_CLAY_WALLS = BUILDER
				.comment("Show clay wall blocks in the creative tab")
				.define("enableClayWalls", true);
		ENABLE_PAINTED_WOOD = BUILDER
				.comment("Show painted wood blocks in the creative tab")
				.define("enablePaintedWood", true);
		ENABLE_CHAIRS = BUILDER
				.comment("Show chair blocks in the creative tab")
				.define("enableChairs", true);
		ENABLE_TABLES = BUILDER
				.comment("Show table blocks in the creative tab")
				.define("enableTables", true);
		ENABLE_LATTICE = BUILDER
				.comment("Show lattice blocks in the creative tab")
				.define("enableLattice", true);

		BUILDER.pop();

		BUILDER.push("crafting");

		ENABLE_OLIVE_OILING = BUILDER
				.comment("Allow oiling food with olive oil")
				.define("enableOliveOiling", true);
		// An empty list allows every food in blacklist mode and none in whitelist mode.
		OLIVE_OIL_BLACKLIST = BUILDER
				.comment("Item ids of foods that cannot be oiled (in whitelist mode: the only foods that can)")
				.defineListAllowEmpty("oliveOilBlacklist", List.of(), () -> "", o -> o instanceof String);
		OLIVE_OIL_USE_WHITELIST = BUILDER
				.comment("Use oliveOilBlacklist as a whitelist")
				.define("oliveOilUseWhitelist", false);
		// Only the String type is checked here; a leading '#' marks a tag id, anything else an
		// item id.
		VANTA_OIL_WHITELIST = BUILDER
				.comment("Item ids, or item tag ids prefixed with '#', that vanta oil can coat besides swords and axes")
				.defineListAllowEmpty("vantaOilWhitelist", List.of(), () -> "", o -> o instanceof String);

		BUILDER.pop();

		BUILDER.push("client");

		// Both HUD switches only change drawing and default to true.
		EXTRA_ARMOR_HUD = BUILDER
				.comment("Draw armor points beyond 20 as extra rows on the HUD")
				.define("extraArmorHud", true);
		TOUGHNESS_HUD = BUILDER
				.comment("Draw armor toughness as rows of icons on the HUD")
				.define("toughnessHud", true);
		// Read once, when the render layers are added, so a change needs a restart.
		IRONSKIN_RENDER_ENTITY_BLACKLIST = BUILDER
				.comment("Entity type ids (e.g. minecraft:player) that do not render the Iron Skin layer")
				.defineListAllowEmpty("ironskinRenderEntityBlacklist", List.of(), () -> "", o -> o instanceof String);

		BUILDER.pop();

		// The name contains spaces, so in the TOML file it appears as a quoted table header.
		BUILDER.push("Mod Compatability Related Options");

		// Read by ConfigPreread while the blocks register, before this spec loads; the section and
		// key names must stay as they are, and a change takes effect after a restart.
		BUILDER.comment("Register the silver decoration blocks (chain, candles, chandelier, lantern)")
				.define("enable_silver_decoration_blocks", true);

		// The define above discards its handle, so nothing in this class reads the value, yet it
		// is still part of SPEC and written with default true.
		BUILDER.pop();

		// Defines made after this call would be missing from SPEC, so it stays last in the block.
		SPEC = BUILDER.build();
	}
}
