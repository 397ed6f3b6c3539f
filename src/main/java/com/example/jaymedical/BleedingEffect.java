package com.example.jaymedical;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedingEffect extends MobEffect {

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000); // Dark red
    }

    // Fires every 2 seconds; the 'amplifier' scales the damage
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 40 ticks is 2 s; a 1800-tick dose hits at most 1800 / 40 = 45 times.
        return duration % 40 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;

        // Damage only while above 1 HP. The effect itself stays until it
        // expires or a bandage removes it.
        if (entity.m_21223_() > 1.0F) {
            // Amplifier 0 deals 1 point per hit, amplifier 1 deals 2.
            entity.m_6469_(entity.m_269291_().m_269264_(), 1.0F + amplifier);
        }
    }
}
