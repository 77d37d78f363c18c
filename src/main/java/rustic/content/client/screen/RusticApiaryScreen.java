/*
 * Shows the apiary menu on the client. The constructor sets the panel height to 166 and moves the
 * inventory label to match. Each frame draws the panel texture centred on the screen, then the
 * slots and items, then the tooltip of the hovered slot.
 */
package rustic.content.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.content.menu.ApiaryMenu;

/**
 * Client-side screen for the Apiary.
 */
public class RusticApiaryScreen extends AbstractContainerScreen<ApiaryMenu> {

    private static final ResourceLocation TEXTURE = Rustic.location("textures/gui/apiary.png");

    public RusticApiaryScreen(ApiaryMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.imageHeight = 166;
        // With 166 the label sits at y 72, just above the player inventory rows.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Resets the shader colour to white so a tint left by earlier drawing does not colour the
        // panel.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // Centres the panel: a 427-wide screen and a 176-wide panel give an x offset of 125, after
        // integer division.
        int offsetX = (this.width - this.imageWidth) / 2;
        int offsetY = (this.height - this.imageHeight) / 2;
        g.blit(TEXTURE, offsetX, offsetY, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Background is drawn first (by super.render since 1.20.2), then slots and items, then
        // tooltips last so they stay on top.
        super.render(g, mouseX, mouseY, partialTick);
        this.renderTooltip(g, mouseX, mouseY);
    }
}
