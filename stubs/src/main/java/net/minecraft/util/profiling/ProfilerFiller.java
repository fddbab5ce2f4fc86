// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the profiler's section stack.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

public class ProfilerFiller {
    private final Deque<String> sections = new ArrayDeque<>();

    public void m_6180_(String name) { sections.push(name); }
    public void m_7238_() { sections.pop(); }
    public int depth() { return sections.size(); }
}
