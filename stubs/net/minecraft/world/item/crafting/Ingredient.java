// Stand-in for net.minecraft.world.item.crafting.Ingredient (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    // One value: {"item": id} or {"tag": id}.
    private static final Codec<Either<Item, TagKey<Item>>> VALUE = Codec.either(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec(),
            ResourceLocation.CODEC.<TagKey<Item>>xmap(id -> TagKey.create(Registries.ITEM, id), TagKey::location).fieldOf("tag").codec());
    public static final Codec<Ingredient> CODEC = codec(true);
    public static final Codec<Ingredient> CODEC_NONEMPTY = codec(false);
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list())
            .map(l -> of(l.stream()), i -> Arrays.asList(i.getItems()));

    private final List<Either<Item, TagKey<Item>>> values;

    private Ingredient(List<Either<Item, TagKey<Item>>> values) { this.values = values; }

    public static Ingredient of(ItemLike... items) { return of(Arrays.stream(items).map(ItemStack::new)); }
    public static Ingredient of(ItemStack... stacks) { return of(Arrays.stream(stacks)); }
    public static Ingredient of(Stream<ItemStack> stacks) {
        List<Either<Item, TagKey<Item>>> v = stacks.filter(s -> !s.isEmpty()).map(s -> Either.<Item, TagKey<Item>>left(s.getItem())).toList();
        return v.isEmpty() ? EMPTY : new Ingredient(v);
    }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(Either.right(tag))); }

    // Tags are read from the item registry each time, so a later tag reload shows.
    public ItemStack[] getItems() {
        // Minecraft caches this array after the first call, while this stub rebuilds it on every
        // call.
        return values.stream().flatMap(v -> v.map(Stream::of, t -> StreamSupport.stream(BuiltInRegistries.ITEM.getTagOrEmpty(t).spliterator(), false).map(Holder::value)))
                .map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        return values.isEmpty() ? stack.isEmpty() : values.stream().anyMatch(v -> v.map(stack::is, stack::is));
    }

    public boolean isEmpty() { return values.isEmpty(); }

    private static Codec<Ingredient> codec(boolean allowEmpty) {
        Codec<List<Either<Item, TagKey<Item>>>> list = VALUE.listOf().validate(l -> allowEmpty || !l.isEmpty() ? DataResult.success(l)
                : DataResult.error(() -> "Item array cannot be empty, at least one item must be defined"));
        return Codec.either(list, VALUE).xmap(e -> e.map(l -> l.isEmpty() ? EMPTY : new Ingredient(l), v -> new Ingredient(List.of(v))),
                i -> i.values.size() == 1 ? Either.right(i.values.get(0)) : Either.left(i.values));
    }

    @Override public boolean equals(Object o) { return o instanceof Ingredient i && i.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
}
