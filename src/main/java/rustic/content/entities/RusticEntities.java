/*
 * Registers the mod's entity types under the "rustic" namespace through a deferred register. The
 * holders resolve only after register has been given the mod event bus and registration has run.
 */
package rustic.content.entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RusticEntities
{
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "rustic");

    /**
     * Client tracking ranges for both types are 4 chunks.
     */
    private static final int CHAIR_TRACKING_RANGE_SECTIONS = 4;
    private static final int TOMATO_TRACKING_RANGE_SECTIONS = 4;

    /**
     * The chair has no hitbox, syncs only every 128 ticks, never sends velocity, and cannot be
     * spawned with the summon command.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityChair>> CHAIR = ENTITY_TYPES.register("chair", () -> EntityType.Builder.<EntityChair>of(EntityChair::new, MobCategory.MISC)
            .sized(0, 0)
            .clientTrackingRange(CHAIR_TRACKING_RANGE_SECTIONS)
            .updateInterval(128)
            .setShouldReceiveVelocityUpdates(false)
            .noSummon()
            .build("chair"));
    /**
     * The tomato syncs every tick and sends its velocity, so clients can follow its fast flight
     * smoothly.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityTomato>> TOMATO = ENTITY_TYPES.register("tomato", () -> EntityType.Builder.<EntityTomato>of(EntityTomato::new, MobCategory.MISC)
            .sized(0.25F, 0.25F)
            .clientTrackingRange(TOMATO_TRACKING_RANGE_SECTIONS)
            .updateInterval(1)
            .setShouldReceiveVelocityUpdates(true)
            .build("tomato"));

    public static void register(IEventBus modEventBus)
    {
        // This must be called during mod setup; if it is not, CHAIR.get() and TOMATO.get() cannot
        // resolve.
        ENTITY_TYPES.register(modEventBus);
    }

    private RusticEntities()
    {
    }
}
