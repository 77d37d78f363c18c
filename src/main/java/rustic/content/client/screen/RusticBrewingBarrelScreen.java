/*
 * Draws the brewing barrel's GUI on the client. It shows a fixed 176x166 background and three
 * fluid tanks filled from the bottom in proportion to their contents. It also draws ghost icons
 * over empty machine slots and bubble, arrow and flame gauges driven by the block entity's brew
 * time. render lets the superclass draw everything, then adds a fluid tooltip for whichever tank
 * rectangle the mouse is over. Tank rectangles are literal coordinates repeated in drawing and
 * hover tests, so moving a tank means changing both places.
 */
package rustic.content.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blockentity.BrewingBarrelBlockEntity;
import rustic.content.fluids.RusticBooze;
import rustic.content.menu.BrewingBarrelMenu;

public class RusticBrewingBarrelScreen extends AbstractContainerScreen<BrewingBarrelMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("rustic", "textures/gui/brewing_barrel.png");
    private static final int WIDTH = 176;
    private static final int HEIGHT = 166;

    public RusticBrewingBarrelScreen(BrewingBarrelMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = WIDTH;
        this.imageHeight = HEIGHT;
        // Places the player-inventory label 1000 pixels below the panel's bottom edge, outside the
        // drawn background.
        this.inventoryLabelY = this.imageHeight + 1000;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Resets the shader tint to opaque white so the background blit is drawn with its texture
        // colors unmodified.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, WIDTH, HEIGHT);

        BrewingBarrelBlockEntity tile = menu.getTile();
        // Without a block entity only the bare background is drawn; renderTankTooltips makes the
        // same check.
        if (tile == null) return;

        drawTank(guiGraphics, tile.getInputTank().getFluid(), BrewingBarrelBlockEntity.TANK_CAPACITY, 62, 27, 16, 32);
        drawTank(guiGraphics, tile.getOutputTank().getFluid(), BrewingBarrelBlockEntity.TANK_CAPACITY, 116, 27, 16, 32);
        drawTank(guiGraphics, tile.getAuxiliaryTank().getFluid(), BrewingBarrelBlockEntity.AUXILIARY_CAPACITY, 26, 35, 16, 16);

        // Ghost icons are drawn over empty machine slots; slots 1 and 2 reuse the same icon region
        // at v=70.
        if (menu.isMachineSlotEmpty(0)) guiGraphics.blit(TEXTURE, leftPos + 62, topPos + 7, 176, 54, 16, 16);
        if (menu.isMachineSlotEmpty(1)) guiGraphics.blit(TEXTURE, leftPos + 116, topPos + 7, 176, 70, 16, 16);
        if (menu.isMachineSlotEmpty(2)) guiGraphics.blit(TEXTURE, leftPos + 26, topPos + 15, 176, 70, 16, 16);

        int progress = tile.getBrewTime();
        int maxProgress = tile.getMaxBrewTime();
        if (progress > 0 && maxProgress > 0) {
            // The cast applies before the modulo, so the height cycles through 0..27 about 200
            // times over a full brew; e.g. progress 51 of 1000 gives 285, and 285 % 28 = 5 pixels,
            // drawn upward from the gauge's bottom.
            int bubbleHeight = (int) ((float) progress / maxProgress * 5600.0F) % 28;
            guiGraphics.blit(TEXTURE, leftPos + 139, topPos + 29 + 28 - bubbleHeight, 176, 28 - bubbleHeight, 11, bubbleHeight);
            // Arrow width runs from 1 to 25; e.g. progress 100 of 200 gives 12 + 1 = 13 pixels.
            int arrowProgress = progress * 24 / maxProgress + 1;
            guiGraphics.blit(TEXTURE, leftPos + 85, topPos + 35, 176, 28, arrowProgress, 16);
            // Flame width runs from 0 to 10; e.g. progress 100 of 200 gives 5 pixels.
            int fireProgress = progress * 10 / maxProgress;
            guiGraphics.blit(TEXTURE, leftPos + 45, topPos + 38, 176, 44, fireProgress, 10);
        }
    }

    private void drawTank(GuiGraphics guiGraphics, FluidStack fluidStack, int capacity, int x, int y, int width, int height) {
        if (fluidStack.isEmpty() || capacity <= 0) return;

        // Integer division rounds down, so very small amounts draw nothing; e.g. half of capacity
        // in a 32-pixel tank fills 16 pixels.
        int fillHeight = fluidStack.getAmount() * height / capacity;
        if (fillHeight <= 0) return;

        IClientFluidTypeExtensions fluidTypeExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid().getFluidType());
        ResourceLocation texture = fluidTypeExtensions.getStillTexture();
        if (texture == null) return;

        TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
                .apply(texture);

        // Shifts down by the unfilled part so the fluid rises from the tank's bottom edge.
        int iconY = topPos + y + (height - fillHeight);
        // Draws the still-fluid sprite from the block atlas into a width-by-fillHeight rectangle.
        guiGraphics.blit(leftPos + x, iconY, 0, width, fillHeight, sprite);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Tank tooltips are drawn after the superclass pass so they appear above the slots and
        // background.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        renderTankTooltips(guiGraphics, mouseX, mouseY);
    }

    private void renderTankTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        BrewingBarrelBlockEntity tile = menu.getTile();
        if (tile == null) return;

        // These rectangles match the drawTank calls, and the else-if chain shows at most one
        // tooltip.
        if (isHovered(mouseX, mouseY, 62, 27, 16, 32)) {
            guiGraphics.renderTooltip(font, fluidTooltip(tile.getInputTank().getFluid(), BrewingBarrelBlockEntity.TANK_CAPACITY), mouseX, mouseY);
        } else if (isHovered(mouseX, mouseY, 116, 27, 16, 32)) {
            guiGraphics.renderTooltip(font, fluidTooltip(tile.getOutputTank().getFluid(), BrewingBarrelBlockEntity.TANK_CAPACITY), mouseX, mouseY);
        } else if (isHovered(mouseX, mouseY, 26, 35, 16, 16)) {
            guiGraphics.renderTooltip(font, fluidTooltip(tile.getAuxiliaryTank().getFluid(), BrewingBarrelBlockEntity.AUXILIARY_CAPACITY), mouseX, mouseY);
        }
    }

    private Component fluidTooltip(FluidStack fluidStack, int capacity) {
        // An empty tank reads as the translated empty label followed by a gray "0/capacity".
        if (fluidStack.isEmpty()) return Component.translatable("tooltip.rustic.empty").append(Component.literal(" 0/" + capacity).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xAAAAAA))));

        // Copied so the appends below do not change the component returned by the stack.
        MutableComponent line = fluidStack.getHoverName().copy();
        if (fluidStack.getFluid() instanceof RusticBooze booze) {
            float quality = booze.getQuality(fluidStack);
            int qualityColor = RusticBooze.getQualityLabelColor(quality);
            // Booze fluids get a percentage colored by getQualityLabelColor; e.g. quality 0.85
            // prints " 85%".
            line.append(Component.translatable("tooltip.rustic.quality").append(
                    Component.literal(String.format(" %.0f%%", quality * 100f)).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(qualityColor)))
            ));
        }
        line.append(Component.literal(" " + fluidStack.getAmount() + "/" + capacity).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xAAAAAA))));
        return line;
    }

    private boolean isHovered(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Bounds are half-open and relative to the panel origin; e.g. x 62 with width 16 covers
        // leftPos+62 through leftPos+77.
        return mouseX >= leftPos + x && mouseX < leftPos + x + width && mouseY >= topPos + y && mouseY < topPos + y + height;
    }
}
