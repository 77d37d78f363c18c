/*
 * Places each machine that handles fluids or items in one world and checks that the block
 * capabilities a pipe or hopper would query take and give back what they should. It then checks
 * the fluid handler of a filled fluid bottle item. Blocks stand two apart along x on separate
 * rows, so no two touch.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import rustic.content.items.RusticItems;

class CapabilityTest {
    @Test
    void pipesAndHoppersReachEachMachineAndTheFluidBottle() {
        Play p = new Play();
        String[] fluidBlocks = {"rustic:evaporating_basin", "rustic:liquid_barrel", "rustic:condenser", "rustic:condenser_advanced", "rustic:brewing_barrel"};
        for (int i = 0; i < fluidBlocks.length; i++) {
            BlockPos pos = new BlockPos(100 + 2 * i, 64, 0);
            p.place(fluidBlocks[i], pos);
            var pipe = p.level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.NORTH);
            // Each fluid block must take a full 1000 mB of water from the north face; the message
            // argument names the block if it fails.
            assertEquals(1000, pipe.fill(fluid("minecraft:water", 1000), FluidAction.EXECUTE), fluidBlocks[i]);
            // the brewing barrel fills its input tank and drains its output tank
            assertEquals(i == 4 ? 0 : 400, pipe.drain(400, FluidAction.EXECUTE).getAmount(), fluidBlocks[i]);
        }
        String[] itemBlocks = {"rustic:evaporating_basin", "rustic:crushing_tub", "rustic:condenser", "rustic:condenser_advanced",
                "rustic:brewing_barrel", "rustic:cabinet", "rustic:vase", "rustic:barrel"};
        for (int i = 0; i < itemBlocks.length; i++) {
            BlockPos pos = new BlockPos(100 + 2 * i, 64, 4);
            p.place(itemBlocks[i], pos);
            var hopper = p.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
            ItemStack coal = new ItemStack(Items.COAL, 3); // the condensers take it as fuel in slot 1
            // The expression 1 % getSlots() picks slot 1 on handlers with several slots and slot 0
            // on a handler with one, so the same call fits every block. All 3 coal must go in and
            // come back out.
            assertTrue(hopper.insertItem(1 % hopper.getSlots(), coal, false).isEmpty(), itemBlocks[i]);
            assertEquals(3, hopper.extractItem(1 % hopper.getSlots(), 64, false).getCount(), itemBlocks[i]);
        }
        // The filled bottle holds 1000 mB of olive oil. Draining 999 returns nothing while 1000
        // empties it, so the item handler only gives whole bottles.
        ItemStack bottle = RusticItems.FLUID_BOTTLE.get().getFilledBottle(fluid("rustic:olive_oil"), null);
        var handler = bottle.getCapability(Capabilities.FluidHandler.ITEM);
        assertEquals(0, handler.drain(999, FluidAction.EXECUTE).getAmount());
        assertEquals(1000, handler.drain(1000, FluidAction.EXECUTE).getAmount());
        assertTrue(handler.getFluidInTank(0).isEmpty());
        assertEquals(0, handler.fill(fluid("minecraft:water", 1000), FluidAction.EXECUTE)); // water is no bottle fluid
    }
}
