/*
 * Pure rendering rules for an iron-skin overlay: how opaque to draw it, whether to draw it, and
 * whether an entity type is excluded by a configured ID list.
 */
package rustic.content.client;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class IronSkinRenderPolicy {
    /** Overlay opacity used when neither effect applies. */
    public static final float DEFAULT_OPACITY = 0.90F;

    public static float opacityFor(int amplifier, boolean fullmetal, boolean ironSkin) {
        // Fullmetal takes precedence over iron skin regardless of amplifier.
        if (fullmetal) {
            return 0.92F;
        }
        if (ironSkin) {
            if (amplifier == 0) {
                return 0.875F;
            }
            if (amplifier == 1) {
                return 0.89F;
            }
            if (amplifier == 2) {
                return 0.91F;
            }
            // Amplifier 3 or higher, and also any negative amplifier, lands here at 0.92.
            return 0.92F;
        }
        return DEFAULT_OPACITY;
    }

    public static boolean shouldOverlay(boolean invisible, boolean hasIronSkin, boolean hasFullmetal, boolean forceRender) {
        // Invisibility overrides everything, including `forceRender`.
        if (invisible) {
            return false;
        }
        return hasIronSkin || hasFullmetal || forceRender;
    }

    public static boolean isEntityBlacklisted(ResourceLocation entityId, List<? extends String> blacklist) {
        if (entityId == null || blacklist == null) {
            return false;
        }

        // The ID is compared as its full `namespace:path` string, so entries must match exactly,
        // with no wildcards or case folding.
        String value = entityId.toString();
        for (String entry : blacklist) {
            // Null and blank entries are skipped rather than treated as matches.
            if (entry == null || entry.isBlank()) {
                continue;
            }
            if (entry.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private IronSkinRenderPolicy() {
    }
}
