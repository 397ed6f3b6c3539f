/*
 * On each level load, sets the boolean game rule GameRules.f_46139_ to false and passes the owning
 * server. Client-side levels are skipped.
 */
package com.example.jaymedical;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaymedical")
public class NoNaturalRegenHandler {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Only ServerLevel instances carry the server needed for the setter call, so every other
        // level type falls through untouched.
        if (event.getLevel() instanceof ServerLevel serverWorld) {
            serverWorld.m_46469_()
                    .m_46170_(GameRules.f_46139_)
                    .m_46246_(false, serverWorld.m_7654_());
        }
    }
}
