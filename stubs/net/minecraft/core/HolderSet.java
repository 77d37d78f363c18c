// Stand-in for net.minecraft.core.HolderSet (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();
    boolean contains(Holder<T> holder);

    @Override default Iterator<Holder<T>> iterator() { return stream().iterator(); }

    @SafeVarargs static <T> Direct<T> direct(Holder<T>... contents) { return new Direct<>(List.of(contents)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override public Stream<Holder<T>> stream() { return contents.stream(); }
        /**
         * Members match by value identity here; Minecraft matches the holder itself, so a Direct
         * and a Reference for the same value differ there.
         */
        @Override public boolean contains(Holder<T> holder) { return contents.stream().anyMatch(h -> h.value() == holder.value()); }
    }

    // The members of a tag, read from the registry each time so a later tag load is seen.
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
        @Override public Stream<Holder<T>> stream() { return StreamSupport.stream(BuiltInRegistries.byKey(key.registry()).getTagOrEmpty(key).spliterator(), false); }
        @Override public boolean contains(Holder<T> holder) { return holder.is(key); }
    }
}
