// Stand-in for net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
    @SafeVarargs
    public final void registerFluidType(IClientFluidTypeExtensions extensions, Holder<FluidType>... types) { for (Holder<FluidType> t : types) IClientFluidTypeExtensions.REGISTERED.put(t.value(), extensions); }
    public void registerMobEffect(IClientMobEffectExtensions extensions, MobEffect... effects) { for (MobEffect e : effects) IClientMobEffectExtensions.REGISTERED.put(e, extensions); }
    public void registerItem(IClientItemExtensions extensions, Item... items) { for (Item i : items) IClientItemExtensions.REGISTERED.put(i, extensions); }
}
