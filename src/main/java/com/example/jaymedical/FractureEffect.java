/*
 * Defines a harmful mob effect whose per-tick hook, which m_6584_ enables on every tick, affects
 * players only and does nothing while they have the PAINKILLER effect. Otherwise it calls
 * m_6858_(false) when m_20142_ is true, then applies a 5-tick f_19597_ at amplifier 1.
 */
package com.example.jaymedical;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class FractureEffect extends MobEffect {

    public FractureEffect() {
        super(MobEffectCategory.HARMFUL, 0x6E7A58);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!(entity instanceof Player player)) return;

        if (player.m_21023_(ModEffects.PAINKILLER.get())) {
            return;
        }

        if (player.m_20142_()) {
            player.m_6858_(false);
        }

        // The short duration, reapplied each tick, keeps the slowdown only while fracture lasts,
        // with particles and icon hidden.
        player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                net.minecraft.world.effect.MobEffects.f_19597_,
                5,
                1,
                false,
                false,
                false
        ));
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
