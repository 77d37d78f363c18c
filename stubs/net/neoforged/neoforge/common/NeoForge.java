// Stand-in for net.neoforged.neoforge.common.NeoForge (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

import standin.SimpleEventBus;

public class NeoForge {
    public static final IEventBus EVENT_BUS = new SimpleEventBus();
}
