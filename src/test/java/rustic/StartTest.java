/*
 * Checks that starting the mod registers its data component types under the rustic namespace, and
 * that FluidContent survives a JSON codec round trip with the quality component on its fluid stack
 * intact.
 */
package rustic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.mojang.serialization.JsonOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import rustic.content.fluids.FluidContent;
import rustic.content.fluids.RusticDataComponents;

class StartTest {
    @Test
    void startRegistersTheDataComponents() {
        TestGame.start();
        for (String id : List.of("quality", "fluid_content", "elixir_effects", "vanta_oil", "oiled")) {
            assertEquals(true, BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(ResourceLocation.fromNamespaceAndPath("rustic", id)), id);
        }
        // The registry entry must be the very object the holder returns, not just an entry under
        // the same key.
        assertSame(RusticDataComponents.QUALITY.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse("rustic:quality")));
    }

    @Test
    void fluidContentRoundTripsThroughItsCodecWithItsQuality() {
        TestGame.start();
        FluidStack wine = new FluidStack(Fluids.WATER, 1000);
        wine.set(RusticDataComponents.QUALITY.get(), 0.75F);
        var json = FluidContent.CODEC.encodeStart(JsonOps.INSTANCE, new FluidContent(wine)).getOrThrow();
        FluidContent back = FluidContent.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        // Record equality needs the decoded stack to match in fluid, amount and components; the
        // next line checks the quality value itself.
        assertEquals(new FluidContent(wine), back);
        assertEquals(0.75F, back.stack().get(RusticDataComponents.QUALITY.get()));
    }
}
