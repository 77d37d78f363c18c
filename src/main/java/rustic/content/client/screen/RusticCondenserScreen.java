/*
 * Draws the basic condenser's container screen. renderBg paints the centred background, then the
 * tank contents from the block entity, then the flame and arrow sprites cut from the texture's
 * right-hand strip at u 176 and sized by the menu's burn and brew progress. render draws the
 * tooltip after everything else.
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
import rustic.content.menu.CondenserMenu;

/**
 * Client-side GUI for the Condensing Barrel.
 */
public class RusticCondenserScreen extends AbstractContainerScreen<CondenserMenu> {

    private static final ResourceLocation TEXTURE =
        Rustic.location("textures/gui/condenser.png");

    public RusticCondenserScreen(CondenserMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.imageHeight = 166;
        // With a 166-pixel image the inventory label lands at y 72, 94 pixels above the bottom
        // edge.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // Centres the image in the window; the tank, flame and arrow positions are all offsets
        // from this corner.
        int ox = (this.width - this.imageWidth) / 2;
        int oy = (this.height - this.imageHeight) / 2;
        g.blit(TEXTURE, ox, oy, 0, 0, this.imageWidth, this.imageHeight);

        // Fluid tank
        CondenserBlockEntityBase be = this.menu.getBlockEntity();
        // The tank is skipped while the menu has no block entity.
        if (be != null)
            FluidRenderHelper.renderFluid(g, be.getFluid(),
                    ox + 8, oy + 17, 16, 47, be.getCapacity());

        // Burn progress (fire icon)
        int burn = this.menu.getBurnProgress();
        // Draws only the lit part of the flame, anchored at its bottom. A burn of 6 gives y oy +
        // 42 from texture row 6, 7 rows tall; 12 draws the full 13 rows from oy + 36.
        if (burn > 0)
            g.blit(TEXTURE, ox + 57, oy + 36 + 12 - burn, 176, 12 - burn, 14, burn + 1);

        // Brew progress (arrow)
        int brew = this.menu.getBrewProgress();
        // The arrow's width is brew + 1 pixels, taken from the texture at row 14.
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
