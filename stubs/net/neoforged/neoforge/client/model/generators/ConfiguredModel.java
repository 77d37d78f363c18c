// Stand-in for net.neoforged.neoforge.client.model.generators.ConfiguredModel (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;
import com.google.gson.JsonObject;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX, rotationY;
    public final boolean uvLock;

    /**
     * This stub carries no weight, so its JSON never has a weight key, unlike NeoForge's
     * ConfiguredModel, which stores a weight and writes it when it is not 1.
     */
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock) json.addProperty("uvlock", true);
        return json;
    }

    public static Builder<?> builder() { return new Builder<>(m -> null); }

    public static class Builder<T> {
        private final Function<ConfiguredModel, T> callback;
        private ModelFile model;
        private int x, y;
        private boolean uvLock;

        Builder(Function<ConfiguredModel, T> callback) { this.callback = callback; }

        public Builder<T> modelFile(ModelFile model) { this.model = model; return this; }
        public Builder<T> rotationX(int x) { this.x = x; return this; }
        public Builder<T> rotationY(int y) { this.y = y; return this; }
        public Builder<T> uvLock(boolean uvLock) { this.uvLock = uvLock; return this; }
        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model, x, y, uvLock)}; }
        public T addModel() { return callback.apply(build()[0]); }
    }
}
