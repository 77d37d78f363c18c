/*
 * Container screen for the single cabinet menu. It draws cabinet.png as a background and adds
 * nothing else, and it matches the double cabinet screen line for line apart from its menu type.
 */
package rustic.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.common.menu.CabinetMenu;

public class CabinetScreen extends AbstractContainerScreen<CabinetMenu> {
    private static final ResourceLocation TEXTURE = Rustic.location("textures/gui/cabinet.png");
    public CabinetScreen(CabinetMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Setting f_97727_ to 166 before f_97731_ matters because f_97731_ is read from it: 166 -
        // 94 = 72.
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }
    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // With f_96543_ at 400 and f_97726_ at 176, ox is (400 - 176) / 2 = 112. oy is halved the
        // same way.
        int ox = (this.f_96543_ - this.f_97726_) / 2;
        int oy = (this.f_96544_ - this.f_97727_) / 2;
        g.m_280218_(TEXTURE, ox, oy, 0, 0, this.f_97726_, this.f_97727_);
    }
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }
}
