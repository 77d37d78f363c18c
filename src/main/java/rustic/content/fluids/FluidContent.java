/*
 * Wraps a fluid stack as an item data component, with value-based equality. A null stack becomes
 * the empty stack, and the optional codecs allow empty contents to be saved and synced.
 */
package rustic.content.fluids;

import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.fluids.FluidStack;

public record FluidContent(FluidStack stack)
{
    public FluidContent
    {
        stack = stack == null ? FluidStack.EMPTY : stack;
    }

    public static final Codec<FluidContent> CODEC = FluidStack.OPTIONAL_CODEC.xmap(FluidContent::new, FluidContent::stack);
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidContent> STREAM_CODEC = FluidStack.OPTIONAL_STREAM_CODEC.map(FluidContent::new, FluidContent::stack);

    public static FluidContent empty()
    {
        return new FluidContent(FluidStack.EMPTY);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Two contents are equal when their amount, their fluid and their component patches all
        // match.
        return obj instanceof FluidContent other
                && (this.stack.getAmount() == other.stack.getAmount()
                && FluidStack.isSameFluidSameComponents(this.stack, other.stack));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three facts that equals compares, so equal contents always produce equal
        // hashes.
        return Objects.hash(this.stack.getAmount(), this.stack.getFluid(), this.stack.getComponentsPatch());
    }
}
