// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Booleans are kept as 0 or 1, as the game keeps them as bytes; a missing key reads as 0. */
public class CompoundTag {
    private final Map<String, Integer> values = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value ? 1 : 0);
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
