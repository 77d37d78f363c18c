/*
 * Configures the shared condenser logic for the advanced variant. It tells the base class which
 * slots hold ingredients and the modifier, accepts every recipe, and supplies its own menu and
 * title key. Per-tick work is left to the inherited tick().
 */
package rustic.content.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.crafting.CondenserRecipe;
import rustic.content.menu.CondenserAdvancedMenu;

/**
 * Logika Advanced Condenser: 3 sloty składników + slot na modyfikator.
 * Ma dostęp do receptur ZWYKŁYCH I ZAAWANSOWANYCH.
 */
public class CondenserAdvancedBlockEntity extends CondenserBlockEntityBase {

    /**
     * Total slot count passed to the base constructor; the slots used here are 3 to 6.
     */
    public static final int SLOT_NUM      = 7;
    public static final int SLOT_MODIFIER = 3;

    /**
     * Ingredient slots 4 to 6 come directly after the modifier slot 3.
     */
    private static final int[] INGREDIENTS = { 4, 5, 6 };

    public CondenserAdvancedBlockEntity(BlockPos pos, BlockState state) {
        super(RusticBlockEntities.CONDENSER_ADVANCED.get(), pos, state, SLOT_NUM);
    }

    @Override protected int[] ingredientSlots() { return INGREDIENTS; }
    @Override protected int modifierSlot()      { return SLOT_MODIFIER; }

    @Override
    protected boolean recipeAllowed(CondenserRecipe recipe) {
        // No filter is applied, so both ordinary and advanced recipes pass.
        return true;
    }

    @Override
    protected String getMenuTitleKey() {
        return "container.rustic.condenser_advanced";
    }

    @Override
    protected AbstractContainerMenu createCondenserMenu(int syncId, Inventory inv) {
        return new CondenserAdvancedMenu(syncId, inv, this);
    }

    /**
     * Static entry point for the server ticker; the level, position and state are not used, and
     * only the block entity's own tick() is called.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, CondenserAdvancedBlockEntity be) {
        be.tick();
    }
}
