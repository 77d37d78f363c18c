/*
 * Tests the barrel, cabinet and vase storage blocks, each in a fresh Play level. The open helper
 * opens a block with an empty-hand use and checks the server menu's type and slot count. It also
 * checks the row count of the client player's menu, so every open must also reach the client side.
 * Tests fill slots through the menu, reopen or break the blocks, and total the dropped items by
 * item with count.
 */
package rustic.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.machines.Play.stack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

import rustic.content.blocks.CabinetBlock;
import rustic.content.blocks.VaseBlock;
import rustic.content.menu.RusticMenus;

class StorageTest {
    /** Opens the block at pos by hand and checks the server's and the client's menu. */
    private static ChestMenu open(Play p, BlockPos pos, Object type, int rows) {
        p.use(pos, ItemStack.EMPTY);
        ChestMenu menu = (ChestMenu) p.player.containerMenu;
        assertSame(type, menu.getType());
        assertEquals(rows * 9, menu.getContainer().getContainerSize());
        assertEquals(rows, ((ChestMenu) Minecraft.getInstance().player.containerMenu).getRowCount());
        return menu;
    }

    /**
     * Counts are summed over all matching drops, since contents may come out as several separate
     * stacks.
     */
    private static long count(List<ItemStack> drops, net.minecraft.world.item.Item item) {
        return drops.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void barrelOpensTwentySevenSlotsKeepsThemAndDropsThemWhenBroken() {
        Play p = new Play();
        BlockPos pos = new BlockPos(80, 64, 0);
        p.place("rustic:barrel", pos);
        ChestMenu menu = open(p, pos, RusticMenus.BARREL.get(), 3);
        for (int i = 0; i < 27; i++) menu.getSlot(i).set(new ItemStack(Items.STONE, 64));
        // The item handler from the top sees the same 27 slots the menu filled.
        var hopper = p.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
        assertEquals(27, hopper.getSlots());
        assertEquals(64, hopper.getStackInSlot(26).getCount());
        // Reopening shows the contents stayed in the block.
        menu = open(p, pos, RusticMenus.BARREL.get(), 3);
        assertEquals(64, menu.getSlot(26).getItem().getCount());
        p.breakBlock(pos);
        List<ItemStack> drops = p.drops();
        // 27 × 64 = 1728 stone must drop, plus the barrel item itself.
        assertEquals(27 * 64, count(drops, Items.STONE));
        assertEquals(1, count(drops, Play.item("rustic:barrel")));
    }

    @Test
    void stackedCabinetsOpenAsOneSixRowMenuAndSplitWhenOneIsBroken() {
        Play p = new Play();
        BlockPos pos = new BlockPos(82, 64, 0);
        p.place("rustic:cabinet", pos);
        p.place("rustic:cabinet", pos.above());
        // Placing a cabinet on top turns the lower one into the BOTTOM half of a pair.
        assertEquals(CabinetBlock.Type.BOTTOM, p.level.getBlockState(pos).getValue(CabinetBlock.TYPE));
        // Opening either half of the pair gives the 54-slot double menu.
        ChestMenu menu = open(p, pos.above(), RusticMenus.DOUBLE_CABINET.get(), 6);
        menu.getSlot(0).set(new ItemStack(Items.STONE, 5)); // the upper half comes first
        // Slot 53 is the last of 54 and so belongs to the lower cabinet; it comes back as its slot
        // 53 - 27 = 26.
        menu.getSlot(53).set(new ItemStack(Items.DIRT, 7));
        p.breakBlock(pos.above());
        // Breaking the top half leaves the lower cabinet SINGLE and drops only the top half's 5
        // stone.
        assertEquals(CabinetBlock.Type.SINGLE, p.level.getBlockState(pos).getValue(CabinetBlock.TYPE));
        assertEquals(5, count(p.drops(), Items.STONE));
        menu = open(p, pos, RusticMenus.CABINET.get(), 3);
        assertEquals(7, menu.getSlot(26).getItem().getCount());
        p.player.setShiftKeyDown(true); // sneaking places a cabinet that does not join
        p.place("rustic:cabinet", pos.above());
        assertEquals(CabinetBlock.Type.SINGLE, p.level.getBlockState(pos.above()).getValue(CabinetBlock.TYPE));
    }

    @Test
    void vaseKeepsItsVariantOnPlacePickAndDropAndDropsItsContents() {
        Play p = new Play();
        BlockPos pos = new BlockPos(84, 64, 0);
        p.player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, VaseBlock.variantStack(5));
        p.placeHeld(pos);
        var state = p.level.getBlockState(pos);
        assertEquals(5, state.getValue(VaseBlock.VARIANT));
        // Pick-block on the placed vase returns a stack that still carries variant 5.
        assertEquals(5, VaseBlock.variantOf(state.getBlock().getCloneItemStack(p.level, pos, state)));
        // Puts 9 clay balls into slot 3 of the vase's 27 slots.
        open(p, pos, RusticMenus.VASE.get(), 3).getSlot(3).set(new ItemStack(Items.CLAY_BALL, 9));
        p.breakBlock(pos);
        List<ItemStack> drops = p.drops();
        assertEquals(9, count(drops, Items.CLAY_BALL));
        assertEquals(5, VaseBlock.variantOf(drops.stream().filter(s -> s.is(Play.item("rustic:vase"))).findFirst().orElseThrow()));
        // A vase placed from a plain item must drop a stack identical, components included, to a
        // plain new vase stack.
        p.place("rustic:vase", pos);
        p.breakBlock(pos);
        ItemStack plain = p.drops().get(0);
        assertTrue(ItemStack.isSameItemSameComponents(plain, stack("rustic:vase", 1)), plain.toString());
    }
}
