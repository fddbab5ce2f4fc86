// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: applies keyframe animations to a model's parts.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedMillis, float scale, Vector3f cache) {
        float seconds = accumulatedMillis / 1000.0F;
        float length = definition.lengthInSeconds();
        // The game leaves non-looping time unclamped and takes looping time modulo the length with
        // no zero check; this stub guards both, yet past the last keyframe either gives that
        // keyframe's value.
        float t = definition.looping() && length > 0.0F ? seconds % length : Math.min(seconds, length);
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            ModelPart part = model.getAnyDescendantWithName(entry.getKey()).orElse(null);
            if (part == null) continue;
            for (AnimationChannel channel : entry.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                int next = 0;
                while (next < keyframes.length && keyframes[next].timestamp() < t) next++;
                int current = Math.max(0, next - 1);
                next = Math.min(keyframes.length - 1, current + 1);
                float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                float delta = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (t - keyframes[current].timestamp()) / span)) : 0.0F;
                keyframes[next].interpolation().apply(cache, delta, keyframes, current, next, scale);
                channel.target().apply(part, cache);
            }
        }
    }

    public static Vector3f m_232331_(float x, float y, float z) {
        float r = (float) Math.PI / 180.0F;
        return new Vector3f(x * r, y * r, z * r);
    }
}
