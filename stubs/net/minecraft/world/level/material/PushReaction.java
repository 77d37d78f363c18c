// Stand-in for net.minecraft.world.level.material.PushReaction (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
