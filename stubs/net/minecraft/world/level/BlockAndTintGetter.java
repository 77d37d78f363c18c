// Stand-in for net.minecraft.world.level.BlockAndTintGetter (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

/**
 * Lacks the game's tint and shade lookups.
 */
public interface BlockAndTintGetter extends BlockGetter {
}
