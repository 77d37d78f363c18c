// Stand-in for net.neoforged.bus.api.EventPriority (not served here): plain behaviour for this mod's calls only.
package net.neoforged.bus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
