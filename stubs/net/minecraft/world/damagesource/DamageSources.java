// Stand-in for net.minecraft.world.damagesource.DamageSources (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.damagesource;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    // The host's damage types, with the vanilla data's members of the two bypass tags.
    private static final MappedRegistry<DamageType> TYPES = new MappedRegistry<>(Registries.DAMAGE_TYPE);

    private static Holder<DamageType> type(ResourceKey<DamageType> key) {
        if (TYPES.getHolder(key).isEmpty()) {
            // Message ids are the key's path, so out_of_world keeps out_of_world, where
            // Minecraft's data gives outOfWorld.
            TYPES.register(key, new DamageType(key.location().getPath()));
            // Tags are rebound on each new type and hold only the types made so far; if starve is
            // asked for first, the invulnerability tag stays empty until out_of_world is used.
            TYPES.bindTags(Map.of(DamageTypeTags.BYPASSES_INVULNERABILITY, holders(DamageTypes.FELL_OUT_OF_WORLD),
                    DamageTypeTags.BYPASSES_EFFECTS, holders(DamageTypes.STARVE)));
        }
        return TYPES.getHolderOrThrow(key);
    }

    @SafeVarargs
    private static List<Holder<DamageType>> holders(ResourceKey<DamageType>... keys) {
        return Arrays.stream(keys).<Holder<DamageType>>map(k -> TYPES.getHolder(k).orElse(null)).filter(Objects::nonNull).toList();
    }

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(type(key)); }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(type(key), direct, causing); }
    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource fellOutOfWorld() { return source(DamageTypes.FELL_OUT_OF_WORLD); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource starve() { return source(DamageTypes.STARVE); }
    public DamageSource wither() { return source(DamageTypes.WITHER); }
    public DamageSource fall() { return source(DamageTypes.FALL); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource thrown(Entity projectile, Entity owner) { return source(DamageTypes.THROWN, projectile, owner); }
    public DamageSource fireball(net.minecraft.world.entity.projectile.Fireball fireball, Entity owner) { return source(DamageTypes.FIREBALL, fireball, owner); }
}
