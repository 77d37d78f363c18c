// Stand-in for net.minecraft.world.InteractionHand (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
