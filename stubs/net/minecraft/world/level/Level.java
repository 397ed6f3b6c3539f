// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;

public abstract class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;
    /**
     * Each level owns fresh rules here, while the game reads them from level data.
     */
    private final GameRules gameRules = new GameRules();
    /** Stacks dropped into the world. */
    public final List<ItemStack> drops = new ArrayList<>();

    protected Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public GameRules m_46469_() {
        return gameRules;
    }
}
