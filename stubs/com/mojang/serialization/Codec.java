// Stand-in for com.mojang.serialization.Codec (DataFixerUpper, not served here): plain behaviour for this mod's calls only.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Codecs here read and write only JsonElement, and parse and encodeStart convert through the ops'
 * JSON form, whereas DataFixerUpper codecs work directly on any DynamicOps and never carry a
 * partial result.
 */
public interface Codec<A> {
    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() || p.isNumber(), p -> p.isBoolean() ? p.getAsBoolean() : p.getAsNumber().intValue() != 0, JsonPrimitive::new);
    Codec<Byte> BYTE = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsByte, JsonPrimitive::new);
    Codec<Short> SHORT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsShort, JsonPrimitive::new);
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Long> LONG = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsLong, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);
    Codec<Double> DOUBLE = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsDouble, JsonPrimitive::new);

    DataResult<A> readJson(JsonElement json);
    DataResult<JsonElement> writeJson(A value);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return readJson(ops.toJson(input)); }
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return writeJson(value).map(ops::fromJson); }

    static <A> Codec<A> unit(A value) { return unit(() -> value); }
    static <A> Codec<A> unit(Supplier<A> value) { return MapCodec.unit(value).codec(); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return make(j -> readJson(j).map(to), s -> writeJson(from.apply(s)));
    }
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return make(j -> readJson(j).flatMap(to), s -> from.apply(s).flatMap(this::writeJson));
    }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return make(j -> readJson(j).flatMap(to), s -> writeJson(from.apply(s)));
    }
    default <S> Codec<S> flatComapMap(Function<? super A, ? extends S> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return make(j -> readJson(j).map(to), s -> from.apply(s).flatMap(this::writeJson));
    }
    default Codec<A> validate(Function<A, DataResult<A>> checker) { return flatXmap(checker, checker); }
    default Codec<A> orElse(A fallback) { return make(j -> DataResult.success(readJson(j).result().orElse(fallback)), this::writeJson); }

    /**
     * Decoding stops at the first element that fails and returns only that message; DataFixerUpper
     * decodes the remaining elements and can keep a partial list alongside the error.
     */
    default Codec<List<A>> listOf() {
        return make(j -> {
            if (!(j instanceof JsonArray array)) return DataResult.error(() -> "Not a list: " + j);
            DataResult<List<A>> out = DataResult.success(new ArrayList<>());
            for (JsonElement e : array) out = out.flatMap(l -> readJson(e).map(a -> { l.add(a); return l; }));
            return out.map(Collections::unmodifiableList);
        }, list -> {
            DataResult<JsonArray> out = DataResult.success(new JsonArray());
            for (A a : list) out = out.flatMap(arr -> writeJson(a).map(e -> { arr.add(e); return arr; }));
            return out.map(arr -> arr);
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.make(o -> {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? DataResult.error(() -> "No key " + name + " in MapLike[" + o + "]") : readJson(e);
        }, (a, o) -> writeJson(a).map(e -> { o.add(name, e); return o; }));
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.make(o -> {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? DataResult.success(Optional.<A>empty()) : readJson(e).map(Optional::of);
        }, (a, o) -> a.isPresent() ? fieldOf(name).writeMap(a.get(), o) : DataResult.success(o));
    }
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return optionalFieldOf(name).xmap(o -> o.orElse(fallback), a -> Objects.equals(a, fallback) ? Optional.empty() : Optional.of(a));
    }

    static Codec<Integer> intRange(int min, int max) { return range(INT, min, max); }
    static Codec<Float> floatRange(float min, float max) { return range(FLOAT, min, max); }
    static Codec<Double> doubleRange(double min, double max) { return range(DOUBLE, min, max); }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return make(j -> {
            DataResult<F> f = first.readJson(j);
            if (f.isSuccess()) return f.map(Either::left);
            DataResult<S> s = second.readJson(j);
            if (s.isSuccess()) return s.map(Either::right);
            return DataResult.error(() -> "Failed to parse either. First: " + f.error().get().message() + "; Second: " + s.error().get().message());
        }, e -> e.map(first::writeJson, second::writeJson));
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return make(j -> {
            if (!(j instanceof JsonObject obj)) return DataResult.error(() -> "Not a map: " + j);
            DataResult<Map<K, V>> out = DataResult.success(new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> e : obj.entrySet())
                out = out.flatMap(m -> keys.readJson(new JsonPrimitive(e.getKey())).flatMap(k -> values.readJson(e.getValue()).map(v -> { m.put(k, v); return m; })));
            return out.map(Collections::unmodifiableMap);
        }, map -> {
            DataResult<JsonObject> out = DataResult.success(new JsonObject());
            for (Map.Entry<K, V> e : map.entrySet())
                out = out.flatMap(o -> keys.writeJson(e.getKey()).flatMap(k -> values.writeJson(e.getValue()).map(v -> { o.add(k.getAsString(), v); return o; })));
            return out.map(o -> o);
        });
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf(typeKey);
        return MapCodec.<E>make(o -> key.readMap(o).flatMap(k -> codec.apply(k).readMap(o)), (e, o) -> {
            A k = type.apply(e);
            return key.writeMap(k, o).flatMap(m -> ((MapCodec<E>) codec.apply(k)).writeMap(e, m));
        }).codec();
    }

    /**
     * The supplier is called again on every read and write here; DataFixerUpper builds the
     * delegate codec once and reuses it.
     */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> delegate) { return make(j -> delegate.get().readJson(j), a -> delegate.get().writeJson(a)); }

    static <A> Codec<A> withAlternative(Codec<A> primary, Codec<? extends A> alternative) {
        return make(j -> {
            DataResult<A> r = primary.readJson(j);
            return r.isSuccess() ? r : alternative.readJson(j).map(a -> a);
        }, primary::writeJson);
    }

    private static <N extends Number & Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        return codec.validate(v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
    }
    private static <A> Codec<A> primitive(String what, Predicate<JsonPrimitive> ok, Function<JsonPrimitive, A> get, Function<A, JsonElement> put) {
        return make(j -> j instanceof JsonPrimitive p && ok.test(p) ? DataResult.success(get.apply(p)) : DataResult.error(() -> "Not a " + what + ": " + j),
                a -> DataResult.success(put.apply(a)));
    }
    private static <A> Codec<A> make(Function<JsonElement, DataResult<A>> read, Function<A, DataResult<JsonElement>> write) {
        return new Codec<>() {
            @Override public DataResult<A> readJson(JsonElement json) { return read.apply(json); }
            @Override public DataResult<JsonElement> writeJson(A value) { return write.apply(value); }
        };
    }
}
