/*
 * Client-side record of one damage popup on a TargetDummy: the damage, a crit flag, an age in
 * ticks and an offset that jitters. TargetDummyHits ages it through tick and drops it by that age.
 */
package com.zalretix.yaum.client;

import com.zalretix.yaum.entity.TargetDummy;

import java.util.Random;

import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TargetDummyHit
{
    protected final TargetDummy entity;
    protected final float damage;
    private final Random random;
    protected final boolean crit;
    protected int ticks;
    protected float xOffset;
    protected float yOffset;

    public TargetDummyHit(TargetDummy entity, float damage, boolean crit) {
        this.random = new Random();
        this.ticks = 0;
        this.entity = entity;
        this.damage = damage;
        this.crit = crit;
        // Starts anywhere in [-15, 15) horizontally and at 0 vertically.
        this.xOffset = this.random.nextFloat() * 30.0f - 15.0f;
        this.yOffset = 0.0f;
    }

    public void tick() {
        ++this.ticks;
        // The random step (g - 0.5) * 0.3 averages -0.15, not 0, because nextGaussian is centred
        // on 0.
        this.xOffset = (float)Mth.m_14139_(0.5, this.xOffset, this.xOffset + (float)(this.random.nextGaussian() - 0.5) * 0.3f);
        this.yOffset = (float)Mth.m_14139_(0.5, this.yOffset, this.yOffset + (float)(this.random.nextGaussian() - 0.5) * 0.3f);
    }
}
