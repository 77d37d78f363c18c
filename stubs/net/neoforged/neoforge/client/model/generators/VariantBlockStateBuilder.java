// Stand-in for net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;
import com.google.gson.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

// {"variants": {"prop=value,...": model or [models]}}
public class VariantBlockStateBuilder {
    private final Block owner;
    private final JsonObject variants = new JsonObject();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            PartialBlockstate partial = partialState();
            state.getValues().forEach((p, v) -> partial.with((Property) p, (Comparable) v));
            partial.addModels(mapper.apply(state));
        }
        return this;
    }

    public PartialBlockstate partialState() { return new PartialBlockstate(); }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    public class PartialBlockstate {
        private final StringBuilder key = new StringBuilder();

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            key.append(key.length() == 0 ? "" : ",").append(property.getName()).append('=').append(property.getName(value));
            return this;
        }

        public ConfiguredModel.Builder<PartialBlockstate> modelForState() { return new ConfiguredModel.Builder<>(m -> { addModels(m); return this; }); }

        public VariantBlockStateBuilder addModels(ConfiguredModel... models) {
            JsonArray array = new JsonArray();
            for (ConfiguredModel m : models) array.add(m.toJson());
            // A key that gets models twice keeps only the last set here, whereas NeoForge adds the
            // new models to those already held for that partial state.
            variants.add(key.toString(), models.length == 1 ? array.get(0) : array);
            return VariantBlockStateBuilder.this;
        }
    }
}
