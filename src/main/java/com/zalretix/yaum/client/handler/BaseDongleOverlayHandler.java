/*
 * Shows a large textured square above the block the player is aiming at while the base dongle is
 * held in either hand. onRenderLevelStage checks in turn the render stage, that a player and level
 * exist, that the item is held, that the look ray hits a block and that the block has no fluid,
 * and only then calls renderBaseDongleOverlay. That method moves the pose stack into
 * camera-relative space, places and scales a unit square to 31 blocks, binds BASE_TEXTURE and has
 * drawTransparentTexture emit the quad with alpha blending. The push and pop around this work
 * leave the caller's transforms as they were.
 */
package com.zalretix.yaum.client.handler;

import com.zalretix.yaum.registry.ItemRegistry;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

public class BaseDongleOverlayHandler {

	private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("yaum", "textures/gui/base.png");

	public static void onRenderLevelStage(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
			return;
		}

		final PoseStack poseStack = event.getPoseStack();
		Minecraft mc = Minecraft.m_91087_();
		Player player = mc.f_91074_;
		if (player == null || mc.f_91073_ == null) {
			return;
		}

		ClientLevel level = mc.f_91073_;

		// Either hand is enough; each held item is compared with the registered dongle item.
		boolean hasBaseDongle = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().equals(ItemRegistry.BASE_DONGLE.get()) || player.m_21120_(InteractionHand.OFF_HAND).m_41720_().equals(ItemRegistry.BASE_DONGLE.get());

		if (!hasBaseDongle) {
			return;
		}

		BlockHitResult hitResult = getPlayerPOVHitResult(level, player);

		// Returns here when the ray reaches the end of reach without hitting a block.
		if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
			return;
		}

		BlockPos blockPos = hitResult.m_82425_();
		BlockState blockState = level.m_8055_(blockPos);

		// The ray includes fluids, so a hit on water or lava lands here and draws nothing.
		if (!blockState.m_60819_().m_76178_()) {
			return;
		}

		Vec3 viewVector = player.m_20252_(1.0F);

		renderBaseDongleOverlay(poseStack, blockPos, level, viewVector);
	}

	private static void renderBaseDongleOverlay(PoseStack poseStack, BlockPos blockPos, Level level, Vec3 viewVector) {
		// The matching pop at the end of the method undoes both translations and the scale, so
		// later rendering is not shifted.
		poseStack.m_85836_();

		Vec3 projectedView = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
		// Moving by minus the camera position lets the block coordinates used next be given in
		// world space.
		poseStack.m_85837_(-projectedView.f_82479_, -projectedView.f_82480_, -projectedView.f_82481_);

		// Only draw when the block holds no fluid
		if (level.m_8055_(blockPos).m_60819_().m_76178_()) {
			// Lay a 31x31 texture just above the targeted block, centred on it
			poseStack.m_85837_(blockPos.m_123341_() - 14.9, blockPos.m_123342_() + 1.001, blockPos.m_123343_() - 15);

			// Scaling by 31 turns drawTransparentTexture's unit square into a 31 by 31 block area.
			poseStack.m_85841_(31.0f, 31.0f, 31.0f);

			RenderSystem.m_157427_(GameRenderer::m_172817_);
			// A white, fully opaque colour leaves the texture's own colours and alpha unchanged.
			RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.f);
			RenderSystem.m_157456_(0, BASE_TEXTURE);

			drawTransparentTexture(poseStack);
		}

		poseStack.m_85849_();
	}

	// Ray-traces from the player's eyes along the look direction up to the reach distance
	private static BlockHitResult getPlayerPOVHitResult(Level level, Player player) {
		float rotX = player.m_146909_();
		float rotY = player.m_146908_();
		Vec3 eyePosition = player.m_146892_();
		// The yaw and pitch are turned into a unit look vector: at yaw 0 and pitch 0, yawCos is
		// -1, yawSin is 0 and pitchCos is -1, which gives (0, 0, 1), looking along +Z; at pitch
		// 90, pitchSin is -1 and pitchCos is 0, which points straight down.
		float yawCos = Mth.m_14089_(-rotY * ((float) Math.PI / 180F) - (float) Math.PI);
		float yawSin = Mth.m_14031_(-rotY * ((float) Math.PI / 180F) - (float) Math.PI);
		float pitchCos = -Mth.m_14089_(-rotX * ((float) Math.PI / 180F));
		float pitchSin = Mth.m_14031_(-rotX * ((float) Math.PI / 180F));
		float lookX = yawSin * pitchCos;
		float lookZ = yawCos * pitchCos;
		double reach = player.getReachDistance();
		// The end point lies reach blocks from the eyes along (lookX, pitchSin, lookZ).
		Vec3 endPosition = eyePosition.m_82520_(lookX * reach, pitchSin * reach, lookZ * reach);
		// Block outlines and any fluid count as hits, and the player is passed as the ray's
		// entity.
		return level.m_45547_(new ClipContext(eyePosition, endPosition, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
	}

	private static void drawTransparentTexture(PoseStack poseStack) {
		Matrix4f matrix4f = poseStack.m_85850_().m_85861_();

		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_69478_();
		// Colour is blended by the texture's alpha, while the alpha channel takes the source value
		// as is (ONE, ZERO).
		RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
		bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		// The four corners lie on the local y = 0 plane in winding order, and each has the
		// matching texture corner, so the whole texture spans the square once.
		bufferbuilder.m_85982_(matrix4f, 0.0F, 0.0F, 0.0F).m_7421_(0, 0).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 0.0F, 0.0F, 1.0f).m_7421_(0, 1).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 1.0f, 0.0F, 1.0f).m_7421_(1, 1).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 1.0f, 0.0F, 0.0F).m_7421_(1, 0).m_5752_();
		BufferUploader.m_231202_(bufferbuilder.m_231175_());
		RenderSystem.m_69461_();
	}

	/**
	 * Works like the version above, but also gives every vertex the colour r, g, b, a as integers,
	 * uses a different shader and vertex format, and blends alpha with ONE_MINUS_SRC_ALPHA instead
	 * of ZERO.
	 */
	private static void drawTransparentTexture(PoseStack poseStack, int r, int g, int b, int a) {
		Matrix4f matrix4f = poseStack.m_85850_().m_85861_();
		RenderSystem.m_157427_(GameRenderer::m_172814_);
		RenderSystem.m_69478_();
		RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
		bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
		bufferbuilder.m_85982_(matrix4f, 0.0F, 0.0F, 0.0F).m_6122_(r, g, b, a).m_7421_(0, 0).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 0.0F, 0.0F, 1.0f).m_6122_(r, g, b, a).m_7421_(0, 1).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 1.0f, 0.0F, 1.0f).m_6122_(r, g, b, a).m_7421_(1, 1).m_5752_();
		bufferbuilder.m_85982_(matrix4f, 1.0f, 0.0F, 0.0F).m_6122_(r, g, b, a).m_7421_(1, 0).m_5752_();
		BufferUploader.m_231202_(bufferbuilder.m_231175_());

		RenderSystem.m_69461_();
	}
}
