/*
 * A beneficial effect that makes the entity heavy. Attribute modifiers zero its movement and
 * flying speed, halve its attack speed and add a large knockback resistance. Each tick it also
 * stops sprinting, dismounts living vehicles, pulls harder downward while airborne, and turns off
 * flying for server players.
 */
package rustic.content.potions;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public final class FullmetalEffect extends MobEffect {
    /**
     * Modifier ids; each one names this effect's modifier on its attribute.
     */
    private static final ResourceLocation MOVEMENT_SPEED =
            ResourceLocation.fromNamespaceAndPath("rustic", "fullmetal_movement_speed");
    private static final ResourceLocation FLYING_SPEED =
            ResourceLocation.fromNamespaceAndPath("rustic", "fullmetal_flying_speed");
    private static final ResourceLocation ATTACK_SPEED =
            ResourceLocation.fromNamespaceAndPath("rustic", "fullmetal_attack_speed");
    private static final ResourceLocation KNOCKBACK_RESISTANCE =
            ResourceLocation.fromNamespaceAndPath("rustic", "fullmetal_knockback_resistance");

    public FullmetalEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7d6f69);
        // Fixed amounts, not scaled by the amplifier
        addAttributeModifier(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, amplifier -> -1.0);
        // ADD_MULTIPLIED_TOTAL multiplies the final value by 1 plus the amount, so -1.0 gives a
        // factor of 0 and -0.5 halves it, e.g. attack speed 4.0 becomes 2.0.
        addAttributeModifier(Attributes.FLYING_SPEED, FLYING_SPEED,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, amplifier -> -1.0);
        addAttributeModifier(Attributes.ATTACK_SPEED, ATTACK_SPEED,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, amplifier -> -0.5);
        addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, KNOCKBACK_RESISTANCE,
                AttributeModifier.Operation.ADD_VALUE, amplifier -> 9001.0);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        livingEntity.setSprinting(false);
        Entity entity = livingEntity.getVehicle();
        if (entity instanceof LivingEntity) {
            // Only living vehicles such as mobs are left; non-living vehicles are kept.
            livingEntity.stopRiding();
        }

        // Extra downward pull on top of normal gravity, applied only when airborne and gravity
        // applies: 0.0675 in water or lava, 0.08 while fall flying, 0.07 otherwise. For example, a
        // vy of -0.5 in open air becomes -0.57.
        if (!livingEntity.onGround() && !livingEntity.isNoGravity()) {
            Vec3 movement = livingEntity.getDeltaMovement();
            double vy = movement.y;
            if (livingEntity.isInWater() || livingEntity.isInLava()) {
                vy -= 0.0675;
            } else if (livingEntity.isFallFlying()) {
                vy -= 0.08;
            } else {
                vy -= 0.07;
            }

            livingEntity.setDeltaMovement(movement.x, vy, movement.z);
        }

        if (livingEntity instanceof ServerPlayer serverPlayer) {
            // Cleared every tick, and onUpdateAbilities sends the changed abilities to the client.
            serverPlayer.getAbilities().flying = false;
            serverPlayer.onUpdateAbilities();
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
