// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the running time of one entity animation.
package net.minecraft.world.entity;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public void m_216977_(int tickCount) {
        lastTime = tickCount * 1000L / 20L;
        accumulatedTime = 0L;
    }

    public void m_216973_() {
        lastTime = STOPPED;
    }

    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) {
            long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    public boolean isStarted() {
        return lastTime != STOPPED;
    }

    public long accumulatedTime() {
        return accumulatedTime;
    }
}
