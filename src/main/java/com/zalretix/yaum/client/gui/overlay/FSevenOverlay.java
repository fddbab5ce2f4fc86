/*
 * Draws a cross over each nearby block that a mob could stand on, while the F7 overlay toggle is
 * on. onRender gets every block position in the player's bounding box, grown by
 * YaumConfig.f7OverlayRadius, from getAllBlocksInAABB, and filters them. It then calls renderCross
 * once for each block left, passing a flag set from the light level above that block. renderCross
 * builds, uploads, draws and frees its own vertex buffer, so each frame creates one buffer per
 * cross drawn.
 */
package com.zalretix.yaum.client.gui.overlay;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.events.ClientEventHandler;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL11;

public class FSevenOverlay {

	private static final Minecraft MINECRAFT = Minecraft.m_91087_();

	public static void onRender(RenderLevelStageEvent event) {

		// Every other stage returns at once, so the crosses are drawn once per frame, after
		// translucent geometry.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
			return;
		}

		if (!ClientEventHandler.isF7OverlayOn()) {
			return;
		}

		Player player = MINECRAFT.f_91074_;
		// Both the player and the level are used below, and either can be null while no world is
		// loaded.
		if (player == null || MINECRAFT.f_91073_ == null) {
			return;
		}

		List<BlockPos> posToDraw = new ArrayList<>();

		// Keep blocks with a full top face a zombie could spawn on, air above, and below the player's eyes
		getAllBlocksInAABB(player.m_20191_().m_82400_(YaumConfig.f7OverlayRadius)).forEach(blockPos -> {
			if (!MINECRAFT.f_91073_.m_8055_(blockPos).m_60812_(MINECRAFT.f_91073_, blockPos).m_83281_() && Block.m_49918_(
					MINECRAFT.f_91073_.m_8055_(blockPos).m_60812_(MINECRAFT.f_91073_, blockPos), Direction.UP) && MINECRAFT.f_91073_.m_8055_(blockPos).m_60643_(MINECRAFT.f_91073_, blockPos,
					EntityType.f_20501_)) {
				// The eye test keeps only blocks whose top face lies below eye level: with feet at
				// y 64 and an eye height of 1.62 the eyes are at 65.62, so a block at y 64 (top at
				// 65) passes and one at y 65 (top at 66) does not.
				if(MINECRAFT.f_91073_.m_8055_(blockPos.m_7494_()).m_60795_() && player.m_20186_() + player.m_20192_() > blockPos.m_123342_() + 1) {
					posToDraw.add(blockPos);
				}
			}
		});

		// The profiler section is opened only when something will be drawn, and the same test
		// below closes it; posToDraw is not changed in between, so the open and close calls always
		// pair up.
		if (!posToDraw.isEmpty()) {
			MINECRAFT.m_91307_().m_6180_("f7_overlay");
		}

		// A block is drawn red when the light value read at the space above it (second argument 0)
		// is at or below YaumConfig.f7OverlayLightLevel, and yellow otherwise.
		posToDraw.forEach(blockPos -> renderCross(blockPos, event.getPoseStack(), MINECRAFT.f_91073_.m_7726_().m_7827_().m_75831_(blockPos.m_7494_(), 0) <= YaumConfig.f7OverlayLightLevel));

		if (!posToDraw.isEmpty()) {
			MINECRAFT.m_91307_().m_7238_();
		}
	}

	private static void renderCross(BlockPos pos, @NotNull PoseStack poseStack, boolean canSpawn) {
		VertexBuffer vertexBuffer = new VertexBuffer();

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();
		buffer.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);

		float floatAlpha = 1.0F;
		float floatLine = 1.0F;

		double x = pos.m_123341_();
		// The 0.01 lift keeps the lines just above the top face so the block surface does not hide
		// them.
		double y = pos.m_123342_() + 0.01;
		double z = pos.m_123343_();

		// Red where mobs can spawn, yellow otherwise
		float r = 255;
		float g = canSpawn ? 0 : 255;
		float b = 0;
		float red = r / 255.0F;
		float green = g / 255.0F;
		float blue = b / 255.0F;

		// DEBUG_LINES joins vertices in pairs, so these four vertices give two diagonals across
		// the block's top face, from corner (x, z) to (x+1, z+1) and from (x+1, z) to (x, z+1).
		buffer.m_5483_(x, y + 1, z).m_85950_(red, green, blue, 1.0F).m_5752_();
		buffer.m_5483_(x + 1, y + 1, z + 1).m_85950_(red, green, blue, 1.0F).m_5752_();

		buffer.m_5483_(x + 1, y + 1, z).m_85950_(red, green, blue, 1.0F).m_5752_();
		buffer.m_5483_(x, y + 1, z + 1).m_85950_(red, green, blue, 1.0F).m_5752_();

		vertexBuffer.m_85921_();
		vertexBuffer.m_231221_(buffer.m_231175_());

		VertexBuffer.m_85931_();

		Vec3 view = Minecraft.m_91087_().m_91290_().f_114358_.m_90583_();
		double viewX = view.f_82479_;
		double viewY = view.f_82480_;
		double viewZ = view.f_82481_;

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);

		RenderSystem.m_157427_(GameRenderer::m_172811_);

		poseStack.m_85836_();
		// The vertices hold absolute world coordinates, so subtracting the camera position moves
		// them into the camera-relative space the renderer draws in.
		poseStack.m_85837_(-viewX, -viewY, -viewZ);

		vertexBuffer.m_85921_();
		ShaderInstance shaderinstance = RenderSystem.m_157196_();
		// With no shader set nothing is drawn, but the buffer is still unbound and closed below.
		if (shaderinstance != null) {
			vertexBuffer.m_166867_(poseStack.m_85850_().m_85861_(), new Matrix4f(RenderSystem.m_157192_()), shaderinstance);
		}
		VertexBuffer.m_85931_();
		// Frees the buffer made for this cross; a new one is made each frame.
		vertexBuffer.close();

		poseStack.m_85849_();

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
	}

	/**
	 * Every block a box touches is collected by stepping one block at a time from each minimum up
	 * to its maximum, with BlockPos rounding each coordinate down: an x range of 10.3 to 12.1
	 * visits 10.3 and 11.3, which become blocks 10 and 11.
	 */
	public static List<BlockPos> getAllBlocksInAABB(AABB boundingBox) {
		List<BlockPos> blockPosList = new ArrayList<>();

		for (double x = boundingBox.f_82288_; x <= boundingBox.f_82291_; x++) {
			for (double y = boundingBox.f_82289_; y <= boundingBox.f_82292_; y++) {
				for (double z = boundingBox.f_82290_; z <= boundingBox.f_82293_; z++) {
					blockPosList.add(new BlockPos(x, y, z));
				}
			}
		}

		return blockPosList;
	}

}
