// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an effect on an entity with its time left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect getEffect() { return effect; }
    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }
}
