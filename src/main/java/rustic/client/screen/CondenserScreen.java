package rustic.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import rustic.Rustic;
import rustic.common.blockentity.CondenserBlockEntity;
import rustic.common.menu.CondenserMenu;

/**
 * Client-side GUI for the Condensing Barrel.
 */
public class CondenserScreen extends AbstractContainerScreen<CondenserMenu> {

    private static final ResourceLocation TEXTURE =
        Rustic.location("textures/gui/condenser.png");

    public CondenserScreen(CondenserMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97727_ = 166;
        // Inventory label at 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        int ox = (this.f_96543_ - this.f_97726_) / 2;
        int oy = (this.f_96544_ - this.f_97727_) / 2;
        g.m_280218_(TEXTURE, ox, oy, 0, 0, this.f_97726_, this.f_97727_);

        // Fluid tank
        CondenserBlockEntity be = this.f_97732_.getBlockEntity();
        // Tank 16x47 at (8, 17); the helper draws nothing when empty or when capacity is 0.
        FluidRenderHelper.renderFluid(g, be.getFluid(),
                ox + 8, oy + 17, 16, 47, be.getCapacity());

        // Burn progress (fire icon)
        int burn = this.f_97732_.getBurnProgress();
        // Draws the flame from the bottom up: burn 12 gives 13 rows starting at oy + 36; burn 0
        // draws nothing.
        if (burn > 0)
            g.m_280218_(TEXTURE, ox + 57, oy + 36 + 12 - burn, 176, 12 - burn, 14, burn + 1);

        // Brew progress (arrow)
        int brew = this.f_97732_.getBrewProgress();
        // Arrow width is brew + 1, so a one-pixel sliver shows even at zero progress.
        g.m_280218_(TEXTURE, ox + 79, oy + 34, 176, 14, brew + 1, 16);
    }

    /**
     * Background first, then contents, then tooltips on top.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        this.m_280072_(g, mouseX, mouseY);
    }
}
