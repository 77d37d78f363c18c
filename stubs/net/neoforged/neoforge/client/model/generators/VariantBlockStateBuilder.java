// Stand-in for net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.function.Function;
import com.google.gson.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            PartialBlockstate partial = partialState();
            state.getValues().forEach(partial::put);
            partial.addModels(mapper.apply(state));
        }
        return this;
    }

    public PartialBlockstate partialState() { return new PartialBlockstate(); }

    JsonObject toJson() {
        JsonObject out = new JsonObject();
        variants.forEach((key, models) -> {
            if (models.length == 1) { out.add(key, models[0].toJson()); return; }
            JsonArray array = new JsonArray();
            for (ConfiguredModel m : models) array.add(m.toJson());
            out.add(key, array);
        });
        JsonObject json = new JsonObject();
        json.add("variants", out);
        return json;
    }

    public class PartialBlockstate {
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) { values.put(property, value); return this; }
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void put(Property<?> property, Comparable<?> value) { with((Property) property, (Comparable) value); }

        public ConfiguredModel.Builder<PartialBlockstate> modelForState() { return new ConfiguredModel.Builder<>(m -> { addModels(m); return this; }); }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public VariantBlockStateBuilder addModels(ConfiguredModel... models) {
            StringBuilder key = new StringBuilder();
            values.forEach((p, v) -> key.append(key.length() == 0 ? "" : ",").append(p.getName()).append('=').append(((Property) p).getName((Comparable) v)));
            variants.put(key.toString(), models);
            return VariantBlockStateBuilder.this;
        }
    }
}
