/*
 * A harmful effect that registers four attribute modifiers in its constructor and changes the
 * entity on every tick while active. Each modifier uses a fixed UUID string as its id. The tick
 * clears two flags with m_6862_ and m_6858_, calls m_8127_ when m_20202_ is set, subtracts an
 * extra amount from the second m_20184_ component, and sets a player's f_35935_ to false.
 */
package rustic.common.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class FullmetalEffect extends MobEffect {
    private static final UUID MOVEMENT_SPEED_ID = UUID.fromString("0ca3aac1-2cd1-4552-ac7e-dd4984b8d7a3");
    private static final UUID FLYING_SPEED_ID = UUID.fromString("1d42c4b3-57ca-4db5-99e9-f873e2c84a47");
    private static final UUID ATTACK_SPEED_ID = UUID.fromString("1809f109-92fe-410a-b78c-3bb9d0c4cc9e");
    private static final UUID KNOCKBACK_RESIST_ID = UUID.fromString("639e0e9e-0b0d-474c-86fa-626901789bac");

    @SuppressWarnings("deprecation")
	public FullmetalEffect(int color) {
        super(MobEffectCategory.HARMFUL, color);

        // MULTIPLY_TOTAL multiplies the attribute by (1 + amount): -1.0 gives a factor of 0, so
        // 0.1 becomes 0, and the -0.5 below halves its attribute, for example 4.0 to 2.0.
        this.m_19472_(Attributes.f_22279_, MOVEMENT_SPEED_ID.toString(), -1.00D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22280_, FLYING_SPEED_ID.toString(), -1.00D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22283_, ATTACK_SPEED_ID.toString(), -0.50D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // ADDITION adds 9001 to the attribute value rather than scaling it.
        this.m_19472_(Attributes.f_22278_, KNOCKBACK_RESIST_ID.toString(), 9001.0D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // These are cleared on every tick, so anything that sets them true is undone by the next
        // tick.
        entity.m_6862_(false);
        entity.m_6858_(false);

        if (entity.m_20202_() != null) {
            entity.m_8127_();
        }

        // Skipped when m_20096_ or m_20068_ is true. Otherwise lift is 0.0675 if m_20069_ or
        // m_20077_, 0.08 if m_21255_, and 0.07 in all other cases; a second motion component of
        // 0.0 becomes -0.07.
        if (!entity.m_20096_() && !entity.m_20068_()) {
            double lift;

            if (entity.m_20069_() || entity.m_20077_()) { lift = 0.0675D; }
            else {
                if (entity.m_21255_()) {
                    lift = 0.08D;
                }
                else {
                    lift = 0.07D;
                }
            }

            entity.m_20256_(entity.m_20184_().m_82492_(0.0D, lift, 0.0D));
        }

        if (entity instanceof Player player) {
            player.m_150110_().f_35935_ = false;
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
