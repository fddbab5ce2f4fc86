// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19608_ = new MobEffect("water_breathing");
}
