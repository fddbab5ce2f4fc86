/*
 * Builds and animates the client model for the target dummy. createBodyLayer describes a part
 * tree: root, then Base with its cross-shaped foot, post and four slanted struts, then Torso
 * carrying Head and two arms. The constructor looks parts up by those same names, so renaming a
 * part means changing both places. Each frame, m_6973_ resets every part, turns the whole model by
 * the look angles and applies the four hit animations driven by the entity's HIT1 to HIT4 states.
 */
package com.zalretix.yaum.client.model;

import com.zalretix.yaum.client.animation.definition.TargetDummyAnimation;
import com.zalretix.yaum.entity.TargetDummy;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * T is bounded by TargetDummy so m_6973_ can read the entity's HIT1 to HIT4 fields.
 */
@OnlyIn(Dist.CLIENT)
public class TargetDummyModel<T extends TargetDummy> extends HierarchicalModel<T>
{
    /**
     * TargetDummyRenderer bakes this model from this location, which is keyed by
     * TargetDummy.TEXTURE and the layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TargetDummy.TEXTURE, "main");
    private final ModelPart root;

    private final ModelPart Base;

    public TargetDummyModel(ModelPart root)
    {
        // Assign our root fixed model part.
        this.root = root.m_171324_("root");

        // Base is kept in a field because getRandomModelPart returns it.
        this.Base = this.root.m_171324_("Base");

        ModelPart Torso = Base.m_171324_("Torso");

        Torso.m_171324_("Head");
        Torso.m_171324_("ArmW");
        Torso.m_171324_("ArmE");
    }

    /**
     * Creates and returns the layer definitions for this model part.
     *
     * @return the layer definitions!
     */
    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // root sits 16 units down, and Base has a zero offset from it, so every other part is
        // placed relative to that point.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        PartDefinition Base = root.m_171599_("Base",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-1.0F, 7.0F, -8.0F, 2.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(21, 0).m_171488_(-8.0F, 7.0F, -1.0F, 16.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(19, 35).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // This strut and the next three sit 5 units out from the centre at y 7, each turned by
        // 0.7854 radians (45 degrees) with a sign that depends on its side; for example, W at x 5
        // turns by +0.7854 about z, and E at x -5 turns by -0.7854.
        Base.m_171599_("W_r1", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171488_(-7.0F, -1.0F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 7.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        Base.m_171599_("S_r1", CubeListBuilder.m_171558_().m_171514_(21, 4).m_171488_(-0.5F, -1.0F, -7.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 5.0F, -0.7854F, 0.0F, 0.0F));

        Base.m_171599_("E_r1", CubeListBuilder.m_171558_().m_171514_(32, 7).m_171488_(-1.0F, -1.0F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 7.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

        Base.m_171599_("N_r1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, -5.0F, 0.7854F, 0.0F, 0.0F));

        // The torso box spans x -5 to 5 and y -13 to 0, so Head at y -13 sits on its top and the
        // arms at x -5 and 5 hang from its sides. ArmE's box runs from x -3 to 0 and ArmW's from 0
        // to 3, so both stay outside the torso.
        PartDefinition Torso = Base.m_171599_("Torso", CubeListBuilder.m_171558_().m_171514_(29, 31).m_171488_(-5.0F, -13.0F, -2.0F, 10.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

        Torso.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -13.0F, 0.0F));

        Torso.m_171599_("ArmE", CubeListBuilder.m_171558_().m_171514_(33, 14).m_171488_(-3.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -12.0F, 0.0F));

        Torso.m_171599_("ArmW", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@Nonnull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Reset all parts.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Apply look rotations to the whole model.
        this.root.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // The angles arrive in degrees and are converted to radians; for example, a yaw of 90
        // becomes about 1.5708.
        this.root.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

        // The four hit animations are applied in this order, each driven by its own state field on
        // the entity and timed by ageInTicks.
        this.m_233381_(entity.HIT1, TargetDummyAnimation.TARGET_DUMMY_HIT1, ageInTicks);
        this.m_233381_(entity.HIT2, TargetDummyAnimation.TARGET_DUMMY_HIT2, ageInTicks);
        this.m_233381_(entity.HIT3, TargetDummyAnimation.TARGET_DUMMY_HIT3, ageInTicks);
        this.m_233381_(entity.HIT4, TargetDummyAnimation.TARGET_DUMMY_HIT4, ageInTicks);

    }

    @Override
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The generator does not affect the result: Base is returned on every call.
     */
    public ModelPart getRandomModelPart(RandomSource generator)
    {
        return this.Base;
    }

    /**
     * Returning root makes the reset in m_6973_ cover the whole part tree built in
     * createBodyLayer.
     */
    @NotNull
    @Override
    public ModelPart m_142109_()
    {
        return this.root;
    }
}
