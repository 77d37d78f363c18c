// Stand-in for net.minecraft.world.food.FoodData (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    /**
     * Adds the float as saturation outright, while Minecraft's overload takes a modifier and adds
     * nutrition × modifier × 2; neither value is clamped at zero here.
     */
    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
    }
    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }
    public boolean needsFood() { return foodLevel < 20; }
}
