/*
 * Draws the advanced condenser's container screen. renderBg centres the background texture, fills
 * the tank area from the block entity's fluid and capacity, then lays the flame and arrow sprites
 * from the texture's strip at u 176 over it, sized by the menu's progress values. render lets the
 * superclass draw the background and slots before the tooltip.
 */
package rustic.content.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.content.blockentity.CondenserBlockEntityBase;
import rustic.content.menu.CondenserAdvancedMenu;

/**
 * Client-side GUI for the Advanced Condensing Barrel.
 */
public class RusticCondenserAdvancedScreen extends AbstractContainerScreen<CondenserAdvancedMenu> {

    private static final ResourceLocation TEXTURE =
        Rustic.location("textures/gui/condenser_advanced.png");

    public RusticCondenserAdvancedScreen(CondenserAdvancedMenu menu,
                                   Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.imageHeight = 166;
        // The image is 166 pixels tall, so the player inventory label sits at y 72.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Resets the shader tint to opaque white so each blit shows the texture's own colours.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // ox and oy are the top-left corner of the centred image; every later blit is offset from
        // it so the overlays line up with the background at any window size.
        int ox = (this.width - this.imageWidth) / 2;
        int oy = (this.height - this.imageHeight) / 2;
        g.blit(TEXTURE, ox, oy, 0, 0, this.imageWidth, this.imageHeight);

        CondenserBlockEntityBase be = this.menu.getBlockEntity();
        if (be != null)
            FluidRenderHelper.renderFluid(g, be.getFluid(),
                    ox + 8, oy + 17, 16, 47, be.getCapacity());

        int burn = this.menu.getBurnProgress();
        // The flame fills from the bottom up. A burn of 4 starts at oy + 44 from texture row 8 and
        // draws 5 rows, while 12 starts at oy + 36 from row 0 and draws 13.
        if (burn > 0)
            g.blit(TEXTURE, ox + 57, oy + 36 + 12 - burn, 176, 12 - burn, 14, burn + 1);

        int brew = this.menu.getBrewProgress();
        // The arrow grows rightwards, one pixel wider than the brew value, from texture row 14.
        g.blit(TEXTURE, ox + 79, oy + 34, 176, 14, brew + 1, 16);
    }

    /**
     * Background first (drawn by super.render), then contents, then tooltips on top.
     */
    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        this.renderTooltip(g, mouseX, mouseY);
    }
}
