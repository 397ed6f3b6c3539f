package com.example.jaymedical;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaymedical")
public class NoRegenHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs every player tick. Saturation stays at zero as long as health is under the maximum,
        // and is left alone at full health.
        Player player = event.player;

        // Проверяем только на сервере
        if (player.m_9236_().m_5776_()) return;

        // Отключаем естественную регенерацию, если здоровье не полное
        if (player.m_21223_() < player.m_21233_()) {
            // Сбрасываем food saturation, чтобы голод не восстанавливал здоровье
            player.m_36324_().m_38717_(0.0f);
        }
    }
}
