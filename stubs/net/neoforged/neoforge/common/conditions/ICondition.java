// Stand-in for net.neoforged.neoforge.common.conditions.ICondition (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.conditions;

import java.util.List;
import com.mojang.serialization.*;
import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    /**
     * Only three types decode here; NeoForge takes any registered type.
     */
    Codec<ICondition> CODEC = Codec.STRING.validate(t -> List.of("neoforge:mod_loaded", "neoforge:not", "neoforge:tag_empty").contains(t) ? DataResult.success(t)
            : DataResult.error(() -> "Unknown condition type " + t)).dispatch("type", ICondition::type, t -> switch (t) {
        case "neoforge:mod_loaded" -> Codec.STRING.fieldOf("modid").xmap(ModLoadedCondition::new, ModLoadedCondition::modid);
        case "neoforge:not" -> Codec.lazyInitialized(() -> ICondition.CODEC).fieldOf("value").xmap(NotCondition::new, NotCondition::value);
        default -> ResourceLocation.CODEC.fieldOf("tag").xmap(TagEmptyCondition::new, TagEmptyCondition::tag);
    });
    // The key the host reads a file's load conditions from.
    String DEFAULT_CONDITIONS_KEY = "neoforge:conditions";

    boolean test();
    String type();
}
