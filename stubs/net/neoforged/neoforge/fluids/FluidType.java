// Stand-in for net.neoforged.neoforge.fluids.FluidType (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;

public class FluidType {
    private final String descriptionId;
    private final int density, viscosity, temperature, lightLevel;
    private final boolean canConvertToSource;
    private final Rarity rarity;

    public FluidType(Properties p) {
        descriptionId = p.descriptionId;
        density = p.density;
        viscosity = p.viscosity;
        temperature = p.temperature;
        lightLevel = p.lightLevel;
        canConvertToSource = p.canConvertToSource;
        rarity = p.rarity;
    }

    public String getDescriptionId() { return descriptionId != null ? descriptionId : net.neoforged.neoforge.registries.NeoForgeRegistries.FLUID_TYPES.getKey(this).toLanguageKey("fluid_type"); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public int getDensity() { return density; }
    public int getViscosity() { return viscosity; }
    public int getTemperature() { return temperature; }
    public int getLightLevel() { return lightLevel; }
    public boolean canConvertToSource(FluidStack stack) { return canConvertToSource; }
    public Rarity getRarity() { return rarity; }
    /** The empty fluid's type, whose description key the stand-in Fluid derives from "minecraft:empty". */
    public boolean isAir() { return "fluid_type.minecraft.empty".equals(getDescriptionId()); }

    public static final class Properties {
        private String descriptionId;
        private int density = 1000, viscosity = 1000, temperature = 300, lightLevel;
        private boolean canConvertToSource;
        private Rarity rarity = Rarity.COMMON;

        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties density(int d) { density = d; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties temperature(int t) { temperature = t; return this; }
        public Properties lightLevel(int l) { lightLevel = l; return this; }
        public Properties canConvertToSource(boolean b) { canConvertToSource = b; return this; }
        public Properties rarity(Rarity r) { rarity = r; return this; }
        /**
         * These settings are ignored here, unlike NeoForge, whose type stores each for swimming,
         * drowning, extinguishing, boating, fall distance, motion and sounds.
         */
        public Properties canSwim(boolean b) { return this; }
        public Properties canDrown(boolean b) { return this; }
        public Properties canExtinguish(boolean b) { return this; }
        public Properties supportsBoating(boolean b) { return this; }
        public Properties fallDistanceModifier(float f) { return this; }
        public Properties motionScale(double d) { return this; }
        public Properties sound(Object action, Object sound) { return this; }
    }
}
