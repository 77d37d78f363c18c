// Stand-in for net.neoforged.fml.event.lifecycle.FMLClientSetupEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
