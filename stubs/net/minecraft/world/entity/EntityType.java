// Stand-in for net.minecraft.world.entity.EntityType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE, "player", new EntityType<net.minecraft.world.entity.player.Player>(null, MobCategory.MISC, 0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>(null, MobCategory.MISC, 0.25F, 0.25F);
    public static final EntityType<net.minecraft.world.entity.projectile.SmallFireball> SMALL_FIREBALL = new EntityType<>(net.minecraft.world.entity.projectile.SmallFireball::new, MobCategory.MISC, 0.3125F, 0.3125F);
    public static final EntityType<net.minecraft.world.entity.projectile.LargeFireball> LARGE_FIREBALL = new EntityType<>(net.minecraft.world.entity.projectile.LargeFireball::new, MobCategory.MISC, 1F, 1F);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) { return factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public Builder<T> noSummon() { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public Builder<T> noSave() { return this; }
        /**
         * The tracking range, update interval, summon, velocity-update, save and fire-immunity
         * calls are dropped here, and the built type keeps only factory, category and size; in
         * Minecraft each of these builder calls sets a property of the type.
         */
        public Builder<T> fireImmune() { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
