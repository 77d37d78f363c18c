/*
 * Draws the extra armor rows that appear when a player has more than 20 armor points, but only if
 * the config flag is on, the player can be hurt, and the camera entity is a player. The armor
 * value goes through ArmorHudLayout to get the row count, the spacing and each slot's full, half
 * or empty state, and spriteFor turns that state into a sprite. The rows sit above the anchor
 * taken from gui.leftHeight, which this layer reads but never changes.
 */
package rustic.content.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.config.RusticConfig;

// Extra armor HUD rows beyond the first 20 points. The first armor row is left as is; this
// layer draws rows 1..rows-1 stacked upward using ArmorHudLayout's spacing.
@OnlyIn(Dist.CLIENT)
public final class ArmorOverflowLayer implements LayeredDraw.Layer {
    private static final ResourceLocation ARMOR_FULL = ResourceLocation.withDefaultNamespace("hud/armor_full");
    private static final ResourceLocation ARMOR_HALF = ResourceLocation.withDefaultNamespace("hud/armor_half");
    private static final ResourceLocation ARMOR_EMPTY = ResourceLocation.withDefaultNamespace("hud/armor_empty");

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (!RusticConfig.EXTRA_ARMOR_HUD.get()) return;
        Minecraft minecraft = Minecraft.getInstance();
        if (!minecraft.gameMode.canHurtPlayer()) return;
        Player player = minecraft.getCameraEntity() instanceof Player p ? p : null;
        if (player == null) return;

        int points = player.getArmorValue();
        int rows = ArmorHudLayout.rows(points);
        // One row or fewer is already shown by the first row: 20 points gives 1 row and returns
        // here, while 21 points gives 2 rows.
        if (rows <= 1) return;

        int rowHeight = ArmorHudLayout.rowHeight(rows);
        int x = guiGraphics.guiWidth() / 2 - 91;
        // Anchor of the first armor row; extra rows stack upward from it.
        int baseY = guiGraphics.guiHeight() - minecraft.gui.leftHeight + 10;

        RenderSystem.enableBlend();
        // Starts at row 1 but passes the absolute row to iconFor, so row 1 covers points 21 to 40.
        // With 25 points in row 1, col 0 and col 1 are full, col 2 is half (threshold 25) and col
        // 3 onward are empty.
        for (int row = 1; row < rows; row++) {
            int y = baseY + ArmorHudLayout.extraRowOffsetY(row, rowHeight);
            for (int col = 0; col < ArmorHudLayout.ICONS_PER_ROW; col++) {
                // Icons are placed 8 px apart but drawn 9 px wide, so neighbours overlap by one
                // pixel.
                int iconX = x + col * 8;
                guiGraphics.blitSprite(spriteFor(ArmorHudLayout.iconFor(points, row, col)),
                        iconX, y, 9, 9);
            }
        }
        RenderSystem.disableBlend();
    }

    private static ResourceLocation spriteFor(ArmorHudLayout.Icon icon) {
        return switch (icon) {
            case FULL -> ARMOR_FULL;
            case HALF -> ARMOR_HALF;
            case EMPTY -> ARMOR_EMPTY;
        };
    }
}
