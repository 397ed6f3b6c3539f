/*
 * Gives a player a chance of bleeding on each damage event that passes the checks: the entity must
 * be a Player, the level must not report m_5776_, the amount must be positive and no bleeding may
 * already be active. A roll below 0.12 then applies 1800 ticks of ModEffects.BLEEDING, which
 * BleedingEffect turns into damage every 40 ticks.
 */
package com.example.jaymedical;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaymedical")
public class BleedingHandler {

    // Chance to trigger bleeding on any damaging hit
    private static final float BLEEDING_CHANCE = 0.12f; // 12%
    private static final int   BLEEDING_DURATION = 1800; // 90 seconds

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        if (event.getAmount() <= 0) return;

        // Don't stack bleeding
        if (player.m_21023_(ModEffects.BLEEDING.get())) return;

        // Bleeding's own damage also fires this event, but the active-effect check above stops it
        // from rolling again.
        if (player.m_217043_().m_188501_() < BLEEDING_CHANCE) {
            player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), BLEEDING_DURATION, 0));
        }
    }
}
