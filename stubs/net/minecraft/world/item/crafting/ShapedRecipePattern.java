// Stand-in for net.minecraft.world.item.crafting.ShapedRecipePattern (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;

public final class ShapedRecipePattern {
    private record Data(Map<String, Ingredient> key, List<String> pattern) {}

    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.<Data>mapCodec(i -> i.group(
            Codec.unboundedMap(Codec.STRING, Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(Data::key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)).apply(i, Data::new))
            .flatXmap(ShapedRecipePattern::unpack, p -> DataResult.success(p.data));

    private final Data data;
    private final int width, height;
    private final Ingredient[] grid;

    private ShapedRecipePattern(Data data) {
        this.data = data;
        this.height = data.pattern.size();
        this.width = data.pattern.get(0).length();
        this.grid = new Ingredient[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                char c = data.pattern.get(y).charAt(x);
                grid[x + y * width] = c == ' ' ? Ingredient.EMPTY : data.key.get(String.valueOf(c));
            }
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        Map<String, Ingredient> k = new LinkedHashMap<>();
        key.forEach((c, i) -> k.put(String.valueOf(c), i));
        return unpack(new Data(k, pattern)).getOrThrow(IllegalArgumentException::new);
    }

    // Rows of equal width, at most 3x3; every symbol defined and every defined symbol used.
    private static DataResult<ShapedRecipePattern> unpack(Data data) {
        List<String> p = data.pattern;
        if (p.isEmpty() || p.size() > 3 || p.stream().anyMatch(r -> r.isEmpty() || r.length() > 3 || r.length() != p.get(0).length()))
            return DataResult.error(() -> "Invalid pattern: rows must be 1 to 3 of equal width 1 to 3: " + p);
        Set<String> used = new HashSet<>();
        for (String row : p) for (char c : row.toCharArray()) if (c != ' ') used.add(String.valueOf(c));
        for (String s : used) if (!data.key.containsKey(s)) return DataResult.error(() -> "Pattern references symbol '" + s + "' but it's not defined in the key");
        for (String s : data.key.keySet()) if (!used.contains(s)) return DataResult.error(() -> "Key defines symbol '" + s + "' but it's not used in pattern");
        return DataResult.success(new ShapedRecipePattern(data));
    }

    public int width() { return width; }
    public int height() { return height; }
    public List<Ingredient> ingredients() { return List.of(grid); }

    // The shape may sit anywhere in the grid, as drawn or mirrored; every other slot must be empty.
    public boolean matches(CraftingInput input) {
        for (int dx = 0; dx + width <= input.width(); dx++)
            for (int dy = 0; dy + height <= input.height(); dy++)
                if (fits(input, dx, dy, false) || fits(input, dx, dy, true)) return true;
        return false;
    }

    private boolean fits(CraftingInput input, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < input.width(); x++)
            for (int y = 0; y < input.height(); y++) {
                int px = x - dx, py = y - dy;
                ItemStack stack = input.getItem(x + y * input.width());
                boolean inside = px >= 0 && py >= 0 && px < width && py < height;
                Ingredient need = inside ? grid[(mirrored ? width - 1 - px : px) + py * width] : Ingredient.EMPTY;
                if (!need.test(stack)) return false;
            }
        return true;
    }
}
