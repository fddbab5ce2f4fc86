// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the camera, at the player's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float xRot, yRot;

    public void setup(Entity entity) {
        position = entity.m_146892_();
        xRot = entity.m_146909_();
        yRot = entity.m_146908_();
    }

    public Vec3 m_90583_() { return position; }
    public float m_90589_() { return xRot; }
    public float m_90590_() { return yRot; }
}
