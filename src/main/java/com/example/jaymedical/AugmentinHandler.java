package com.example.jaymedical;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Augmentin crash: counts "augmentin_crash" down once per player tick. When it
 * reaches zero, the player loses food and gets Nausea for 5 seconds.
 */
@Mod.EventBusSubscriber(modid = "jaymedical")
public class AugmentinHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Same side and END-phase filter as the other crash timers: one decrement per tick.
        if (player.m_9236_().m_5776_()) return;
        if (event.phase != TickEvent.Phase.END) return;

        int timer = player.getPersistentData().m_128451_("augmentin_crash");
        if (timer > 0) {
            timer--;
            player.getPersistentData().m_128405_("augmentin_crash", timer);

            // Fires once, on the step from 1 to 0; a timer set to 1200 lands here after 60 s.
            if (timer == 0) {
                // Single-phase crash: food drain plus brief nausea
                player.m_36324_().m_38707_(-Math.min(3, player.m_36324_().m_38702_()), 0.0F);
                // 100 ticks is 5 s.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
            }
        }
    }
}
