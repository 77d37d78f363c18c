/*
 * Checks the mod's client registrations after Client.start: block and item tints, mob effect icons
 * drawn from the potion sheet, fluid textures, and the vase item property that selects a model
 * override. Colors and icons are read back through the client's color tables and effect
 * extensions. The vase test resolves the override from the item model JSON the way the host does.
 */
package rustic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rustic.client.Client.MC;

import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.FoliageColor;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;

import org.junit.jupiter.api.Test;

import rustic.content.blocks.RusticBlocks;
import rustic.content.blocks.RusticFarmBlocks;
import rustic.content.blocks.VaseBlock;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;
import rustic.content.potions.RusticMobEffects;

class RegistrationsTest {
    @Test
    void leavesBushAndElixirAreTinted() {
        Client.start();
        int foliage = FoliageColor.getDefaultColor();
        assertEquals(foliage, MC.getBlockColors().getColor(RusticFarmBlocks.GRAPE_LEAVES.get().defaultBlockState(), MC.level, BlockPos.ZERO, 0));
        // The olive leaves are tinted even with a null level and position, so the handler falls
        // back to the default foliage color.
        assertEquals(foliage, MC.getBlockColors().getColor(RusticBlocks.olive().leaves().get().defaultBlockState(), null, null, 0));
        assertEquals(foliage, MC.getItemColors().getColor(new ItemStack(RusticFarmBlocks.WILDBERRY_BUSH.get()), 0));
        ItemStack elixir = new ItemStack(RusticItems.ELIXIR.get());
        ElixirUtils.addEffect(new MobEffectInstance(RusticMobEffects.IRON_SKIN, 200), elixir);
        // Layer 0 takes a color from the added effect, while layer 1 is left at opaque white.
        assertEquals(0xFFFFFFBC, MC.getItemColors().getColor(elixir, 0));
        assertEquals(0xFFFFFFFF, MC.getItemColors().getColor(elixir, 1));
    }

    @Test
    void effectIconsComeFromThePotionSheetTiles() {
        Client.start();
        GuiGraphics g = new GuiGraphics(320, 240);
        var fire = IClientMobEffectExtensions.of(RusticMobEffects.FIRE_POWER.get());
        // Both renderers return true, meaning the default icon drawing is skipped.
        assertTrue(fire.renderInventoryIcon(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 200), null, g, 10, 20, 0));
        assertTrue(fire.renderGuiIcon(new MobEffectInstance(RusticMobEffects.FIRE_POWER, 200), MC.gui, g, 10, 20, 0, 0.5F));
        IClientMobEffectExtensions.of(RusticMobEffects.IRON_SKIN.get()).renderInventoryIcon(null, null, g, 0, 0, 0);
        // Inventory icons are drawn 7 pixels below the given position (20 to 27); GUI icons are
        // shifted 3 each way (10,20 to 13,23) and carry the passed alpha 0.5.
        assertEquals("blit rustic:textures/gui/potion_icons.png 10,27 36.0,216.0 18x18 color=1.0,1.0,1.0,1.0", g.drawn.get(0));
        assertEquals("blit rustic:textures/gui/potion_icons.png 13,23 36.0,216.0 18x18 color=1.0,1.0,1.0,0.5", g.drawn.get(1));
        // Iron skin draws from another tile of the same sheet, even when called with a null
        // instance.
        assertEquals("blit rustic:textures/gui/potion_icons.png 0,7 0.0,198.0 18x18 color=1.0,1.0,1.0,1.0", g.drawn.get(2));
    }

    @Test
    void fluidTexturesAndTheVaseItemProperty() throws Exception {
        Client.start();
        var honey = IClientFluidTypeExtensions.of(RusticFluids.HONEY_TYPE.get());
        assertEquals(ResourceLocation.parse("rustic:block/fluids/honey_flow"), honey.getFlowingTexture());
        assertEquals(ResourceLocation.parse("rustic:block/fluids/honey_overlay"), honey.getOverlayTexture());
        var wine = IClientFluidTypeExtensions.of(RusticFluids.WINE_TYPE.get());
        assertEquals(ResourceLocation.parse("rustic:block/fluids/booze/wine_still"), wine.getStillTexture());
        assertNull(wine.getOverlayTexture());

        ItemStack vase = VaseBlock.variantStack(5);
        // The host reads the clamped value and takes the last override whose thresholds it reaches.
        float value = ItemProperties.getProperty(vase, ResourceLocation.parse("rustic:vase_variant")).call(vase, null, null, 0);
        JsonObject model;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/assets/rustic/models/item/vase.json"))) {
            model = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The parent model is the fallback when no override's threshold is reached.
        String resolved = model.get("parent").getAsString();
        for (var override : model.getAsJsonArray("overrides")) {
            // Each override holds a single rustic:vase_variant predicate, whose value is the
            // threshold compared against.
            if (value >= override.getAsJsonObject().getAsJsonObject("predicate").get("rustic:vase_variant").getAsFloat())
                resolved = override.getAsJsonObject().get("model").getAsString();
        }
        assertEquals("rustic:block/vase_5", resolved);
    }
}
