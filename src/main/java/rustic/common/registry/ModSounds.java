/*
 * Registers three sound events under the "rustic" namespace through one deferred register attached
 * to the mod event bus. Each registry name is repeated as the id the event is built from, so the
 * two strings must stay equal or the registered entry and the event's own id will differ.
 */
package rustic.common.registry;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rustic.Rustic;

@SuppressWarnings({"unused"})
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rustic");

    public static final RegistryObject<SoundEvent> APIARY_BUZZ = SOUNDS.register("block.apiary.buzz",
            () -> SoundEvent.m_262824_(Rustic.location("block.apiary.buzz")));

    public static final RegistryObject<SoundEvent> CRUSHING_TUB_STOMP = SOUNDS.register("block.crushing_tub.stomp",
            () -> SoundEvent.m_262824_(Rustic.location("block.crushing_tub.stomp")));

    public static final RegistryObject<SoundEvent> BREWING_BARREL_BREW = SOUNDS.register("block.brewing_barrel.brew",
            () -> SoundEvent.m_262824_(Rustic.location("block.brewing_barrel.brew")));
}
