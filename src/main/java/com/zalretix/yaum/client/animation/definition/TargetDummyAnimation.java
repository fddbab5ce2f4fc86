/*
 * Builds four fixed keyframe animations when the class loads. Each is a length in seconds (0.5,
 * 0.4, 0.6 and 0.5), then one channel per model part, then a final build call on the builder.
 * Every channel comes from rotation and every keyframe from key, so all four share one channel
 * target and one interpolation and differ only in their timestamps and angles. The wobbles
 * overshoot and settle: HIT1's torso goes 0, -15, 8, -3, 0 degrees about x at 0, 0.1, 0.22, 0.36
 * and 0.5 s, each swing smaller than the one before. HIT2 and HIT3 leave Base out, and HIT1's Base
 * reaches its last zero at 0.35 s, before the 0.5 s length.
 */
package com.zalretix.yaum.client.animation.definition;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The four hit wobbles of the target dummy, one of which TargetDummyModel plays on each hit. Each
 * rotates the parts named in TargetDummyModel (Base, Torso, Head, ArmW, ArmE) in degrees, and every
 * channel starts and ends at zero, so the dummy is back at rest when the animation is over.
 */
@OnlyIn(Dist.CLIENT)
public class TargetDummyAnimation
{
    // Knocked backwards: the torso tips back and swings through, the arms fly outward.
    public static final AnimationDefinition TARGET_DUMMY_HIT1 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("Base", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.08F, -3.0F, 0.0F, 0.0F),
                    key(0.2F, 1.5F, 0.0F, 0.0F),
                    key(0.35F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Torso", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, -15.0F, 0.0F, 0.0F),
                    key(0.22F, 8.0F, 0.0F, 0.0F),
                    key(0.36F, -3.0F, 0.0F, 0.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.12F, -10.0F, 0.0F, 0.0F),
                    key(0.26F, 6.0F, 0.0F, 0.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmW", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, -20.0F),
                    key(0.25F, 0.0F, 0.0F, 8.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmE", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, 20.0F),
                    key(0.25F, 0.0F, 0.0F, -8.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // Pushed towards the east: the torso and head lean sideways, the arms swing.
    public static final AnimationDefinition TARGET_DUMMY_HIT2 = AnimationDefinition.Builder.m_232275_(0.4F)
            .m_232279_("Torso", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.08F, 0.0F, 0.0F, 12.0F),
                    key(0.2F, 0.0F, 0.0F, -6.0F),
                    key(0.32F, 0.0F, 0.0F, 2.0F),
                    key(0.4F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, 8.0F),
                    key(0.22F, 0.0F, 0.0F, -4.0F),
                    key(0.4F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmW", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, -25.0F, 0.0F, 0.0F),
                    key(0.24F, 10.0F, 0.0F, 0.0F),
                    key(0.4F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmE", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 25.0F, 0.0F, 0.0F),
                    key(0.24F, -10.0F, 0.0F, 0.0F),
                    key(0.4F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // Spun around the post: the torso twists one way and springs back, the head lags behind.
    public static final AnimationDefinition TARGET_DUMMY_HIT3 = AnimationDefinition.Builder.m_232275_(0.6F)
            .m_232279_("Torso", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.12F, 0.0F, 25.0F, 0.0F),
                    key(0.28F, 0.0F, -12.0F, 0.0F),
                    key(0.44F, 0.0F, 5.0F, 0.0F),
                    key(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.14F, 0.0F, -15.0F, 0.0F),
                    key(0.3F, 0.0F, 8.0F, 0.0F),
                    key(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmW", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.12F, 20.0F, 0.0F, -10.0F),
                    key(0.3F, -8.0F, 0.0F, 4.0F),
                    key(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmE", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.12F, -20.0F, 0.0F, 10.0F),
                    key(0.3F, 8.0F, 0.0F, -4.0F),
                    key(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // Pushed towards the west: the whole dummy rocks on its base, the torso follows.
    public static final AnimationDefinition TARGET_DUMMY_HIT4 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("Base", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.08F, 0.0F, 0.0F, -4.0F),
                    key(0.2F, 0.0F, 0.0F, 2.0F),
                    key(0.34F, 0.0F, 0.0F, -1.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Torso", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, -10.0F),
                    key(0.24F, 0.0F, 0.0F, 5.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("Head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.12F, 5.0F, 0.0F, -8.0F),
                    key(0.28F, -2.0F, 0.0F, 4.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmW", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, 15.0F),
                    key(0.26F, 0.0F, 0.0F, -6.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("ArmE", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F),
                    key(0.1F, 0.0F, 0.0F, 15.0F),
                    key(0.26F, 0.0F, 0.0F, -6.0F),
                    key(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * Gathers keyframes into one channel in the order given. Each constant lists them by rising
     * timestamp, the first at 0.0 and the last no later than its animation's length. The arm
     * channels of HIT1 to HIT3 mirror each other with opposite signs (ArmW -20 against ArmE 20
     * about z in HIT1). HIT4 gives both arms the same z values, 15 then -6, so they swing
     * together.
     */
    private static AnimationChannel rotation(Keyframe... keyframes)
    {
        // Every channel gets this same target constant along with the caller's keyframe array as
        // passed, so changing the target here changes all eighteen channels of the four animations
        // at once.
        return new AnimationChannel(AnimationChannel.Targets.f_232212_, keyframes);
    }

    /**
     * A rotation keyframe in degrees, reached linearly from the keyframe before it.
     */
    private static Keyframe key(float timestamp, float xDegrees, float yDegrees, float zDegrees)
    {
        // The three angles pass through KeyframeAnimations.m_232331_ before they are stored, and
        // every keyframe gets the same interpolation constant, so a keyframe's effect depends on
        // its time and angles alone. For example, key(0.12F, 0.0F, 25.0F, 0.0F) in HIT3 sets the
        // torso's y angle to 25 degrees at 0.12 s, and from there it swings to -12 by 0.28 s.
        return new Keyframe(timestamp, KeyframeAnimations.m_232331_(xDegrees, yDegrees, zDegrees), AnimationChannel.Interpolations.f_232229_);
    }
}
