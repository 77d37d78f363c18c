/*
 * Configures the shared condenser logic for the basic variant: two ingredient slots, no modifier
 * slot, only recipes not flagged advanced, and its own menu and title. Each server tick just calls
 * the inherited tick().
 */
package rustic.content.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.crafting.CondenserRecipe;
import rustic.content.menu.CondenserMenu;

/**
 * Logika Condenser (wersja zwykła): 2 sloty składników.
 * Ma dostęp wyłącznie do zwykłych receptur (isAdvanced() == false).
 */
public class CondenserBlockEntity extends CondenserBlockEntityBase {

    public static final int SLOT_NUM = 5;

    /**
     * Ingredient slots 3 and 4 are the last two of the five slots.
     */
    private static final int[] INGREDIENTS = { 3, 4 };

    public CondenserBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.CONDENSER.get(), pos, state, SLOT_NUM);
    }

    @Override protected int[] ingredientSlots() { return INGREDIENTS; }
    /**
     * -1 is not a valid slot index, which marks that this variant has no modifier slot.
     */
    @Override protected int modifierSlot()      { return -1; }

    @Override
    protected boolean recipeAllowed(CondenserRecipe recipe) {
        // An advanced recipe is rejected here even when its ingredients are present, unlike in the
        // advanced condenser.
        return !recipe.isAdvanced();
    }

    @Override
    protected String getMenuTitleKey() {
        return "container.rustic.condenser";
    }

    @Override
    protected AbstractContainerMenu createCondenserMenu(int syncId, Inventory inv) {
        return new CondenserMenu(syncId, inv, this);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CondenserBlockEntity be) {
        be.tick();
    }
}
