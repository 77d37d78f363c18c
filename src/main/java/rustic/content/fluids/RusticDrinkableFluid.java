/*
 * A source fluid that carries an optional drink callback and forwards drinking events to it.
 */
package rustic.content.fluids;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public class RusticDrinkableFluid extends BaseFlowingFluid.Source implements DrinkableFluid
{
    /**
     * Null means drinking this fluid has no effect.
     */
    @Nullable
    private final Drink drink;

    public RusticDrinkableFluid(Properties properties, @Nullable Drink drink)
    {
        super(properties);
        this.drink = drink;
    }

    @Override
    public void onDrank(ServerLevel level, Player player, ItemStack container, FluidStack fluidStack)
    {
        // With no callback, onDrank does nothing.
        if (this.drink != null)
        {
            this.drink.onDrank(level, player, container, fluidStack);
        }
    }

    /**
     * Lets each fluid supply its drink behaviour as a lambda instead of needing a subclass.
     */
    @FunctionalInterface
    public interface Drink
    {
        void onDrank(ServerLevel level, Player player, ItemStack container, FluidStack fluidStack);
    }
}
