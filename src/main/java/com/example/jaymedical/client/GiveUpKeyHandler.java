package com.example.jaymedical.client;

import com.example.jaymedical.network.GiveUpHoldPacket;
import com.example.jaymedical.network.NetworkHandler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tells the server whenever the give-up key is pressed or let go; DownedHandler counts the hold
 * there. Dist.CLIENT keeps this off a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "jaymedical", value = Dist.CLIENT)
public class GiveUpKeyHandler {
    public static final KeyMapping GIVE_UP_KEY = new KeyMapping("key.jaymedical.give_up", 71, "key.categories.jaymedical"); // 71 is GLFW_KEY_G

    /**
     * Only a change is sent, once per client tick at most.
     */
    private static boolean lastSent;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91074_ == null) return;

        boolean holding = GIVE_UP_KEY.m_90857_();
        if (holding != lastSent) {
            lastSent = holding;
            NetworkHandler.CHANNEL.sendToServer(new GiveUpHoldPacket(holding));
        }
    }

    /**
     * Key mappings are registered on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = "jaymedical", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class KeyRegistration {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(GIVE_UP_KEY);
        }
    }
}
