// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue, min, max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() { return defaultValue; }
    /**
     * Clamps like Minecraft's RangedAttribute; a plain Attribute doesn't.
     */
    public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
    public String getDescriptionId() { return descriptionId; }
}
