/*
 * Registers the mod's item data component types under the "rustic" namespace. Each type pairs a
 * persistent codec, used for saving, with a stream codec, used for network sync, so its value
 * survives reloads and reaches clients. The holders resolve only after register has been given the
 * mod event bus.
 */
package rustic.content.fluids;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RusticDataComponents
{
    private static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "rustic");

    /**
     * A single float value, stored and synced as-is.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Float>> QUALITY = COMPONENTS
            .registerComponentType("quality", builder -> builder.persistent(Codec.FLOAT)
                    .networkSynchronized(ByteBufCodecs.FLOAT));

    /**
     * Uses FluidContent's optional codecs, so an item can carry empty fluid content without
     * failing to encode.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<FluidContent>> FLUID_CONTENT = COMPONENTS
            .registerComponentType("fluid_content", builder -> builder.persistent(FluidContent.CODEC)
                    .networkSynchronized(FluidContent.STREAM_CODEC));

    /**
     * A list of effect instances; both codecs are wrapped as lists so the whole list saves and
     * syncs together.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<List<MobEffectInstance>>> ELIXIR_EFFECTS = COMPONENTS
            .registerComponentType("elixir_effects", builder -> builder.persistent(MobEffectInstance.CODEC.listOf())
                    .networkSynchronized(MobEffectInstance.STREAM_CODEC.apply(ByteBufCodecs.list())));

    /**
     * One effect instance per item.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<MobEffectInstance>> VANTA_OIL = COMPONENTS
            .registerComponentType("vanta_oil", builder -> builder.persistent(MobEffectInstance.CODEC)
                    .networkSynchronized(MobEffectInstance.STREAM_CODEC));

    /**
     * A boolean flag, stored and synced.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> OILED = COMPONENTS
            .registerComponentType("oiled", builder -> builder.persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    public static void register(IEventBus modEventBus)
    {
        // This must run before any component holder here is read.
        COMPONENTS.register(modEventBus);
    }

    private RusticDataComponents()
    {
    }
}
