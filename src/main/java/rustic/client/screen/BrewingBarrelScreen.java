/*
 * Container screen for the brewing barrel menu. The constructor fixes two size fields. The
 * background pass draws the barrel texture and then three fluid tanks read from the menu's block
 * entity. The render pass wraps the inherited render between two other calls.
 */
package rustic.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.common.blockentity.BrewingBarrelBlockEntity;
import rustic.common.menu.BrewingBarrelMenu;

/**
 * Client-side GUI for the Brewing Barrel.
 * Draws the background and the three fluid tanks.
 */
public class BrewingBarrelScreen extends AbstractContainerScreen<BrewingBarrelMenu> {

    private static final ResourceLocation TEXTURE =
        Rustic.location("textures/gui/brewing_barrel.png");

    public BrewingBarrelScreen(BrewingBarrelMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // f_97731_ below is derived from this value as 166 - 94 = 72, so f_97727_ must be assigned
        // first.
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The shader colour is reset to white before the blit so that a tint left by earlier
        // drawing does not colour the background.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        int offsetX = (this.f_96543_ - this.f_97726_) / 2;
        int offsetY = (this.f_96544_ - this.f_97727_) / 2;
        g.m_280218_(TEXTURE, offsetX, offsetY, 0, 0, this.f_97726_, this.f_97727_);

        // Render fluid tanks (input left, auxiliary centre, output right)
        BrewingBarrelBlockEntity be = this.f_97732_.getBlockEntity();
        // All three tanks use a 16 by 47 area and sit 54 pixels apart, so their left edges are
        // offsetX + 44, + 98 and + 152. Each fill is scaled against that tank's own capacity.
        int tankX = offsetX + 44;
        int tankY = offsetY + 17;
        FluidRenderHelper.renderFluid(g, be.getInputTank().getFluid(),
                tankX, tankY, 16, 47, be.getInputTank().getCapacity());
        FluidRenderHelper.renderFluid(g, be.getAuxiliaryTank().getFluid(),
                tankX + 54, tankY, 16, 47, be.getAuxiliaryTank().getCapacity());
        FluidRenderHelper.renderFluid(g, be.getOutputTank().getFluid(),
                tankX + 108, tankY, 16, 47, be.getOutputTank().getCapacity());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        this.m_280072_(g, mouseX, mouseY);
    }
}
