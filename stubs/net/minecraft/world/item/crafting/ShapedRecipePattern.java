// Stand-in for net.minecraft.world.item.crafting.ShapedRecipePattern (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class ShapedRecipePattern {
    private record Data(Map<String, Ingredient> key, List<String> pattern) {}

    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.<Data>mapCodec(i -> i.group(
            Codec.unboundedMap(Codec.STRING, Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(Data::key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)).apply(i, Data::new))
            .flatXmap(ShapedRecipePattern::unpack, p -> DataResult.success(p.data));

    private final Data data;
    private final int width, height;

    private ShapedRecipePattern(Data data) {
        this.data = data;
        this.height = data.pattern.size();
        this.width = data.pattern.get(0).length();
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        Map<String, Ingredient> k = new LinkedHashMap<>();
        key.forEach((c, i) -> k.put(String.valueOf(c), i));
        return unpack(new Data(k, pattern)).getOrThrow(IllegalArgumentException::new);
    }

    // Rows of one width, at most 3x3; every symbol defined and every defined symbol used.
    private static DataResult<ShapedRecipePattern> unpack(Data data) {
        // Rows are kept as written, so width and height count any blank edge, while the game first
        // trims edge rows and columns of spaces.
        List<String> p = data.pattern;
        if (p.isEmpty() || p.size() > 3 || p.stream().anyMatch(r -> r.isEmpty() || r.length() > 3 || r.length() != p.get(0).length()))
            return DataResult.error(() -> "Invalid pattern: 1 to 3 rows of one width 1 to 3: " + p);
        Set<String> used = new HashSet<>();
        p.forEach(r -> r.chars().filter(c -> c != ' ').forEach(c -> used.add(String.valueOf((char) c))));
        if (!used.equals(data.key.keySet())) return DataResult.error(() -> "Pattern symbols " + used + " do not match the key " + data.key.keySet());
        return DataResult.success(new ShapedRecipePattern(data));
    }

    public int width() { return width; }
    public int height() { return height; }
    public Ingredient at(int x, int y) { char c = data.pattern.get(y).charAt(x); return c == ' ' ? Ingredient.EMPTY : data.key.get(String.valueOf(c)); }

    // The shape may sit anywhere in the grid, as drawn or mirrored; every other slot must be empty.
    public boolean matches(CraftingInput input) {
        for (int dx = 0; dx + width <= input.width(); dx++)
            for (int dy = 0; dy + height <= input.height(); dy++)
                for (boolean mirrored : new boolean[] {false, true}) if (fits(input, dx, dy, mirrored)) return true;
        return false;
    }

    private boolean fits(CraftingInput input, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < input.width(); x++)
            for (int y = 0; y < input.height(); y++) {
                int px = x - dx, py = y - dy;
                boolean inside = px >= 0 && py >= 0 && px < width && py < height;
                if (!(inside ? at(mirrored ? width - 1 - px : px, py) : Ingredient.EMPTY).test(input.getItem(x + y * input.width()))) return false;
            }
        return true;
    }
}
