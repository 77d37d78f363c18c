// Stand-in for net.neoforged.neoforge.capabilities.ICapabilityProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
