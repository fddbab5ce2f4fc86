/*
 * Registers a liquid experience fluid, made of a fluid type, source and flowing fluids, a liquid
 * block and their shared properties. All of it is skipped when Mods.isMobGrindingUtilsLoaded() is
 * true: each field then stays null and registerFluids does not attach the registers. The fluids
 * and blocks are linked through suppliers, so they are resolved only when registration runs.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.integration.Mods;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FluidRegistry {
    public static DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "yaum");
    public static DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "yaum");

    public static void registerFluids(IEventBus bus) {
        // The registers exist in every case, but they fire only if attached here, so with the
        // other mod loaded nothing in FLUIDS or FLUID_TYPES is registered.
        if(!Mods.isMobGrindingUtilsLoaded()) {
            FLUIDS.register(bus);
            FLUID_TYPES.register(bus);
        }
    }


    /**
     * The anonymous FluidType subclass supplies client rendering and the bucket item along with
     * the listed physical properties.
     */
    public static RegistryObject<FluidType> EXP_TYPE = (Mods.isMobGrindingUtilsLoaded()) ? null : FLUID_TYPES.register("liquid_exp", () -> new FluidType(FluidType.Properties.create()
            .temperature(0)
            .lightLevel(12)
            .viscosity(800)
            .density(800)
            .canConvertToSource(false)
            .canDrown(false)
            .canSwim(true)
            .descriptionId("yaum.liquid_exp")
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11871_)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.f_12275_)) {
        // The still and flowing textures use the same texture.
        final static ResourceLocation texture = new ResourceLocation("yaum", "block/liquid_exp");
        public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
            consumer.accept(new IClientFluidTypeExtensions() {
                public ResourceLocation getStillTexture() {
                    return texture;
                }

                public ResourceLocation getFlowingTexture() {
                    return texture;
                }

                // Delegates to the interface default, so the fluid gets no tint of its own.
                @Override
                public int getTintColor(FluidStack stack) {
                    return IClientFluidTypeExtensions.super.getTintColor(stack);
                }
            });
        }

        // Always returns a fresh stack of the registered bucket item, whatever stack is passed in.
        public ItemStack getBucket(FluidStack stack) {
            return new ItemStack(ItemRegistry.LIQUID_EXP_BUCKET.get());
        }
    });

    /**
     * EXP_PROPERTY is declared further down, but this lambda reads it only when registration runs,
     * after class initialization has set it.
     */
    @SuppressWarnings("DataFlowIssue")
    public static RegistryObject<ForgeFlowingFluid> LIQUID_EXP = (Mods.isMobGrindingUtilsLoaded()) ? null : FLUIDS.register("liquid_exp", () -> new ForgeFlowingFluid.Source(FluidRegistry.EXP_PROPERTY));
    @SuppressWarnings("DataFlowIssue")
    public static RegistryObject<ForgeFlowingFluid> LIQUID_EXP_FLOWING = (Mods.isMobGrindingUtilsLoaded()) ? null : FLUIDS.register("liquid_exp_flowing", () -> new ForgeFlowingFluid.Flowing(FluidRegistry.EXP_PROPERTY));
    /**
     * This block goes into BlockRegistry.BLOCKS, so it is registered when registerBlocks attaches
     * that register, not through registerFluids.
     */
    @SuppressWarnings("DataFlowIssue")
    public static RegistryObject<LiquidBlock> LIQUID_EXP_BLOCK = (Mods.isMobGrindingUtilsLoaded()) ? null : BlockRegistry.BLOCKS.register("liquid_exp", () -> new LiquidBlock(LIQUID_EXP, BlockBehaviour.Properties.m_60939_(Material.f_76305_)));
    /**
     * Every link is a supplier, so the type, fluids, block and bucket are looked up only when
     * needed, after registration. The bucket supplier also reads ItemRegistry.LIQUID_EXP_BUCKET.
     */
    private static final ForgeFlowingFluid.Properties EXP_PROPERTY = (Mods.isMobGrindingUtilsLoaded()) ? null : new ForgeFlowingFluid.Properties(() -> EXP_TYPE.get(), () -> LIQUID_EXP.get(), () -> LIQUID_EXP_FLOWING.get()).block(() -> LIQUID_EXP_BLOCK.get()).bucket(() -> ItemRegistry.LIQUID_EXP_BUCKET.get());
}
