// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** An effect applies on a tick of its instance only when m_6584_ says so. */
public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }
}
