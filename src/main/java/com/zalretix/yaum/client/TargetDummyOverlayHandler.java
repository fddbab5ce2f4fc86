/*
 * Draws the popups in TargetDummyHits into the world once per frame, at the stage after particles,
 * and only while f_91074_ is set. For each hit with positive damage it places the text at a point
 * derived from the dummy's position, half its height, its width and the camera position, turns it
 * by the camera angles and scales it to 0.035. Crits get their own colour. The vertical placement
 * uses the dummy's f_20916_ and the hit's jitter offset, and the list is only read here, never
 * changed.
 */
package com.zalretix.yaum.client;

import com.zalretix.yaum.entity.TargetDummy;
import com.zalretix.yaum.helper.Utils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

@OnlyIn(Dist.CLIENT)
public class TargetDummyOverlayHandler
{
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires for several stages per frame, so without this check the numbers would be
        // drawn more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }
        for (TargetDummyHit hit : TargetDummyHits.hits) {
            renderHit(minecraft, hit, event.getPoseStack());
        }
    }

    private static void renderHit(Minecraft minecraft, TargetDummyHit hit, PoseStack poseStack) {
        if (hit.damage > 0.0f) {
            Camera camera = minecraft.f_91063_.m_109153_();
            TargetDummy entity = hit.entity;
            float dmg = hit.damage;
            Vec3 entityLocation = entity.m_20182_().m_82520_(0.0, entity.m_20206_() / 2.0f, 0.0);
            Vec3 camPos = camera.m_90583_();
            double camX = camPos.f_82479_;
            double camY = camPos.f_82480_;
            double camZ = camPos.f_82481_;
            double offsetBy = entity.m_20205_();
            Vec3 offset = camPos.m_82546_(entityLocation).m_82541_().m_82490_(offsetBy);
            Vec3 pos = entityLocation.m_82549_(offset);
            poseStack.m_85836_();
            poseStack.m_85837_(pos.f_82479_ - camX, pos.f_82480_ - camY, pos.f_82481_ - camZ);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-camera.m_90590_()));
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(camera.m_90589_()));
            float scale = 0.035f;
            poseStack.m_85841_(-scale, -scale, scale);
            String s = Utils.formatFloat(dmg);
            int sw = -minecraft.f_91062_.m_92895_(s) / 2;
            // Crits use 14939458, other hits 16711680 (0xFF0000).
            int color = hit.crit ? 14939458 : 16711680;
            // Damage above 1 sits 15 units left of centre and damage up to 1 sits 15 units right;
            // for a 40-wide string with xOffset 0, x starts at -20 - 15 = -35 or at -20 + 15 = -5.
            if (dmg > 1.0f) {
                minecraft.f_91062_.m_92883_(poseStack, s, sw - 15 + hit.xOffset, -(30 - entity.f_20916_ * 2) + hit.yOffset, color);
            }
            else {
                minecraft.f_91062_.m_92883_(poseStack, s, sw + 15 + hit.xOffset, -(30 - entity.f_20916_ * 2) + hit.yOffset, color);
            }
            poseStack.m_85849_();
        }
    }
}
