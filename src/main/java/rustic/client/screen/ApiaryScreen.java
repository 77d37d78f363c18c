package rustic.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.common.menu.ApiaryMenu;

/**
 * Client-side screen for the Apiary.
 */
public class ApiaryScreen extends AbstractContainerScreen<ApiaryMenu> {

    private static final ResourceLocation TEXTURE = Rustic.location("textures/gui/apiary.png");

    /**
     * 166 is the background height; the inventory label sits 94 pixels above the bottom, at 72.
     */
    public ApiaryScreen(ApiaryMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // Centres the background; with equal sizes the offset is 0, and integer division rounds
        // odd differences down.
        int offsetX = (this.f_96543_ - this.f_97726_) / 2;
        int offsetY = (this.f_96544_ - this.f_97727_) / 2;
        g.m_280218_(TEXTURE, offsetX, offsetY, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Background is drawn first, then slots and items, then tooltips last so they stay on top.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        this.m_280072_(g, mouseX, mouseY);
    }
}
