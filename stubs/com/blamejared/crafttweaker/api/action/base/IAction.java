// Stand-in for com.blamejared.crafttweaker.api.action.base.IAction (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.action.base;

public interface IAction {
    void apply();
    String describe();
}
