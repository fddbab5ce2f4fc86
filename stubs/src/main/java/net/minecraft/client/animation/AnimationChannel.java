// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the keyframes of one property of a bone.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /**
     * Only a rotation target exists in this stub; the game's Targets also has position and scale
     * targets.
     */
    public static class Targets {
        public static final Target f_232212_ = ModelPart::offsetRotation;
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, delta, keyframes, current, next, scale) -> {
            Vector3f a = keyframes[current].target();
            Vector3f b = keyframes[next].target();
            dest.set((a.x() + delta * (b.x() - a.x())) * scale, (a.y() + delta * (b.y() - a.y())) * scale, (a.z() + delta * (b.z() - a.z())) * scale);
            return dest;
        };
    }
}
