// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.food;

/**
 * Unlike the game, no exhaustion is kept, so food and saturation never drop on their own.
 */
public class FoodData {
    public int foodLevel = 20;
    public float saturation = 5.0F;

    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(20, foodLevel + food);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38717_(float saturation) {
        this.saturation = saturation;
    }
}
