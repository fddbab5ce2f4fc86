// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: one keyframe of an animation channel.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
