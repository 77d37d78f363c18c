/*
 * Turns grid positions on the shared potion icon sheet into pixel offsets and builds mob effect
 * render extensions that draw one 18-pixel tile from that sheet. A caller first passes a column
 * and row to tileFor, then hands the resulting u and v to forTile. The returned extension draws
 * the same tile both in inventory screens and on the HUD. Both draw methods return true, which
 * tells the host that the icon has already been drawn.
 */
package rustic.content.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;

public final class RusticMobEffectIcons {

    public static final ResourceLocation POTION_ICONS = ResourceLocation.fromNamespaceAndPath("rustic", "textures/gui/potion_icons.png");
    /**
     * TILE is both the icon size and the grid step, and SHEET is the texture width and height
     * given to blit so that u and v are read as pixels.
     */
    public static final int TILE = 18;
    public static final int SHEET = 256;
    /**
     * Row 0 of the grid starts at band 11 of the sheet. For example, (2, 1) maps to u = 36 and v =
     * (11 + 1) * 18 = 216, and that tile ends at pixel 233, inside the 256-pixel sheet.
     */
    public static final int FIRST_ROW_BAND = 11;

    private RusticMobEffectIcons() {
    }

    public static int[] tileFor(int iconX, int iconY) {
        return new int[]{iconX * TILE, (FIRST_ROW_BAND + iconY) * TILE};
    }

    /** Extension for a mob effect that draws the given potion sheet tile in inventory and HUD. */
    public static IClientMobEffectExtensions forTile(int u, int v) {
        return new IClientMobEffectExtensions() {
            @Override
            public boolean renderInventoryIcon(MobEffectInstance instance, EffectRenderingInventoryScreen<?> screen,
                    GuiGraphics guiGraphics, int x, int y, int blitOffset) {
                // The inventory icon is drawn 7 pixels below the given y, at full opacity.
                guiGraphics.blit(POTION_ICONS, x, y + 7, u, v, TILE, TILE, SHEET, SHEET);
                return true;
            }

            @Override
            public boolean renderGuiIcon(MobEffectInstance instance, Gui gui, GuiGraphics guiGraphics, int x, int y,
                    float z, float alpha) {
                // The HUD passes a fading alpha, which is applied for this draw and then reset to
                // opaque so that later GUI draws are not tinted.
                guiGraphics.setColor(1.0F, 1.0F, 1.0F, alpha);
                guiGraphics.blit(POTION_ICONS, x + 3, y + 3, u, v, TILE, TILE, SHEET, SHEET);
                guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                return true;
            }
        };
    }
}
