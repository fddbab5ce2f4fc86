/*
 * Draws a large flat overlay on top of a fluid surface while the local player holds the island
 * dongle item in either hand. onRenderLevelStage filters the render stage and player state, casts
 * a ray with getPlayerPOVHitResult, and passes the hit block to renderIslandDongleOverlay. That
 * method centres the overlay on a position derived from IslandDongle's size and offset for the
 * current view vector, then picks one of the rotation and mirror textures. It finishes through one
 * of the two drawTransparentTexture overloads. The class keeps no mutable state; every member is
 * static.
 */
package com.zalretix.yaum.client.handler;

import com.zalretix.yaum.item.IslandDongle;
import com.zalretix.yaum.registry.ItemRegistry;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.datafixers.util.Pair;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

public class IslandDongleOverlayHandler
{

    /**
     * Eight textures, one per rotation and mirror pair that renderIslandDongleOverlay can select;
     * ISLAND_TEXTURE also serves as the fallback for any pair it does not match.
     */
    private static final ResourceLocation ISLAND_TEXTURE = new ResourceLocation("yaum", "textures/gui/island.png");
    private static final ResourceLocation ISLAND_TEXTURE_MIRROR = new ResourceLocation("yaum", "textures/gui/island_mirror.png");
    private static final ResourceLocation ISLAND_TEXTURE_R = new ResourceLocation("yaum", "textures/gui/island_r.png");
    private static final ResourceLocation ISLAND_TEXTURE_R_MIRROR = new ResourceLocation("yaum", "textures/gui/island_r_mirror.png");
    private static final ResourceLocation ISLAND_TEXTURE_R90 = new ResourceLocation("yaum", "textures/gui/island_r90.png");
    private static final ResourceLocation ISLAND_TEXTURE_R90_MIRROR = new ResourceLocation("yaum", "textures/gui/island_r90_mirror.png");
    private static final ResourceLocation ISLAND_TEXTURE_R270 = new ResourceLocation("yaum", "textures/gui/island_r270.png");
    private static final ResourceLocation ISLAND_TEXTURE_R270_MIRROR = new ResourceLocation("yaum", "textures/gui/island_r270_mirror.png");

    /**
     * The event fires once for each render stage, so everything except AFTER_TRANSLUCENT_BLOCKS
     * returns at once; the overlay is therefore drawn after translucent blocks such as fluids.
     */
    public static void onRenderLevelStage(RenderLevelStageEvent event)
    {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
        {
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null)
        {
            return;
        }
        ClientLevel level = mc.f_91073_;
        // Either hand is enough; each held stack's item is compared against the single registered
        // ISLAND_DONGLE item.
        boolean hasIslandDongle = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().equals(ItemRegistry.ISLAND_DONGLE.get()) || player.m_21120_(InteractionHand.OFF_HAND).m_41720_().equals(ItemRegistry.ISLAND_DONGLE.get());
        if (!hasIslandDongle)
        {
            return;
        }
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player);
        // A ray that runs out of reach without meeting anything yields a non-BLOCK type, and
        // nothing is drawn.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK)
        {
            return;
        }
        BlockPos blockPos = hitResult.m_82425_();
        BlockState blockState = level.m_8055_(blockPos);
        BlockState blockStateAbove = level.m_8055_(blockPos.m_7494_());
        // The hit block must hold a non-empty fluid of the Fluids type checked next, and the block
        // above it must pass the check on blockStateAbove; any other target draws nothing.
        if (blockState.m_60819_().m_76178_())
        {
            return;
        }
        if (blockState.m_60819_().m_76152_() != Fluids.f_76193_)
        {
            return;
        }
        if (!blockStateAbove.m_60795_())
        {
            return;
        }
        Vec3 viewVector = player.m_20252_(1.0F);
        renderIslandDongleOverlay(poseStack, blockPos, level, viewVector);
    }

    /**
     *
     * @param poseStack poseStack
     * @param origin The block position
     * @param level The world
     * @param viewVector The player view vector
     */
    private static void renderIslandDongleOverlay(PoseStack poseStack, BlockPos origin, Level level, Vec3 viewVector)
    {
        //Specify the origin position centered within the structure relative to the origin position
        BlockPos blockPos = origin.m_7918_(
                IslandDongle.getStructureSizeWithRotationAndMirror(viewVector).m_123341_() / 2 + IslandDongle.getStructureOffsetWithRotationAndMirror(viewVector).m_123341_(),
                0,
                IslandDongle.getStructureSizeWithRotationAndMirror(viewVector).m_123343_() / 2 + IslandDongle.getStructureOffsetWithRotationAndMirror(viewVector).m_123343_());
        //Get the matching rotation and mirror
        Pair<Rotation, Mirror> rotationAndMirror = IslandDongle.getRotationAndMirrorFromViewVector(viewVector);
        // Matched by the call after drawing, so the translate and scale applied in between are
        // confined to this overlay.
        poseStack.m_85836_();

        //Set default values
        int xOffset = -75;
        // xOffset stays -75 in every branch below; only zOffset and the texture vary with rotation
        // and mirror.
        int zOffset = -75;
        ResourceLocation texture = ISLAND_TEXTURE;

        //Set the good texture and offset depending on the best rotation when rendering the overlay
        if (rotationAndMirror.getFirst() == Rotation.NONE)
        {
            if (rotationAndMirror.getSecond() == Mirror.NONE)
            {
                texture = ISLAND_TEXTURE;
            }
            else if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK)
            {
                texture = ISLAND_TEXTURE_MIRROR;
            }
            // With the 150 scale, zOffset -80 makes the quad span z-80 to z+70 around blockPos,
            // five blocks toward negative z compared with the centred default.
            zOffset = -80;
        }
        else if (rotationAndMirror.getFirst() == Rotation.CLOCKWISE_180)
        {
            if (rotationAndMirror.getSecond() == Mirror.NONE)
            {
                texture = ISLAND_TEXTURE_R;
            }
            else if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK)
            {
                texture = ISLAND_TEXTURE_R_MIRROR;
            }
            zOffset = -70;
        }
        else if (rotationAndMirror.getFirst() == Rotation.CLOCKWISE_90)
        {
            if (rotationAndMirror.getSecond() == Mirror.NONE)
            {
                texture = ISLAND_TEXTURE_R90;
                // CLOCKWISE_90 and COUNTERCLOCKWISE_90 only match Mirror.NONE and LEFT_RIGHT, and
                // the first branches only NONE and FRONT_BACK; any other mirror keeps the defaults
                // set above.
                zOffset = -75;
            }
            else if (rotationAndMirror.getSecond() == Mirror.LEFT_RIGHT)
            {
                texture = ISLAND_TEXTURE_R270_MIRROR;
                zOffset = -72;
            }
        }
        else if (rotationAndMirror.getFirst() == Rotation.COUNTERCLOCKWISE_90)
        {
            if (rotationAndMirror.getSecond() == Mirror.NONE)
            {
                texture = ISLAND_TEXTURE_R90_MIRROR;
                zOffset = -75;
            }
            else if (rotationAndMirror.getSecond() == Mirror.LEFT_RIGHT)
            {
                texture = ISLAND_TEXTURE_R270;
                zOffset = -76;
            }
        }

        Vec3 projectedView = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // Subtracting projectedView and then adding blockPos's world coordinates leaves the quad
        // positioned relative to projectedView, which is how the stage's pose stack expects
        // coordinates.
        poseStack.m_85837_(-projectedView.f_82479_, -projectedView.f_82480_, -projectedView.f_82481_);
        // This test uses the centred blockPos rather than the hit block, so the overlay is
        // textured only when its centre also holds that fluid.
        if (level.m_8055_(blockPos).m_60819_().m_76152_() == Fluids.f_76193_)
        {
            // The translate comes before the scale, so offsets are in blocks; y + 1.001 puts the
            // quad just above the block's top face so it does not coincide with it.
            poseStack.m_85837_(blockPos.m_123341_() + xOffset, blockPos.m_123342_() + 1.001, blockPos.m_123343_() + zOffset);
            // The quad spans 0 to 1 on x and z, so a 150 scale makes it 150 by 150 blocks; with
            // xOffset -75 it runs from x-75 to x+75, centred on blockPos.
            poseStack.m_85841_(150.0F, 150.0F, 150.0F);
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.m_157456_(0, texture);
            drawTransparentTexture(poseStack);
        }
        else
        {
            poseStack.m_85837_(blockPos.m_123341_() + xOffset, blockPos.m_123342_() + 1.001, blockPos.m_123343_() + zOffset);
            poseStack.m_85841_(150.0F, 150.0F, 150.0F);
            RenderSystem.m_157427_(GameRenderer::m_172814_);
            RenderSystem.m_157456_(0, texture);
            // The red, green, blue and alpha values 255, 0, 0, 255 tint every vertex of the
            // same-sized quad.
            drawTransparentTexture(poseStack, 255, 0, 0, 255);
        }

        poseStack.m_85849_();
    }

    /**
     *
     * @param level The world
     * @param player The player
     * @return A BlockHitResult representing the block at the player point of view
     */
    private static BlockHitResult getPlayerPOVHitResult(Level level, Player player)
    {
        // The ray starts at eyePosition and reaches player.getReachDistance() along the look
        // direction, so blocks beyond reach give a miss.
        float rotX = player.m_146909_();
        float rotY = player.m_146908_();
        Vec3 eyePosition = player.m_146892_();
        // The angles are in degrees and are converted with π/180. lookX, pitchSin and lookZ
        // form the ray direction.
        float yawCos = Mth.m_14089_(-rotY * ((float)Math.PI / 180F) - (float)Math.PI);
        float yawSin = Mth.m_14031_(-rotY * ((float)Math.PI / 180F) - (float)Math.PI);
        float pitchCos = -Mth.m_14089_(-rotX * ((float)Math.PI / 180F));
        float pitchSin = Mth.m_14031_(-rotX * ((float)Math.PI / 180F));
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = player.getReachDistance();
        Vec3 endPosition = eyePosition.m_82520_(lookX * reach, pitchSin * reach, lookZ * reach);
        // ClipContext.Fluid.ANY lets fluid blocks stop the ray; without it the ray would pass
        // through the fluid and onRenderLevelStage's fluid checks would not see it.
        return level.m_45547_(new ClipContext(eyePosition, endPosition, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
    }

    /**
     * Render the image bound in RenderSystem as a texture
     * @param poseStack poseStack
     */
    private static void drawTransparentTexture(PoseStack poseStack)
    {
        // Takes the current pose matrix, so the vertices below are placed by whatever translate
        // and scale the caller applied.
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69478_();
        // Source alpha weights the texture colour against what is behind it, so transparent parts
        // of the texture leave the terrain visible.
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The four corners lie in the y = 0 plane with UVs equal to their x and z, so the whole
        // texture maps once onto the unit square.
        bufferBuilder.m_85982_(pose, 0, 0, 0).m_7421_(0, 0).m_5752_();
        bufferBuilder.m_85982_(pose, 0, 0, 1).m_7421_(0, 1).m_5752_();
        bufferBuilder.m_85982_(pose, 1, 0, 1).m_7421_(1, 1).m_5752_();
        bufferBuilder.m_85982_(pose, 1, 0, 0).m_7421_(1, 0).m_5752_();
        // The quad is drawn during this call, before the state call after it.
        BufferUploader.m_231202_(bufferBuilder.m_231175_());
        RenderSystem.m_69461_();
    }

    /**
     * Draw a custom color as a texture
     * @param poseStack poseStack
     * @param red Red value ranging from 0 to 255
     * @param green Green value ranging from 0 to 255
     * @param blue Blue value ranging from 0 to 255
     * @param alpha Alpha value ranging from 0 to 255
     */
    private static void drawTransparentTexture(PoseStack poseStack, int red, int green, int blue, int alpha)
    {
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        RenderSystem.m_157427_(GameRenderer::m_172814_);
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        // This format differs from the first overload's because every vertex below also carries a
        // colour.
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // All four corners take the same colour, so the quad has one uniform tint with the given
        // alpha.
        bufferBuilder.m_85982_(pose, 0, 0, 0).m_6122_(red, green, blue, alpha).m_7421_(0, 0).m_5752_();
        bufferBuilder.m_85982_(pose, 0, 0, 1).m_6122_(red, green, blue, alpha).m_7421_(0, 1).m_5752_();
        bufferBuilder.m_85982_(pose, 1, 0, 1).m_6122_(red, green, blue, alpha).m_7421_(1, 1).m_5752_();
        bufferBuilder.m_85982_(pose, 1, 0, 0).m_6122_(red, green, blue, alpha).m_7421_(1, 0).m_5752_();
        BufferUploader.m_231202_(bufferBuilder.m_231175_());
        RenderSystem.m_69461_();
    }

}
