/*
 * Checks the injury rules on one fresh player per test: the bleeding and fracture rolls on damage,
 * bleeding's damage over time, fracture's effect on sprinting and f_19597_, and the changed
 * regeneration rules. Rolls are forced by swapping player.random for a fixed value; join sets it
 * to 0.5, which no roll hits.
 */
package com.example.jaymedical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameRules;

class InjuryTest extends ModTest {
    ServerPlayer player;

    @BeforeEach
    void joinPlayer() {
        player = join();
    }

    /** Falls once from full health and says whether the fall broke a bone, which it then sets. */
    boolean fallBreaks(float damage) {
        // Health is reset to 20 before every fall, so earlier falls do not change the outcome.
        player.m_21153_(20.0F);
        player.m_6469_(new DamageSource(DamageTypes.f_268671_, null), damage);
        return player.m_21195_(ModEffects.FRACTURE.get());
    }

    @Test
    void bleedingIsRolledOnDamageAndHurtsEveryTwoSecondsAboveOneHealth() {
        MobEffect bleeding = ModEffects.BLEEDING.get();
        // 0.12 misses and 0.11 hits, so the bleeding chance lies between them. A hit gives 1800
        // ticks, and a later hit that rolls again leaves a shortened duration of 100 as it is.
        player.random = () -> 0.12F;
        hurt(player, 1.0F);
        assertFalse(player.m_21023_(bleeding));
        player.random = () -> 0.11F;
        hurt(player, 1.0F);
        assertEquals(1800, player.getEffect(bleeding).duration);
        player.getEffect(bleeding).duration = 100;
        hurt(player, 1.0F);
        assertEquals(100, player.getEffect(bleeding).duration);

        player.m_21195_(bleeding);
        // At amplifier 1, bleeding takes 2 health on the first tick, 17 to 15. It holds through
        // tick 40 and takes 2 more on tick 41, reaching 13.
        player.m_7292_(new MobEffectInstance(bleeding, 80, 1));
        tick(1);
        assertEquals(15.0F, player.m_21223_());
        tick(39);
        assertEquals(15.0F, player.m_21223_());
        tick(1);
        assertEquals(13.0F, player.m_21223_());

        player.m_21195_(bleeding);
        // At 1 health bleeding deals nothing.
        player.m_21153_(1.0F);
        player.m_7292_(new MobEffectInstance(bleeding, 40));
        tick(1);
        assertEquals(1.0F, player.m_21223_());
    }

    @Test
    void fractureIsRolledOnHitsAndOnFallsOfFourOrMore() {
        // For fracture, 0.08 misses and 0.07 hits, and the break lasts 6000 ticks.
        player.random = () -> 0.08F;
        hurt(player, 1.0F);
        assertFalse(player.m_21023_(ModEffects.FRACTURE.get()));
        player.random = () -> 0.07F;
        hurt(player, 1.0F);
        assertEquals(6000, player.getEffect(ModEffects.FRACTURE.get()).duration);
        player.m_21195_(ModEffects.FRACTURE.get());

        int breaks = 0;
        // A 3.9 fall never breaks a bone. A 4.0 fall must break in more than 50 and fewer than 100
        // of 100 tries, a loose bound around the 75% chance.
        for (int fall = 0; fall < 100; fall++) {
            assertFalse(fallBreaks(3.9F));
            breaks += fallBreaks(4.0F) ? 1 : 0;
        }
        assertTrue(breaks > 50 && breaks < 100, "75% of falls of 4 break a bone, not " + breaks);
    }

    @Test
    void fractureStopsSprintingAndSlowsUnlessOnPainkiller() {
        // With a fracture, sprinting is stopped on the next tick and f_19597_ is added at
        // amplifier 1. With the painkiller as well, sprinting stays and no f_19597_ is added.
        player.m_7292_(new MobEffectInstance(ModEffects.FRACTURE.get(), 6000));
        player.m_6858_(true);
        tick(1);
        assertFalse(player.m_20142_());
        assertEquals(1, player.getEffect(MobEffects.f_19597_).amplifier);

        player.m_21195_(MobEffects.f_19597_);
        player.m_7292_(new MobEffectInstance(ModEffects.PAINKILLER.get(), 1200));
        player.m_6858_(true);
        tick(1);
        assertTrue(player.m_20142_());
        assertFalse(player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void naturalRegenerationIsOffAndSaturationIsZeroedBelowFullHealth() {
        // The f_46139_ game rule is off after loading. After a tick at full health saturation is
        // 5, and after a tick below full it is 0.
        assertFalse(server.level.m_46469_().m_46170_(GameRules.f_46139_).get());
        tick(1);
        assertEquals(5.0F, player.m_36324_().saturation);
        hurt(player, 1.0F);
        tick(1);
        assertEquals(0.0F, player.m_36324_().saturation);
    }
}
