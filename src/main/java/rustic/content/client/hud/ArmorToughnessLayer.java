package rustic.content.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.config.RusticConfig;

// Draws armor toughness as rows of icons from the rustic icon texture, stacked upward on
// the right-hand side of the HUD.
@OnlyIn(Dist.CLIENT)
public final class ArmorToughnessLayer implements LayeredDraw.Layer {
    private static final ResourceLocation RUSTIC_ICONS =
            ResourceLocation.fromNamespaceAndPath("rustic", "textures/gui/icons.png");

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (!RusticConfig.TOUGHNESS_HUD.get()) return;
        Minecraft minecraft = Minecraft.getInstance();
        if (!minecraft.gameMode.canHurtPlayer()) return;
        Player player = minecraft.getCameraEntity() instanceof Player p ? p : null;
        if (player == null) return;

        // Toughness is floored to whole points, so fractional values below 1 show no row.
        int toughness = Mth.floor(player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        int rows = ArmorHudLayout.rows(toughness);
        if (rows <= 0) return;

        int rowHeight = ArmorHudLayout.rowHeight(rows);
        // Rows stack upward from the current top of the right-hand HUD elements.
        int baseY = guiGraphics.guiHeight() - minecraft.gui.rightHeight;

        RenderSystem.enableBlend();
        for (int row = 0; row < rows; row++) {
            int y = baseY - row * rowHeight;
            // The row starts at the right edge and steps 8 px leftward per column, so the first
            // slot is rightmost.
            int x = guiGraphics.guiWidth() / 2 + 82; // row fills leftward
            for (int col = 0; col < ArmorHudLayout.ICONS_PER_ROW; col++) {
                int u = ArmorHudLayout.toughnessIconU(ArmorHudLayout.iconFor(toughness, row, col));
                guiGraphics.blit(RUSTIC_ICONS, x, y, u, ArmorHudLayout.TOUGHNESS_ICON_V, 9, 9);
                x -= 8;
            }
        }
        RenderSystem.disableBlend();
        // Later right-hand elements (air, mount health) start 10 px above the top row.
        minecraft.gui.rightHeight += (rows - 1) * rowHeight + 10;
    }
}
