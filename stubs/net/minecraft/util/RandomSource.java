// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.util;

@FunctionalInterface
public interface RandomSource {
    float m_188501_();
}
