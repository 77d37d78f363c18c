// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper, not served here): plain behaviour for this mod's calls only.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads from and writes into a JsonObject directly, adding fields to the given object in place,
 * instead of going through DataFixerUpper's MapLike and RecordBuilder for any DynamicOps; there is
 * no keys() here.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> readMap(JsonObject input);
    public abstract DataResult<JsonObject> writeMap(A value, JsonObject into);

    public Codec<A> codec() {
        return new Codec<>() {
            @Override public DataResult<A> readJson(JsonElement json) { return json instanceof JsonObject o ? readMap(o) : DataResult.error(() -> "Not a map: " + json); }
            @Override public DataResult<JsonElement> writeJson(A value) { return writeMap(value, new JsonObject()).map(o -> o); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return make(o -> readMap(o).map(to), (s, o) -> writeMap(from.apply(s), o));
    }
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return make(o -> readMap(o).flatMap(to), (s, o) -> from.apply(s).flatMap(a -> writeMap(a, o)));
    }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) { return make(o -> DataResult.success(value.get()), (a, o) -> DataResult.success(o)); }

    public static <A> MapCodec<A> assumeMapUnsafe(Codec<A> codec) {
        return make(codec::readJson, (a, o) -> codec.writeJson(a).flatMap(j -> {
            if (!j.isJsonObject()) return DataResult.error(() -> "Not a map: " + j);
            j.getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return DataResult.success(o);
        }));
    }

    static <A> MapCodec<A> make(Function<JsonObject, DataResult<A>> read, BiFunction<A, JsonObject, DataResult<JsonObject>> write) {
        return new MapCodec<>() {
            @Override public DataResult<A> readMap(JsonObject input) { return read.apply(input); }
            @Override public DataResult<JsonObject> writeMap(A value, JsonObject into) { return write.apply(value, into); }
        };
    }
}
