// Stand-in for the host's hand-written codecs (not served here): plain behaviour for this mod's calls only.
package standin;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class Json {
    private Json() {}

    public static <A> Codec<A> codec(Function<A, JsonElement> write, Function<JsonElement, DataResult<A>> read) {
        return new Codec<>() {
            @Override public DataResult<A> readJson(JsonElement json) { return read.apply(json); }
            @Override public DataResult<JsonElement> writeJson(A value) { return DataResult.success(write.apply(value)); }
        };
    }
}
