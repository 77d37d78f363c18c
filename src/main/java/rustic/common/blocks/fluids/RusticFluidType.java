package rustic.common.blocks.fluids;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

public class RusticFluidType extends FluidType {

    private final ResourceLocation still;
    private final ResourceLocation flowing;
    private final int tintColor;

    public RusticFluidType(final FluidType.Properties properties,
                           final ResourceLocation still, final ResourceLocation flowing,
                           final int tintColor) {
        super(properties);
        this.still = still;
        this.flowing = flowing;
        this.tintColor = tintColor;
    }

    @Override
    public void initializeClient(final Consumer<IClientFluidTypeExtensions> consumer) {
        // Textures and tint come from the constructor fields, so every lookup gets the same
        // values. The overlay is the vanilla water overlay for every fluid of this type.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return still;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowing;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return new ResourceLocation("minecraft", "block/water_overlay");
            }

            @Override
            public int getTintColor() {
                // The colour is passed on unchanged, so any alpha bits must already be set in the
                // value given to the constructor.
                return tintColor;
            }
        });
    }

    /**
     * Factory method to build FluidType.Properties with the given parameters.
     *
     * @param density  fluid density (1000 = water)
     * @param viscosity movement resistance (1000 = water)
     * @param name     currently unused; the description ID is always left unset
     * @return configured FluidType.Properties
     */
    public static FluidType.Properties properties(final int density, final int viscosity, final Component name) {
        // canConvertToSource(false) means flowing blocks never form new source blocks, so these
        // fluids can't be multiplied by pooling them.
        return FluidType.Properties.create()
                .density(density)
                .viscosity(viscosity)
                .canConvertToSource(false)
                .descriptionId(name == null ? null : null);
    }
}
