// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client;

/** The host sets a key down or up as the person presses or lets go of it. */
public class KeyMapping {
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
    }

    public boolean m_90857_() {
        return down;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }
}
