package com.example.jaymedical;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Analgin crash: counts "analgin_crash" down once per player tick. When it
 * reaches zero, the player loses food and gets a brief Nausea effect.
 */
@Mod.EventBusSubscriber(modid = "jaymedical")
public class AnalginHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Counting only on one side and only in the END phase keeps it to one decrement per tick,
        // since both phases fire every tick.
        if (player.m_9236_().m_5776_()) return;
        if (event.phase != TickEvent.Phase.END) return;

        // Zero or below means no crash is pending, so nothing is written back.
        int timer = player.getPersistentData().m_128451_("analgin_crash");
        if (timer > 0) {
            timer--;
            player.getPersistentData().m_128405_("analgin_crash", timer);

            // Reached only on the step from 1 to 0, so the penalty fires once; the stored 0 stops
            // further counting.
            if (timer == 0) {
                // Drain up to 4 food points and apply Nausea for 10 seconds
                player.m_36324_().m_38707_(-Math.min(4, player.m_36324_().m_38702_()), 0.0F);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            }
        }
    }
}
