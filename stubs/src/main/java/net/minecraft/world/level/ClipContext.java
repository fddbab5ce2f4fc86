// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a ray from one point to another and what it stops at.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
    public enum Block { COLLIDER, OUTLINE }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
