/*
 * Creates the mod's single channel and assigns its packet ids; client and server accept each other
 * only when both report protocol version "1".
 */
package com.example.jaymedical.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("jaymedical", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Ids follow call order starting at 0, so new messages must be appended after existing ones to
     * keep ids matching on both sides.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, 
            GiveUpHoldPacket.class, 
            GiveUpHoldPacket::encode, 
            GiveUpHoldPacket::decode, 
            GiveUpHoldPacket::handle
        );
    }
}
