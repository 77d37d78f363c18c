// Stand-in for net.neoforged.neoforge.fluids.FluidStack (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    /**
     * Any int amount and the empty fluid are accepted here, whereas NeoForge's codec requires a
     * non-empty fluid and a positive amount.
     */
    public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.FLUID.holderByNameCodec().fieldOf("id").forGetter(FluidStack::getFluidHolder),
            Codec.INT.fieldOf("amount").forGetter(FluidStack::getAmount),
            ComponentsCodec.INSTANCE.optionalFieldOf("components", Map.of()).forGetter(s -> s.components)
    ).apply(i, (f, a, c) -> {
        FluidStack s = new FluidStack(f, a);
        s.components.putAll(c);
        return s;
    }));
    /**
     * An empty stack is written through CODEC as the empty fluid with amount 0, where NeoForge
     * writes an empty map, and any input CODEC rejects decodes to EMPTY instead of giving an
     * error.
     */
    public static final Codec<FluidStack> OPTIONAL_CODEC = Codec.withAlternative(CODEC, Codec.unit(EMPTY)).xmap(s -> s, s -> s);
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buf, s) -> { buf.writeBoolean(!s.isEmpty()); if (!s.isEmpty()) STREAM_CODEC.encode(buf, s); },
            buf -> buf.readBoolean() ? STREAM_CODEC.decode(buf) : EMPTY);

    private final Fluid fluid;
    private int amount;
    /**
     * A plain map of set components only; NeoForge's stack keeps a patched component map whose
     * patch also records removals.
     */
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }
    public FluidStack(Holder<Fluid> fluid, int amount) { this(fluid.value(), amount); }

    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public Holder<Fluid> getFluidHolder() { return getFluid().builtInRegistryHolder(); }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void grow(int n) { amount += n; }
    public void shrink(int n) { amount -= n; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }
    public net.minecraft.network.chat.Component getHoverName() { return getFluid().getFluidType().getDescription(); }
    public boolean is(Fluid other) { return getFluid() == other; }
    public boolean is(TagKey<Fluid> tag) { return getFluidHolder().is(tag); }
    public boolean is(Holder<Fluid> holder) { return holder.value() == getFluid(); }

    public FluidStack copy() { return copyWithAmount(amount); }
    public FluidStack copyWithAmount(int n) {
        if (isEmpty()) return EMPTY;
        FluidStack c = new FluidStack(fluid, n);
        c.components.putAll(components);
        return c;
    }
    public FluidStack split(int n) {
        int taken = Math.min(n, amount);
        FluidStack out = copyWithAmount(taken);
        shrink(taken);
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    /**
     * Gives a copied map here rather than NeoForge's DataComponentPatch.
     */
    public Map<DataComponentType<?>, Object> getComponentsPatch() { return Map.copyOf(components); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

    public static boolean isSameFluid(FluidStack a, FluidStack b) { return a.getFluid() == b.getFluid(); }
    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) { return isSameFluid(a, b) && a.components.equals(b.components); }
    public static boolean matches(FluidStack a, FluidStack b) { return a.getAmount() == b.getAmount() && isSameFluidSameComponents(a, b); }

    @Override public String toString() { return getAmount() + " " + BuiltInRegistries.FLUID.getKey(getFluid()) + (components.isEmpty() ? "" : " " + components); }

    /** Reads and writes the component map through each component type's own codec. */
    private static final class ComponentsCodec implements Codec<Map<DataComponentType<?>, Object>> {
        static final ComponentsCodec INSTANCE = new ComponentsCodec();

        @Override
        public com.mojang.serialization.DataResult<Map<DataComponentType<?>, Object>> readJson(com.google.gson.JsonElement json) {
            Map<DataComponentType<?>, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> e : json.getAsJsonObject().entrySet()) {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(net.minecraft.resources.ResourceLocation.parse(e.getKey()));
                if (type == null) return com.mojang.serialization.DataResult.error(() -> "Unknown component " + e.getKey());
                var r = type.codec().readJson(e.getValue());
                if (r.isError()) return com.mojang.serialization.DataResult.error(() -> r.error().get().message());
                out.put(type, r.result().get());
            }
            return com.mojang.serialization.DataResult.success(out);
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.mojang.serialization.DataResult<com.google.gson.JsonElement> writeJson(Map<DataComponentType<?>, Object> map) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            for (Map.Entry<DataComponentType<?>, Object> e : map.entrySet())
                o.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey()).toString(), ((Codec<Object>) e.getKey().codec()).writeJson(e.getValue()).getOrThrow());
            return com.mojang.serialization.DataResult.success(o);
        }
    }
}
