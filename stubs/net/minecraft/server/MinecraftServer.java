// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

/** A server with one level; creating it loads the level. */
public class MinecraftServer {
    public final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        playerList.players().forEach(player -> player.tick());
    }
}
