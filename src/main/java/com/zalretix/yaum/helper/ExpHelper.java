/*
 * Finds experience fluids through the forge:experience and forge:xpjuice fluid tags, answering
 * whether either tag has any member and which single member to use.
 */
package com.zalretix.yaum.helper;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

public class ExpHelper {
    public static final Set<TagKey<Fluid>> EXP_FLUID_TAGS = Set.of(
            TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("forge", "experience")),
            TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("forge", "xpjuice"))
    );

    @Nonnull
    private static ITag<Fluid> getExpFluidTag(TagKey<Fluid> tag) {
        // Throws a NullPointerException if the fluid registry returns no tag manager.
        return Objects.requireNonNull(ForgeRegistries.FLUIDS.tags()).getTag(tag);
    }

    public static boolean isValidXpFluidPresent() {
        return EXP_FLUID_TAGS.stream().anyMatch(tag -> !getExpFluidTag(tag).isEmpty());
    }

    public static Optional<Fluid> expFluid() {
        // Members of both tags are merged and the one with the smallest
        // Registry.f_122822_::m_7981_ key is taken, so the choice does not depend on the Set's
        // iteration order; with no members the Optional is empty.
        return EXP_FLUID_TAGS.stream()
                .flatMap(tag -> getExpFluidTag(tag).stream())
                .min(Comparator.comparing(Registry.f_122822_::m_7981_));
    }

}
