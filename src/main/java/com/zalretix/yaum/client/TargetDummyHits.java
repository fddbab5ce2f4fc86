/*
 * Shared client list of live damage popups: addHit appends one, tick ages them all and drops the
 * old ones, and the overlay handler reads it.
 */
package com.zalretix.yaum.client;

import com.zalretix.yaum.entity.TargetDummy;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TargetDummyHits
{
    public static final List<TargetDummyHit> hits;

    public static void addHit(TargetDummy entity, float damage, boolean crit) {
        TargetDummyHits.hits.add(new TargetDummyHit(entity, damage, crit));
    }

    public static void tick() {
        TargetDummyHits.hits.forEach(TargetDummyHit::tick);
        // The check runs after the ages advance, so a new hit lasts 21 calls to tick.
        TargetDummyHits.hits.removeIf(hit -> hit.ticks > 20);
    }

    static {
        hits = new ArrayList<TargetDummyHit>();
    }
}
