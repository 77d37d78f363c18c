// Stand-in for net.neoforged.neoforge.common.conditions.ModLoadedCondition (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.conditions;

import java.util.List;

public record ModLoadedCondition(String modid) implements ICondition {
    // The stand-in host runs the game, NeoForge and this mod, nothing else.
    @Override public boolean test() { return List.of("minecraft", "neoforge", "rustic").contains(modid); }
    @Override public String type() { return "neoforge:mod_loaded"; }
}
