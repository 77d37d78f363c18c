// Stand-in for net.minecraft.world.item.alchemy.PotionContents (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Only the codec and getAllEffects are kept; Minecraft's PotionContents also offers helpers such
 * as getColor and withPotion.
 */
public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final Codec<PotionContents> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.POTION.holderByNameCodec().optionalFieldOf("potion").forGetter(PotionContents::potion),
            Codec.INT.optionalFieldOf("custom_color").forGetter(PotionContents::customColor),
            MobEffectInstance.CODEC.listOf().optionalFieldOf("custom_effects", List.of()).forGetter(PotionContents::customEffects)
    ).apply(i, PotionContents::new));

    // The potion's own effects first, then the custom ones.
    public Iterable<MobEffectInstance> getAllEffects() {
        return Stream.concat(potion.stream().flatMap(p -> p.value().getEffects().stream()), customEffects.stream()).toList();
    }
}
