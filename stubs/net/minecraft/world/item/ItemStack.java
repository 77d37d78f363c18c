// Stand-in for net.minecraft.world.item.ItemStack (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.UnaryOperator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final Codec<ItemStack> CODEC = standin.Json.codec(ItemStack::toJson, ItemStack::fromJson);
    public static final Codec<ItemStack> OPTIONAL_CODEC = standin.Json.codec(s -> s.isEmpty() ? new JsonObject() : s.toJson(),
            j -> j.getAsJsonObject().size() == 0 ? DataResult.success(EMPTY) : fromJson(j));
    /**
     * Same as CODEC here, so counts other than 1 survive; Minecraft's single-item codec always
     * uses a count of 1, and its strict codec adds component validation.
     */
    public static final Codec<ItemStack> SINGLE_ITEM_CODEC = CODEC;
    public static final Codec<ItemStack> STRICT_CODEC = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(OPTIONAL_CODEC).cast();
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC).cast();

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<Object>> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(Holder<Item> item) { this(item.value(), 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    private JsonElement toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(item).toString());
        if (count != 1) o.addProperty("count", count);
        if (!patch.isEmpty()) {
            JsonObject c = new JsonObject();
            patch.forEach((type, v) -> c.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), encode(type, v.orElse(null))));
            o.add("components", c);
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(DataComponentType<T> type, Object value) {
        return type.codec().encodeStart(com.mojang.serialization.JsonOps.INSTANCE, (T) value).getOrThrow();
    }

    /**
     * Accepts air and any count; Minecraft's codec rejects air and counts outside 1–99.
     */
    private static DataResult<ItemStack> fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) {
            JsonObject o = new JsonObject();
            o.add("id", json);
            json = o;
        }
        JsonObject o = json.getAsJsonObject();
        if (!o.has("id")) return DataResult.error(() -> "No key id in " + o);
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(o.get("id").getAsString()));
        if (item == null) return DataResult.error(() -> "Unknown item " + o.get("id"));
        ItemStack stack = new ItemStack(item, o.has("count") ? o.get("count").getAsInt() : 1);
        if (o.has("components")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("components").entrySet()) {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
                if (type == null) return DataResult.error(() -> "Unknown component " + e.getKey());
                stack.patch.put(type, Optional.of(type.codec().parse(com.mojang.serialization.JsonOps.INSTANCE, e.getValue()).getOrThrow()));
            }
        }
        return DataResult.success(stack);
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Holder<Item> getItemHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /**
     * Ignores damage; Minecraft also treats a damaged damageable stack as unstackable.
     */
    public boolean isStackable() { return getMaxStackSize() > 1; }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, n);
        c.patch.putAll(patch);
        return c;
    }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return getItemHolder().is(tag); }
    public boolean is(Holder<Item> holder) { return holder.value() == getItem(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<Object> v = patch.get(type);
        if (v != null) return (T) v.orElse(null);
        return isEmpty() ? null : (T) item.components().get(type);
    }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        T old = (T) this.<Object>get(type);
        if (value == null) remove(type);
        else if (value.equals(item == null ? null : item.components().get(type))) patch.remove(type);
        else patch.put(type, Optional.of(value));
        return old;
    }
    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> op) { return set(type, op.apply(getOrDefault(type, fallback))); }
    public <T> T remove(DataComponentType<? extends T> type) {
        T old = get(type);
        if (item != null && item.components().containsKey(type)) patch.put(type, Optional.empty());
        else patch.remove(type);
        return old;
    }

    Map<DataComponentType<?>, Object> componentsView() {
        Map<DataComponentType<?>, Object> m = new HashMap<>(item.components());
        patch.forEach((k, v) -> { if (v.isPresent()) m.put(k, v.get()); else m.remove(k); });
        return m;
    }

    /**
     * Ignores a custom-name component, which Minecraft shows instead of the item name.
     */
    public Component getHoverName() { return getItem().getName(this); }
    /**
     * Calls the item's no-argument overload, so a per-stack getDescriptionId override is bypassed,
     * unlike Minecraft.
     */
    public String getDescriptionId() { return getItem().getDescriptionId(); }
    public <T> T getCapability(net.neoforged.neoforge.capabilities.ItemCapability<T, Void> cap) { return cap.getCapability(this, null); }
    public ItemStack getCraftingRemainingItem() { Item r = getItem().getCraftingRemainingItem(); return r == null ? EMPTY : new ItemStack(r); }
    // Burn ticks from the loaded furnace_fuels data map, else the host's vanilla fuels.
    public int getBurnTime(net.minecraft.world.item.crafting.RecipeType<?> type) {
        Item i = getItem();
        var fuel = BuiltInRegistries.ITEM.getResourceKey(i).map(k -> BuiltInRegistries.ITEM.getData(net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps.FURNACE_FUELS, k)).orElse(null);
        if (fuel != null) return fuel.burnTime();
        // Only these four vanilla fuels have a fallback; any other item absent from the data map
        // burns for 0 ticks.
        return i == Items.COAL || i == Items.CHARCOAL ? 1600 : i == Items.LAVA_BUCKET ? 20000 : i == Items.STICK ? 100 : 0;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.componentsView().equals(b.componentsView()));
    }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    @Override public boolean equals(Object o) { return this == o; }
    @Override public int hashCode() { return Objects.hash(item, count); }
    /**
     * Prints the full namespaced id plus the raw component patch; Minecraft prints the count and
     * the id's path only.
     */
    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()) + (patch.isEmpty() ? "" : " " + patch); }
}
