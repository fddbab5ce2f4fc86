// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: chat text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** The text as a player reads it: translations looked up in the loaded language files. */
    String getString();
}
