/*
 * Callback contract that fluids use to react when a player drinks them on the server.
 */
package rustic.content.fluids;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public interface DrinkableFluid
{
    void onDrank(ServerLevel level, Player player, ItemStack container, FluidStack fluidStack);
}
