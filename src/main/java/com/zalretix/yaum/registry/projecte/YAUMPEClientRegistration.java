/*
 * Client-only wiring for the ProjectE-based EMC generator. The mod-bus subscriber binds the
 * generator's menu type to EmcGeneratorScreen. The Forge-bus subscriber registers a chest-style
 * block entity renderer, using ProjectE's ChestRenderer with a yaum texture. Each handler acts
 * only when ProjectE is loaded and enableEMCGenerator is set; enableEMCGenerator is the same flag
 * that keeps the YAUMPERegistry fields non-null.
 */
package com.zalretix.yaum.registry.projecte;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.gui.EmcGeneratorScreen;
import com.zalretix.yaum.integration.Mods;

import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;
import moze_intel.projecte.rendering.ChestRenderer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

@OnlyIn(Dist.CLIENT)
public class YAUMPEClientRegistration {
    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "yaum")
    public static class ClientModBusEventsPE {

        @SubscribeEvent
        public static void registerContainers(RegisterEvent event) {
            if (Mods.isProjectELoaded() && YaumConfig.enableEMCGenerator) {
                // RegisterEvent fires once per registry, and register runs the lambda only for the
                // registry keyed by Registry.f_122913_, so the screen binding happens once, during
                // that registry's event.
                event.register(Registry.f_122913_, helper -> {
                    registerScreen(YAUMPERegistry.EMC_GENERATOR_CONTAINER, EmcGeneratorScreen::new);
                });
            }
        }

        /**
         * The type bounds tie the screen type to the menu type C, so a constructor for a different
         * menu will not compile.
         */
        private static <C extends AbstractContainerMenu, U extends Screen & MenuAccess<C>> void registerScreen(ContainerTypeRegistryObject<C> type, MenuScreens.ScreenConstructor<C, U> constructor) {
            MenuScreens.m_96206_(type.get(), constructor);
        }
    }

    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "yaum")
    public static class ClientForgeEventsPE {

        @SubscribeEvent
        public static void onRecipesUpdatedEvent(RecipesUpdatedEvent event) {
            if (Mods.isProjectELoaded() && YaumConfig.enableEMCGenerator) {
            }
        }

        @SubscribeEvent
        public static void onRegisterEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            if (Mods.isProjectELoaded() && YaumConfig.enableEMCGenerator) {
                // The raw casts let the generator's block entity type and ProjectE's ChestRenderer
                // fit the generic signature of registerBlockEntityRenderer. The supplier hands the
                // EMC_GENERATOR block to the renderer lazily.
                event.registerBlockEntityRenderer((BlockEntityType) YAUMPERegistry.EMC_GENERATOR_BE.get(), context -> (BlockEntityRenderer) new ChestRenderer(context,
                        new ResourceLocation("yaum", "textures/block/emc_generator.png"),
                        () -> YAUMPERegistry.EMC_GENERATOR
                ));
            }
        }

        // Renderer registration happens on the mod bus, not the Forge bus this class is subscribed to
        static {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientForgeEventsPE::onRegisterEntityRenderers);
        }
    }
}
