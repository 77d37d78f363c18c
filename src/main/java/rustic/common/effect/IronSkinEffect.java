/*
 * A beneficial effect with no tick logic; all it does is add two attribute modifiers, each under a
 * fixed UUID string.
 */
package rustic.common.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class IronSkinEffect extends MobEffect {
    private static final UUID ARMOR_MODIFIER_ID = UUID.fromString("d666c8fd-8ac4-451d-9a06-777947832156");
    private static final UUID TOUGHNESS_MODIFIER_ID = UUID.fromString("d774e354-e3ab-42c4-9716-d2280cd7d988");

    @SuppressWarnings("deprecation")
	public IronSkinEffect(int color) {
        super(MobEffectCategory.BENEFICIAL, color);

        // ADDITION adds to the value, so 10.0 on f_22284_ becomes 13.0 and f_22285_ gains 2.0.
        this.m_19472_(Attributes.f_22284_, ARMOR_MODIFIER_ID.toString(), 3.0D, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22285_, TOUGHNESS_MODIFIER_ID.toString(), 2.0D, AttributeModifier.Operation.ADDITION);
    }
}
