/*
 * Opens machine menus for blocks placed in a fresh server level and checks the draw calls of the
 * screens the client shows for them. Client.open returns each call as a string naming its kind
 * (blit, sprite, text or tooltip), followed by texture, position, texture offset and size, and has
 * checks the list for a matching line. The mouse position passed to open decides which tooltip
 * appears. Block entity fields and container data are set before opening, so each screen reads
 * them through its menu.
 */
package rustic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.client.Client.has;
import static rustic.client.Client.open;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import rustic.content.blockentity.BrewingBarrelBlockEntity;
import rustic.content.blockentity.CondenserBlockEntityBase;
import rustic.content.blocks.CabinetBlock;
import rustic.content.blocks.RusticMachineBlocks;
import rustic.content.fluids.RusticFluids;

class ScreensTest {
    @Test
    void eachMachineMenuOpensItsRegisteredScreen() {
        Client.start();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockPos barrel = new BlockPos(100, 64, 0), cabinet = new BlockPos(102, 64, 0), apiary = new BlockPos(104, 64, 0), adv = new BlockPos(106, 64, 0);
        level.setBlock(barrel, RusticMachineBlocks.BARREL.get().defaultBlockState(), 3);
        var cab = RusticMachineBlocks.CABINET.get().defaultBlockState();
        // The bottom and top halves together make a double cabinet, which opens the generic_54
        // screen rather than generic_27.
        level.setBlock(cabinet, cab.setValue(CabinetBlock.TYPE, CabinetBlock.Type.BOTTOM), 3);
        level.setBlock(cabinet.above(), cab.setValue(CabinetBlock.TYPE, CabinetBlock.Type.TOP), 3);
        level.setBlock(apiary, RusticMachineBlocks.APIARY.get().defaultBlockState(), 3);
        level.setBlock(adv, RusticMachineBlocks.CONDENSER_ADVANCED.get().defaultBlockState(), 3);

        List<String> single = open(level, player, barrel, 0, 0);
        assertTrue(has(single, "blit rustic:textures/gui/generic_27.png 0,0 0.0,0.0 176x166"));
        List<String> twin = open(level, player, cabinet, 0, 0);
        // The 222 px image sits 28 px above the 166 px one, half of their 56 px height difference.
        assertTrue(has(twin, "blit rustic:textures/gui/generic_54.png 0,-28 0.0,0.0 176x222"));
        // The player inventory label sits at image height minus 94, here 222 - 94 = 128.
        assertTrue(twin.stream().anyMatch(s -> s.startsWith("text ") && s.endsWith(" 8,128")));
        // Only the background texture and origin are checked for the apiary and advanced
        // condenser.
        assertTrue(has(open(level, player, apiary, 0, 0), "blit rustic:textures/gui/apiary.png 0,0"));
        List<String> a = open(level, player, adv, 0, 0);
        assertTrue(has(a, "blit rustic:textures/gui/condenser_advanced.png 0,0"));
    }

    @Test
    void brewingBarrelScreenDrawsTanksGhostsProgressAndTooltipFromTheMenu() {
        Client.start();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockPos pos = new BlockPos(110, 64, 0);
        level.setBlock(pos, RusticMachineBlocks.BREWING_BARREL.get().defaultBlockState(), 3);
        var be = (BrewingBarrelBlockEntity) level.getBlockEntity(pos);
        be.getInputTank().fill(new FluidStack(RusticFluids.GRAPE_JUICE.get(), 4000), FluidAction.EXECUTE);
        // Slot 0 acts as progress and slot 1 as its total, so both bars are drawn at 100 / 200 of
        // their full size.
        be.getContainerData().set(0, 100);
        be.getContainerData().set(1, 200);
        // The mouse rests over the empty output tank.
        List<String> drawn = open(level, player, pos, 120, 30);
        // The 4000 mB input fills one full 16x16 tile at 62,43.
        assertTrue(has(drawn, "sprite rustic:block/fluids/grape_juice_still 62,43 16x16"));
        assertEquals(1, drawn.stream().filter(s -> s.startsWith("sprite")).count(), "empty tanks draw no fluid");
        assertTrue(has(drawn, "blit rustic:textures/gui/brewing_barrel.png 85,35 176.0,28.0 13x16"), "arrow 100*24/200+1");
        assertTrue(has(drawn, "blit rustic:textures/gui/brewing_barrel.png 45,38 176.0,44.0 5x10"), "flame 100*10/200");
        assertTrue(has(drawn, "blit rustic:textures/gui/brewing_barrel.png 116,7 176.0,70.0 16x16"), "ghost bottle");
        // The tooltip for the hovered output tank ends with its amount over its capacity, 0 of
        // 8000.
        assertTrue(drawn.stream().anyMatch(s -> s.startsWith("tooltip") && s.endsWith(" 0/8000")));
    }

    @Test
    void condenserScreenDrawsTankFlameAndArrowFromTheMenu() {
        Client.start();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockPos pos = new BlockPos(112, 64, 0);
        level.setBlock(pos, RusticMachineBlocks.CONDENSER.get().defaultBlockState(), 3);
        var be = (CondenserBlockEntityBase) level.getBlockEntity(pos);
        be.getTank().fill(new FluidStack(RusticFluids.HONEY.get(), 4000), FluidAction.EXECUTE);
        // Fuel at 6 of 12 and brew time 100 feed the flame and the arrow. The arrow gets the same
        // 13 px as the brewing barrel's at that ratio.
        be.burnTime = 6;
        be.currentItemBurnTime = 12;
        be.brewTime = 100;
        List<String> drawn = open(level, player, pos, 0, 0);
        // 4000/8000 of 47 px is 23: a full 16 px tile at the bottom and 7 px above it.
        assertTrue(has(drawn, "sprite rustic:block/fluids/honey_still 8,48 16x16"));
        // The tiles stack upward, so the 7 px tile starts at 48 - 7 = 41.
        assertTrue(has(drawn, "sprite rustic:block/fluids/honey_still 8,41 16x7"));
        assertTrue(has(drawn, "blit rustic:textures/gui/condenser.png 57,42 176.0,6.0 14x7"), "flame 6*12/12");
        assertTrue(has(drawn, "blit rustic:textures/gui/condenser.png 79,34 176.0,14.0 13x16"), "arrow 100*24/200+1");
        // Clearing the tank and reopening shows the fluid draw follows the current contents.
        be.getTank().setFluid(FluidStack.EMPTY);
        assertFalse(has(open(level, player, pos, 0, 0), "sprite"), "an empty tank draws no fluid");
    }
}
