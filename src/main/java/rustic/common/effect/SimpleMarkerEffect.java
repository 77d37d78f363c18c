/*
 * An effect with no tick or attribute logic of its own; the caller supplies its category and
 * color.
 */
package rustic.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SimpleMarkerEffect extends MobEffect {
    public SimpleMarkerEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
