/*
 * Shows a chest-style menu with one of two background textures, chosen once at construction from
 * the menu's row count, and sizes the panel and inventory label to match.
 */
package rustic.content.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class RusticChestScreen extends AbstractContainerScreen<ChestMenu> {
    public static final ResourceLocation TEXTURE_27 = ResourceLocation.fromNamespaceAndPath("rustic",
            "textures/gui/generic_27.png");
    public static final ResourceLocation TEXTURE_54 = ResourceLocation.fromNamespaceAndPath("rustic",
            "textures/gui/generic_54.png");
    private final ResourceLocation texture;

    public RusticChestScreen(ChestMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Six or more rows use the 54-slot background and a 222-pixel panel; fewer rows use the
        // 27-slot one at 166.
        boolean isDoubleChest = menu.getRowCount() >= 6;
        this.texture = isDoubleChest ? TEXTURE_54 : TEXTURE_27;
        this.imageHeight = isDoubleChest ? 222 : 166;
        // Keeps the inventory label 94 pixels above the panel bottom: 128 for the tall panel, 72
        // for the short one.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        guiGraphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
