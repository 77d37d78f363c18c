package rustic.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge config entry point for Rustic.
 *
 * <p>Values live under the sections {@code worldgen}, {@code brewing}, {@code apiary},
 * {@code effects}, {@code blocks} and {@code compat}.</p>
 */
public class RusticConfig {

	/**
	 * Every value must be defined on this builder before SPEC is built at the end of the static
	 * block; a value defined after the build is not part of the spec.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	// ==================== WorldGen ====================

	public static final ForgeConfigSpec.BooleanValue GENERATE_APPLE_TREES;
	public static final ForgeConfigSpec.IntValue APPLE_TREE_RARITY;
	public static final ForgeConfigSpec.BooleanValue GENERATE_HERBS;
	public static final ForgeConfigSpec.IntValue HERB_RARITY;
	public static final ForgeConfigSpec.BooleanValue GENERATE_WILDBERRY_BUSHES;
	public static final ForgeConfigSpec.BooleanValue GENERATE_IRONBERRY_BUSHES;
	public static final ForgeConfigSpec.BooleanValue GENERATE_GRAPE_VINES;
	public static final ForgeConfigSpec.BooleanValue GENERATE_STONE_SLABS;
	public static final ForgeConfigSpec.BooleanValue GENERATE_SLATE;

	// ==================== Brewing ====================

	public static final ForgeConfigSpec.IntValue BREWING_BARREL_TIME;
	public static final ForgeConfigSpec.BooleanValue ENABLE_ALCOHOL_EFFECTS;
	public static final ForgeConfigSpec.IntValue ELIXIR_EFFECT_DURATION_MULTIPLIER;
	public static final ForgeConfigSpec.IntValue MAX_BREW_TIME;
	public static final ForgeConfigSpec.IntValue MIN_BREW_QUALITY_CHANGE;
	public static final ForgeConfigSpec.IntValue MAX_BREW_QUALITY_CHANGE;

	// ==================== Apiary ====================

	public static final ForgeConfigSpec.IntValue APIARY_HARVEST_TIME;
	public static final ForgeConfigSpec.IntValue APIARY_BASE_HONEY;
	public static final ForgeConfigSpec.BooleanValue APIARY_REQUIRES_FLOWERS;

	// ==================== Effect toggles ====================

	public static final ForgeConfigSpec.BooleanValue ENABLE_FULLMETAL_EFFECT;
	public static final ForgeConfigSpec.BooleanValue ENABLE_IRONSKIN_EFFECT;
	public static final ForgeConfigSpec.BooleanValue ENABLE_BLAZING_TRAIL_EFFECT;

	// ==================== Block gates ====================

	public static final ForgeConfigSpec.BooleanValue ENABLE_CHAIRS;
	public static final ForgeConfigSpec.BooleanValue ENABLE_TABLES;
	public static final ForgeConfigSpec.BooleanValue ENABLE_CABINETS;
	public static final ForgeConfigSpec.BooleanValue CRUSHING_TUB_ENTITIES;
	public static final ForgeConfigSpec.IntValue EVAPORATING_BASIN_RATE;

	// ==================== Compat ====================

	public static final ForgeConfigSpec.BooleanValue JEI_COMPAT;

	// ==================== Spec ====================

	public static final ForgeConfigSpec SPEC;

	static {
		// Each push must be matched by a pop before the next section, or the keys after it nest
		// under the wrong section.
		BUILDER.push("worldgen");

		GENERATE_APPLE_TREES = BUILDER
				.comment("Generate apple trees in forest biomes")
				.define("generateAppleTrees", true);
		// The game clamps this to the range 1 to 10000, so it can never be zero or negative.
		APPLE_TREE_RARITY = BUILDER
				.comment("Apple tree rarity (lower = more common)")
				.defineInRange("appleTreeRarity", 200, 1, 10000);

		GENERATE_HERBS = BUILDER
				.comment("Generate herb plants in the world")
				.define("generateHerbs", true);
		HERB_RARITY = BUILDER
				.comment("Herb patch rarity (lower = more common)")
				.defineInRange("herbRarity", 6, 1, 100);

		GENERATE_WILDBERRY_BUSHES = BUILDER
				.comment("Generate wildberry bushes")
				.define("generateWildberryBushes", true);
		GENERATE_IRONBERRY_BUSHES = BUILDER
				.comment("Generate ironberry bushes")
				.define("generateIronberryBushes", true);
		GENERATE_GRAPE_VINES = BUILDER
				.comment("Generate wild grape vines")
				.define("generateGrapeVines", true);
		GENERATE_STONE_SLABS = BUILDER
				.comment("Generate natural stone slab formations")
				.define("generateStoneSlabs", true);
		GENERATE_SLATE = BUILDER
				.comment("Generate slate underground")
				.define("generateSlate", true);

		BUILDER.pop();

		BUILDER.push("brewing");

		// 72000 ticks at 20 ticks per second is one hour of real time.
		BREWING_BARREL_TIME = BUILDER
				.comment("Base brewing barrel fermentation time in ticks")
				.defineInRange("brewingBarrelTime", 72000, 1, 1000000);
		ENABLE_ALCOHOL_EFFECTS = BUILDER
				.comment("Enable intoxication effects from alcohol")
				.define("enableAlcoholEffects", true);
		ELIXIR_EFFECT_DURATION_MULTIPLIER = BUILDER
				.comment("Multiplier applied to elixir effect durations")
				.defineInRange("elixirEffectDurationMultiplier", 1, 1, 10);
		// The default of 24000 ticks is 20 minutes at 20 ticks per second.
		MAX_BREW_TIME = BUILDER
				.comment("Ticks for a brewing barrel to complete one batch")
				.defineInRange("maxBrewTime", 24000, 1, 1000000);
		// This range allows a negative value, so a reused seed can lower quality. Nothing stops
		// this minimum from being set above the maximum below, so code that reads both should not
		// assume min <= max.
		MIN_BREW_QUALITY_CHANGE = BUILDER
				.comment("Minimum quality delta when reusing booze as a brewing seed (percent)")
				.defineInRange("minBrewQualityChange", -5, -100, 100);
		MAX_BREW_QUALITY_CHANGE = BUILDER
				.comment("Maximum quality delta when reusing booze as a brewing seed (percent)")
				.defineInRange("maxBrewQualityChange", 10, -100, 100);

		BUILDER.pop();

		BUILDER.push("apiary");

		// The default matches the default of maxBrewTime: 24000 ticks, which is 20 minutes.
		APIARY_HARVEST_TIME = BUILDER
				.comment("Ticks between apiary honey production cycles")
				.defineInRange("apiaryHarvestTime", 24000, 1, 1000000);
		APIARY_BASE_HONEY = BUILDER
				.comment("Base amount of honey produced per cycle")
				.defineInRange("apiaryBaseHoney", 3, 1, 64);
		APIARY_REQUIRES_FLOWERS = BUILDER
				.comment("Whether the apiary requires nearby flowers")
				.define("apiaryRequiresFlowers", true);

		BUILDER.pop();

		BUILDER.push("effects");

		ENABLE_FULLMETAL_EFFECT = BUILDER
				.comment("Enable the Fullmetal mob effect (from ironberry juice)")
				.define("enableFullmetalEffect", true);
		ENABLE_IRONSKIN_EFFECT = BUILDER
				.comment("Enable the Iron Skin mob effect (from iron wine)")
				.define("enableIronSkinEffect", true);
		ENABLE_BLAZING_TRAIL_EFFECT = BUILDER
				.comment("Enable the Blazing Trail mob effect (from ambrosia)")
				.define("enableBlazingTrailEffect", true);

		BUILDER.pop();

		BUILDER.push("blocks");

		ENABLE_CHAIRS = BUILDER
				.comment("Allow players to sit in chair blocks")
				.define("enableChairs", true);
		ENABLE_TABLES = BUILDER
				.comment("Enable table blocks")
				.define("enableTables", true);
		ENABLE_CABINETS = BUILDER
				.comment("Enable cabinet storage blocks")
				.define("enableCabinets", true);
		CRUSHING_TUB_ENTITIES = BUILDER
				.comment("Whether entities can stomp the crushing tub")
				.define("crushingTubEntities", true);
		// At the default of 80 ticks per mb, a 1000 mb bucket takes 80000 ticks, about 67 minutes.
		EVAPORATING_BASIN_RATE = BUILDER
				.comment("Evaporation ticks per mb of fluid")
				.defineInRange("evaporatingBasinRate", 80, 1, 10000);

		BUILDER.pop();

		BUILDER.push("compat");

		JEI_COMPAT = BUILDER
				.comment("Enable JEI recipe integration")
				.define("jeiCompat", true);

		BUILDER.pop();

		// Building freezes the layout; this must run after every define, push and pop above.
		SPEC = BUILDER.build();
	}
}
