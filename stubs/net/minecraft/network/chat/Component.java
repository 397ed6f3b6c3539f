// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.network.chat;

/** No language is loaded here, so a translatable component shows its key, then its arguments. */
public final class Component {
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0]);
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        StringBuilder shown = new StringBuilder(text);
        for (Object arg : args) {
            shown.append(' ').append(arg instanceof Component component ? component.getString() : arg);
        }
        return shown.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
