/*
 * Carries one boolean from client to server saying whether give-up is being held, and on receipt
 * stores it for the sending player through DownedHandler.
 */
package com.example.jaymedical.network;

import com.example.jaymedical.DownedHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class GiveUpHoldPacket {
    private final boolean holding;

    public GiveUpHoldPacket(boolean holding) {
        this.holding = holding;
    }

    public static void encode(GiveUpHoldPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.holding);
    }

    public static GiveUpHoldPacket decode(FriendlyByteBuf buf) {
        return new GiveUpHoldPacket(buf.readBoolean());
    }

    /**
     * The store is deferred with enqueueWork so it runs on the main server thread; a null sender
     * means no player connection, and such packets are ignored.
     */
    public static void handle(GiveUpHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player != null) {
                DownedHandler.setGiveUpHolding(player, msg.holding);
            }
        });
        c.setPacketHandled(true);
    }
}
