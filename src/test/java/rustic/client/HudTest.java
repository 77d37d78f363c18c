/*
 * Renders the HUD through Client.hud and checks the recorded draw calls for the mod's overlays: an
 * extra armor row, an iron-skin toughness row, the fullmetal screen overlay and the overlay of a
 * submerging rustic fluid. Each test takes a fresh player from Client.player, then toggles game
 * mode, camera, screen, GUI visibility or a config line to show when an overlay is skipped. Draw
 * calls are matched by string prefix, so each constant fixes the texture and, where given,
 * position, UV, size and color.
 */
package rustic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.client.Client.MC;
import static rustic.client.Client.has;
import static rustic.client.Client.hud;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import rustic.content.fluids.RusticFluidBlocks;
import rustic.content.potions.RusticMobEffects;

class HudTest {
    /**
     * Prefixes of the recorded draw strings: ARMOR matches both full and empty armor sprites,
     * TOUGH any blit from the mod's icon sheet.
     */
    private static final String ARMOR = "sprite minecraft:hud/armor_", TOUGH = "blit rustic:textures/gui/icons.png";

    private static long count(List<String> drawn, String start) { return drawn.stream().filter(s -> s.startsWith(start)).count(); }

    @Test
    void armorAbove20DrawsAnExtraRowAboveTheVanillaOne() {
        Client.start();
        LocalPlayer player = Client.player();
        // 30 armor is 10 past the vanilla row's 20, which fills 5 icons at 2 points each; the
        // other 5 of the 10-icon row are drawn empty.
        player.getAttribute(Attributes.ARMOR).setBaseValue(30);
        List<String> drawn = hud();
        assertTrue(has(drawn, ARMOR + "full 69,201 9x9"));
        assertEquals(5, count(drawn, ARMOR + "full"));
        assertEquals(5, count(drawn, ARMOR + "empty"));
        player.getAttribute(Attributes.ARMOR).setBaseValue(20);
        assertFalse(has(hud(), ARMOR), "20 points fit the vanilla row");
        player.getAttribute(Attributes.ARMOR).setBaseValue(30);
        MC.gameMode.setLocalMode(GameType.CREATIVE);
        assertFalse(has(hud(), ARMOR), "creative");
        MC.gameMode.setLocalMode(GameType.SURVIVAL);
        // With the row disabled in config, nothing is drawn even at 30 armor in survival.
        Client.withConfig("extraArmorHud = true", "extraArmorHud = false", () -> assertFalse(has(hud(), ARMOR)));
    }

    @Test
    void ironSkinToughnessDrawsOneFullIconFillingLeftward() {
        Client.start();
        LocalPlayer player = Client.player();
        assertFalse(has(hud(), TOUGH), "no toughness, no row");
        player.addEffect(new MobEffectInstance(RusticMobEffects.IRON_SKIN, 200, 0));
        List<String> drawn = hud();
        // One full icon sits at the row's right end and the others fill toward the left, ten icons
        // in all.
        assertTrue(has(drawn, TOUGH + " 242,201 34.0,0.0 9x9"));
        assertTrue(has(drawn, TOUGH + " 234,201 16.0,0.0 9x9"));
        assertEquals(10, count(drawn, TOUGH));
        // The right-side height is raised past the toughness row so elements placed after it, such
        // as air bubbles, go above it.
        assertEquals(49, MC.gui.rightHeight, "air bubbles go above the row");
        Client.withConfig("toughnessHud = true", "toughnessHud = false", () -> assertFalse(has(hud(), TOUGH)));
    }

    @Test
    void fullmetalOverlayFadesOutAndHidesWhereItShouldNotShow() {
        Client.start();
        LocalPlayer player = Client.player();
        String overlay = "blit rustic:textures/misc/fullmetal_overlay.png 0,0 0.0,0.0 320x240 color=1.0,1.0,1.0,";
        assertFalse(has(hud(), overlay));
        player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 200, 0));
        // With 200 ticks left the overlay is drawn at alpha 0.22; with a duration of 0 below it
        // fades to 0.0 but is still drawn.
        assertTrue(has(hud(), overlay + "0.22"));
        MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertFalse(has(hud(), overlay), "third person");
        MC.options.setCameraType(CameraType.FIRST_PERSON);
        MC.gameMode.setLocalMode(GameType.SPECTATOR);
        assertFalse(has(hud(), overlay), "spectator");
        MC.gameMode.setLocalMode(GameType.SURVIVAL);
        MC.screen = new Screen(Component.empty()) {};
        assertFalse(has(hud(), overlay), "screen open");
        MC.screen = null;
        player.removeEffect(RusticMobEffects.FULLMETAL);
        player.addEffect(new MobEffectInstance(RusticMobEffects.FULLMETAL, 0, 0));
        assertTrue(has(hud(), overlay + "0.0"), "faded out at expiry");
    }

    @Test
    void fluidOverlayDrawsTheSubmergingRusticFluidOnly() {
        Client.start();
        LocalPlayer player = Client.player();
        // Standing at y 64 puts the eyes in block y 65, where the fluid is placed.
        player.setPos(300.5, 64, 0.5);
        BlockPos eyes = new BlockPos(300, 65, 0);
        String honey = "blit rustic:textures/block/fluids/honey_overlay.png 0,0 0.0,0.0 320x240 color=1.0,1.0,1.0,0.45";
        assertFalse(has(hud(), "blit rustic:textures/block/fluids/"), "air");
        MC.level.setBlock(eyes, RusticFluidBlocks.HONEY.get().defaultBlockState(), 3);
        assertTrue(has(hud(), honey));
        MC.options.hideGui = true;
        assertFalse(has(hud(), honey), "hidden GUI");
        MC.options.hideGui = false;
        MC.gameMode.setLocalMode(GameType.SPECTATOR);
        assertFalse(has(hud(), honey), "spectator");
        MC.gameMode.setLocalMode(GameType.SURVIVAL);
        MC.level.setBlock(eyes, Blocks.WATER.defaultBlockState(), 3);
        // Water has no rustic overlay texture, so no fluid overlay blit appears even while
        // submerged.
        assertFalse(has(hud(), "blit rustic:textures/block/fluids/"), "a fluid without an overlay");
    }
}
