/*
 * Checks that each custom mob effect changes a fresh server player as these assertions expect. The
 * effects covered are armor from iron skin, slowed falling from feather, a fire trail, fullmetal's
 * lockdown and hit immunity, escalating tipsiness, damage cuts, undying's rescue, and a fire power
 * request that spawns fireballs. Most tests take their own player from G.player, so effects set in
 * one test cannot reach another. The fire power test instead uses the game's shared player, so it
 * removes its effect and any fireballs in a finally block.
 */
package rustic.items;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import rustic.content.network.RusticPayloads;
import rustic.content.potions.RusticMobEffects;

class EffectsTest {
    @Test
    void ironSkinFeatherAndBlazingTrailActOnTheWearer() {
        ServerPlayer p = G.player();
        p.addEffect(new MobEffectInstance(RusticMobEffects.IRON_SKIN, 100));
        // At amplifier 0, iron skin lifts armor from a base of 0 to 3 and toughness to 2; removing
        // the effect must bring armor back to 0, so the modifier lives only while the effect does.
        assertEquals(3, p.getAttributeValue(Attributes.ARMOR));
        assertEquals(2, p.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        p.removeEffect(RusticMobEffects.IRON_SKIN);
        assertEquals(0, p.getAttributeValue(Attributes.ARMOR));

        p.addEffect(new MobEffectInstance(RusticMobEffects.FEATHER, 100));
        // Feather is tested from a downward speed of -1.0 and 12 blocks of fall distance; one tick
        // must leave the y speed at -0.9 and the fall distance cleared.
        p.setDeltaMovement(0, -1.0, 0);
        p.fallDistance = 12;
        p.tick();
        assertEquals(-0.9, p.getDeltaMovement().y, 1e-9);
        assertEquals(0, p.fallDistance);

        p.setPos(0.5, 65, 0.5);
        // Stone goes under the feet position (0, 65, 0), and the ground flag is set by hand so the
        // next tick treats the player as standing.
        p.level().setBlock(new BlockPos(0, 64, 0), Blocks.STONE.defaultBlockState(), 3);
        p.setOnGround(true);
        p.addEffect(new MobEffectInstance(RusticMobEffects.BLAZING_TRAIL, 10));
        p.tick();
        // After one tick with blazing trail, fire must occupy the air block at the player's feet,
        // not the stone below.
        assertSame(Blocks.FIRE, p.level().getBlockState(new BlockPos(0, 65, 0)).getBlock());
    }

    @Test
    void fullmetalPinsTheWearerDownAndTakesNoHits() {
        ServerPlayer p = G.player();
        // A second player acts as the mount, so the test can show that fullmetal ends riding.
        ServerPlayer mount = new ServerPlayer(p.serverLevel());
        p.startRiding(mount);
        p.setSprinting(true);
        p.getAbilities().flying = true;
        p.setDeltaMovement(0, 0.2, 0);
        p.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 300));
        p.tick();
        // One tick under fullmetal must end sprinting, riding and flying together; the upward
        // speed of 0.2 comes out as 0.13, and movement speed reads 0.
        assertFalse(p.isSprinting() || p.isPassenger() || p.getAbilities().flying);
        assertEquals(0.13, p.getDeltaMovement().y, 1e-9);
        assertEquals(0, p.getAttributeValue(Attributes.MOVEMENT_SPEED));
        p.jumpFromGround();
        // Jumping while pinned adds no upward speed at all.
        assertEquals(0, p.getDeltaMovement().y);
        // A mob attack is refused: hurt returns false and health stays at the full 20.
        assertFalse(p.hurt(mount.damageSources().mobAttack(mount), 5));
        assertEquals(20, p.getHealth());
        // Damage that bypasses invulnerability still gets through.
        assertTrue(p.hurt(p.damageSources().fellOutOfWorld(), 5));
        // The fall is only checked for the anvil landing sound, not for health lost.
        p.causeFallDamage(0.7f, 1, p.damageSources().fall());
        assertTrue(p.level().playedSounds.contains(SoundEvents.ANVIL_LAND));
    }

    @Test
    void tipsinessWorsensFromLevelTwo() {
        ServerPlayer p = G.player();
        // Amplifier 1 is applied and ticked once, and still no nausea appears.
        p.addEffect(new MobEffectInstance(RusticMobEffects.TIPSY, 101, 1));
        p.tick();
        assertNull(p.getEffect(MobEffects.CONFUSION));
        // Re-adding tipsy at a higher amplifier replaces the weaker one. The 1-tick tolerance
        // below allows for the tick that counts nausea down from 400.
        p.addEffect(new MobEffectInstance(RusticMobEffects.TIPSY, 100, 2));
        p.tick();
        assertEquals(400, p.getEffect(MobEffects.CONFUSION).getDuration(), 1);
        assertNull(p.getEffect(MobEffects.BLINDNESS));
        p.addEffect(new MobEffectInstance(RusticMobEffects.TIPSY, 200, 3));
        p.tick();
        // At amplifier 3, slowness at amplifier 1 and blindness both appear on top of the nausea.
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertNotNull(p.getEffect(MobEffects.BLINDNESS));
    }

    @Test
    void fullMagicResistanceAndWitherWardCutTheirDamage() {
        ServerPlayer p = G.player();
        p.addEffect(new MobEffectInstance(RusticMobEffects.FULL, 100, 1));
        p.addEffect(new MobEffectInstance(RusticMobEffects.MAGIC_RESISTANCE, 100));
        p.addEffect(new MobEffectInstance(RusticMobEffects.WITHER_WARD, 100, 1));
        // Health starts at 20. Traced through the asserts, hunger damage of 5 costs 3 and a
        // further 1 costs nothing. Magic 6 costs 3, wither 8 costs 2, and generic 2 costs the full
        // 2, ending at 10.
        p.hurt(p.damageSources().starve(), 5);
        assertEquals(17, p.getHealth(), 1e-6);
        p.hurt(p.damageSources().starve(), 1);
        assertEquals(17, p.getHealth(), 1e-6);
        p.hurt(p.damageSources().magic(), 6);
        assertEquals(14, p.getHealth(), 1e-6);
        p.hurt(p.damageSources().wither(), 8);
        assertEquals(12, p.getHealth(), 1e-6);
        p.hurt(p.damageSources().generic(), 2);
        assertEquals(10, p.getHealth(), 1e-6);
    }

    @Test
    void undyingKeepsADyingPlayerAliveAndStepsDown() {
        ServerPlayer p = G.player();
        p.addEffect(new MobEffectInstance(RusticMobEffects.UNDYING, 500, 1));
        p.addEffect(new MobEffectInstance(MobEffects.POISON, 500));
        // A lethal hit leaves 1 health, clears poison, grants regeneration at amplifier 1 and 100
        // ticks of absorption, and drops undying from amplifier 1 to 0.
        p.hurt(p.damageSources().magic(), 100);
        assertEquals(1, p.getHealth());
        assertNull(p.getEffect(MobEffects.POISON));
        assertEquals(1, p.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(100, p.getEffect(MobEffects.ABSORPTION).getDuration());
        assertEquals(0, p.getEffect(RusticMobEffects.UNDYING).getAmplifier());
        // Absorption is zeroed so the next lethal hit reaches health itself. That second save uses
        // up undying, so the third hit kills.
        p.setAbsorptionAmount(0);
        p.hurt(p.damageSources().magic(), 100);
        assertEquals(1, p.getHealth());
        assertNull(p.getEffect(RusticMobEffects.UNDYING));
        p.hurt(p.damageSources().magic(), 100);
        assertTrue(p.isDeadOrDying());
    }

    @Test
    void theFirePowerRequestLaunchesAFireballOnTheServer() {
        // sendToServer names no player, so the request is tested against the game's own player;
        // that player is shared, hence the cleanup in finally.
        ServerPlayer p = G.game().player();
        try {
            p.setPos(0, 0, 0);
            PacketDistributor.sendToServer(RusticPayloads.FirePowerAttackPayload.INSTANCE);
            // Without fire power, the request must spawn nothing.
            assertTrue(fireballs(p).isEmpty());
            p.addEffect(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 100));
            Fireball small = send(p);
            assertInstanceOf(SmallFireball.class, small);
            // From the origin with the default facing, the small fireball starts one block along
            // +z at eye height and moves (0, 0, 1) per tick, owned by the player.
            assertEquals(new Vec3(0, p.getEyeHeight(), 1), small.position());
            assertEquals(new Vec3(0, 0, 1), small.getDeltaMovement());
            assertSame(p, small.getOwner());
            assertTrue(p.level().playedSounds.contains(SoundEvents.FIRECHARGE_USE));
            // It is discarded so the next send, which takes the first live fireball, returns the
            // new one.
            small.discard();
            p.addEffect(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 100, 2));
            assertInstanceOf(LargeFireball.class, send(p));
        } finally {
            p.removeEffect(RusticMobEffects.FIRE_POWER);
            fireballs(p).forEach(Entity::discard);
        }
    }

    /**
     * Sends one request and returns the first live fireball; this throws IndexOutOfBoundsException
     * if none spawned, so callers must discard older fireballs first.
     */
    private static Fireball send(ServerPlayer p) {
        PacketDistributor.sendToServer(RusticPayloads.FirePowerAttackPayload.INSTANCE);
        return fireballs(p).get(0);
    }

    /**
     * Lists every Fireball in the player's level that is not yet removed, in the level's own
     * order.
     */
    private static java.util.List<Fireball> fireballs(ServerPlayer p) {
        return p.level().getAllEntities().stream().filter(e -> e instanceof Fireball && !e.isRemoved()).map(e -> (Fireball) e).toList();
    }
}
