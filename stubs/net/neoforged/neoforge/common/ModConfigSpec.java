// Stand-in for net.neoforged.neoforge.common.ModConfigSpec (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

import org.slf4j.LoggerFactory;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        // Only keys the spec defines are checked; NeoForge also removes entries the spec does not
        // define, which this stub leaves in the file.
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            if (!value.validator.test(raw)) {
                if (raw != null) LoggerFactory.getLogger("config").warn("Config {} was {}, corrected to {}", value.path, raw, value.defaultValue);
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null && !Objects.equals(config.getComment(value.path), value.comment)) {
                config.setComment(value.path, value.comment);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) {
        values.forEach(value -> value.config = config);
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, defaultValue, o -> o instanceof Boolean);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(), key, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(), key, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String key, List<? extends T> defaultValue, Supplier<T> newElement, Predicate<Object> elementValidator) {
            // The newElement supplier is ignored here; NeoForge keeps it so a config screen can
            // create a new list entry.
            return add(new ConfigValue<>(), key, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <V extends ConfigValue<?>> V add(V value, String key, Object defaultValue, Predicate<Object> validator) {
            value.path = new ArrayList<>(section);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        Predicate<Object> validator;
        String comment;
        CommentedConfig config;

        @SuppressWarnings("unchecked")
        public T get() { return (T) raw(); }

        Object raw() {
            if (config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        public Double get() { return ((Number) raw()).doubleValue(); }
    }
}
