// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored here, while Forge sends it as the message's discriminator.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** Encodes the message, decodes it on the server, and hands it to its handler as sent by the local player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> type = (Message<M>) messages.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        Minecraft client = Minecraft.m_91087_();
        NetworkEvent.Context context = new NetworkEvent.Context(client.server.m_6846_().m_11259_(client.f_91074_.m_20148_()));
        // The handler runs within this call, not later on the server thread.
        type.handler().accept(type.decoder().apply(buf), () -> context);
    }
}
