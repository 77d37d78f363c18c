/*
 * Screen for VaseMenu: m_7286_ draws the vase texture as one rectangle centred in the window, and
 * m_88315_ wraps the inherited render between m_280273_ and m_280072_.
 */
package rustic.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.common.menu.VaseMenu;

public class VaseScreen extends AbstractContainerScreen<VaseMenu> {

	private static final ResourceLocation TEXTURE = Rustic.location("textures/gui/vase.png");

	public VaseScreen(VaseMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// 166 serves below both as the drawn texture height and in vertical centring; f_97731_ is
		// then 94 less, giving 72.
		this.f_97727_ = 166;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		// Half the leftover space goes on each side, e.g. with f_96544_ = 300 and height 166, y =
		// (300 - 166) / 2 = 67.
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;
		g.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(g);
		super.m_88315_(g, mouseX, mouseY, partialTick);
		this.m_280072_(g, mouseX, mouseY);
	}
}
