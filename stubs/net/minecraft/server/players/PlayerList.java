// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.server.players;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public ServerPlayer m_11259_(UUID id) {
        return players.get(id);
    }

    public List<ServerPlayer> players() {
        return List.copyOf(players.values());
    }

    public void join(ServerPlayer player) {
        players.put(player.m_20148_(), player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        players.remove(player.m_20148_());
    }

    /** A dead player comes back as a new player of the same name and UUID. */
    public ServerPlayer respawn(ServerPlayer dead) {
        // Unlike the game, this posts no PlayerRespawnEvent, and the new player takes nothing from
        // the dead one but its level and name.
        ServerPlayer player = new ServerPlayer((ServerLevel) dead.m_9236_(), dead.m_7755_().getString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, true));
        players.put(player.m_20148_(), player);
        return player;
    }
}
