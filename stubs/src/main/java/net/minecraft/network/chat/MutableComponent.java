// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: text with style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) { style.add(format); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public List<ChatFormatting> style() { return style; }
    public String key() { return key; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) sb.append(literal);
        else {
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
            String pattern = Language.getInstance().get(key);
            // String.format also expands specifiers such as %d, which the game's translated text
            // leaves unexpanded.
            try { sb.append(String.format(pattern, shown)); } catch (RuntimeException e) { sb.append(pattern); }
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override public String toString() { return getString(); }
}
