// Stand-in for net.minecraft.util.random.SimpleWeightedRandomList (not served here): plain behaviour for this mod's calls only.
package net.minecraft.util.random;

import java.util.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private record Entry<E>(E data, int weight) {}

    private final List<Entry<E>> entries;

    private SimpleWeightedRandomList(List<Entry<E>> entries) { this.entries = List.copyOf(entries); }

    public static <E> Builder<E> builder() { return new Builder<>(); }

    public static <E> Codec<SimpleWeightedRandomList<E>> wrappedCodec(Codec<E> codec) {
        Codec<Entry<E>> entry = RecordCodecBuilder.create(i -> i.group(codec.fieldOf("data").forGetter(Entry<E>::data),
                Codec.intRange(1, Integer.MAX_VALUE).fieldOf("weight").forGetter(Entry<E>::weight)).apply(i, Entry::new));
        return entry.listOf().xmap(SimpleWeightedRandomList::new, l -> l.entries);
    }

    public Optional<E> getRandomValue(RandomSource random) {
        int total = entries.stream().mapToInt(Entry::weight).sum();
        if (total == 0) return Optional.empty();
        int roll = random.nextInt(total);
        for (Entry<E> e : entries) if ((roll -= e.weight) < 0) return Optional.of(e.data);
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<Entry<E>> entries = new ArrayList<>();

        public Builder<E> add(E data) { entries.add(new Entry<>(data, 1)); return this; }
        public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(entries); }
    }
}
