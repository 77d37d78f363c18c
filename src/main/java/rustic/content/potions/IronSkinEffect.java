/*
 * A beneficial effect with no tick behavior that only grants two flat attribute bonuses, armor and
 * armor toughness, through modifiers added in the constructor.
 */
package rustic.content.potions;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class IronSkinEffect extends MobEffect {
    private static final ResourceLocation ARMOR =
            ResourceLocation.fromNamespaceAndPath("rustic", "ironskin_armor");
    private static final ResourceLocation ARMOR_TOUGHNESS =
            ResourceLocation.fromNamespaceAndPath("rustic", "ironskin_toughness");

    public IronSkinEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xffffbc);
        // With this overload the base amount is scaled by amplifier plus one, so amplifier 1 gives
        // 6 armor and 4 toughness.
        addAttributeModifier(Attributes.ARMOR, ARMOR, 3.0, AttributeModifier.Operation.ADD_VALUE);
        addAttributeModifier(Attributes.ARMOR_TOUGHNESS, ARMOR_TOUGHNESS, 2.0,
                AttributeModifier.Operation.ADD_VALUE);
    }
}
