// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
