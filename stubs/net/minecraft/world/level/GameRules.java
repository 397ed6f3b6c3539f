// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** Every rule here is a boolean that starts on. */
public class GameRules {
    public static final Key f_46139_ = new Key("naturalRegeneration");

    private final Map<Key, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key key) {
        return rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public record Key(String name) {
    }

    public static class BooleanValue {
        private boolean value = true;

        public boolean get() {
            return value;
        }

        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
