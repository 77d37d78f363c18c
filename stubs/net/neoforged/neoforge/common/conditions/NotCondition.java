// Stand-in for net.neoforged.neoforge.common.conditions.NotCondition (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.conditions;

public record NotCondition(ICondition value) implements ICondition {
    @Override public boolean test() { return !value.test(); }
    @Override public String type() { return "neoforge:not"; }
}
