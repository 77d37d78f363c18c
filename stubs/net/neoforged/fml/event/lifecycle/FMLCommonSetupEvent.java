// Stand-in for net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
