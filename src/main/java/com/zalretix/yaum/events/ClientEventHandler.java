/*
 * Sets up the mod's client side. It keeps an in-memory F7 overlay flag that key presses toggle and
 * other code reads through isF7OverlayOn. It registers the target dummy model layer, the dummy and
 * fan renderers when YaumConfig enables them, the F7 key mapping and the fan and XP vacuum
 * screens. It also ages target dummy hit numbers each client tick and mutes sounds near sound
 * muffler blocks. ClientForgeEvents listens on the Forge bus and ClientModBusEvents on the mod
 * bus.
 */
package com.zalretix.yaum.events;

import com.zalretix.yaum.block.SoundMufflerBlock;
import com.zalretix.yaum.client.TargetDummyHits;
import com.zalretix.yaum.client.TargetDummyOverlayHandler;
import com.zalretix.yaum.client.gui.FanGUI;
import com.zalretix.yaum.client.gui.XPVacGUI;
import com.zalretix.yaum.client.gui.overlay.FSevenOverlay;
import com.zalretix.yaum.client.handler.BaseDongleOverlayHandler;
import com.zalretix.yaum.client.handler.IslandDongleOverlayHandler;
import com.zalretix.yaum.client.model.TargetDummyModel;
import com.zalretix.yaum.client.render.FanBERenderer;
import com.zalretix.yaum.client.render.TargetDummyRenderer;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.zalretix.yaum.registry.ContainerRegistry;
import com.zalretix.yaum.registry.EntityRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@OnlyIn(Dist.CLIENT)
public class ClientEventHandler
{
    /**
     * Not saved anywhere, so the overlay starts off on every launch; only toggleF7OverlayOnOff
     * changes it.
     */
    private static boolean f7Overlay = false;

    public static boolean isF7OverlayOn()
    {
        return f7Overlay;
    }

    public static void toggleF7OverlayOnOff()
    {
        f7Overlay = !f7Overlay;
    }

    @Mod.EventBusSubscriber(modid = "yaum", value = Dist.CLIENT)
    public static class ClientForgeEvents
    {
        /**
         * Runs once, when the class is first loaded. The layer and renderer handlers belong on the
         * mod bus, which this Forge-bus subscriber's annotations do not reach, so they are added
         * there by hand. The four overlay render callbacks are added to the Forge bus.
         */
        static
        {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientForgeEvents::onRegisterLayerDefinitions);
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientForgeEvents::onRegisterEntityRenderers);
            MinecraftForge.EVENT_BUS.addListener(TargetDummyOverlayHandler::onRenderLevelStage);
            MinecraftForge.EVENT_BUS.addListener(IslandDongleOverlayHandler::onRenderLevelStage);
            MinecraftForge.EVENT_BUS.addListener(BaseDongleOverlayHandler::onRenderLevelStage);
            MinecraftForge.EVENT_BUS.addListener(FSevenOverlay::onRender);
        }

        @SubscribeEvent
        public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
        {
            // Registered whether or not enableTargetDummy is set.
            event.registerLayerDefinition(TargetDummyModel.LAYER_LOCATION, TargetDummyModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRegisterEntityRenderers(EntityRenderersEvent.RegisterRenderers event)
        {
            // Uses the same config flag as the attribute registration in
            // EventHandler.ModBusEvents, so a disabled dummy gets neither.
            if(YaumConfig.enableTargetDummy)
            {
                event.registerEntityRenderer(EntityRegistry.TARGET_DUMMY.get(), TargetDummyRenderer::new);
            }

            // FAN_BE is null when the fan is disabled.
            if(YaumConfig.enableFan)
            {
                event.registerBlockEntityRenderer(BlockEntityRegistry.FAN_BE.get(), FanBERenderer::new);
            }
        }

        @SubscribeEvent
        public static void playerTick(TickEvent.PlayerTickEvent event)
        {
            // Runs once per client player tick, at its END phase, so hit numbers age one step a tick.
            if(!event.player.f_19853_.f_46443_ || event.phase != TickEvent.Phase.END)
            {
                return;
            }
            TargetDummyHits.tick();
        }

        // Mutes sounds played within 8 blocks of a sound muffler, except the muffler's own sounds
        @SubscribeEvent
        public static void onSoundEventAtPosition(PlaySoundEvent event)
        {
            if(!YaumConfig.enableSoundMuffler)
            {
                return;
            }

            final Minecraft mc = Minecraft.m_91087_();
            final Player player = mc.f_91074_;
            // With no local player, such as on the title screen, no sound is muted.
            if(player != null)
            {
                final Level level = player.f_19853_;
                // getSound is already null if an earlier listener muted this sound.
                if (event.getSound() != null)
                {
                    final double x = event.getSound().m_7772_();
                    final double y = event.getSound().m_7780_();
                    final double z = event.getSound().m_7778_();
                    // The BlockPos constructor rounds each coordinate down, so a sound at (10.7,
                    // 64.2, -3.5) is checked from block (10, 64, -4).
                    final BlockPos pos = new BlockPos(x, y, z);

                    // Every block state in the widened box is visited, with no early stop; each
                    // further muffler match sets the sound to null again, which changes nothing.
                    level.m_45556_(new AABB(pos).m_82400_(8)).forEach(blockState ->
                    {
                        // The name test reads getOriginalSound, so it still works after an earlier
                        // match in this loop has nulled the current sound.
                        if (blockState.m_60734_() instanceof SoundMufflerBlock && !event.getOriginalSound().m_7904_().toString().contains("sound_muffler"))
                        {
                            event.setSound(null);
                        }
                    });
                }
            }
        }

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key keyInputEvent)
        {
            // Every key event reaches this handler, so the flag flips only when the F7_KEY check
            // passes.
            if(KeyBinding.F7_KEY.m_90859_()) toggleF7OverlayOnOff();
        }
    }

    @Mod.EventBusSubscriber(modid = "yaum", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents
    {
        @SubscribeEvent
        public static void onRegisterKeyMappingsEvent(RegisterKeyMappingsEvent event)
        {
            // Registration lets the mapping show among the controls and be polled by onKeyInput.
            event.register(KeyBinding.F7_KEY);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Binds each menu type to a factory that builds its client screen.
            MenuScreens.m_96206_(ContainerRegistry.FAN.get(), (menu, inventory, title) -> new FanGUI(menu, inventory, title));
            MenuScreens.m_96206_(ContainerRegistry.XP_VAC.get(), (menu, inventory, title) -> new XPVacGUI(menu, inventory, title));
        }
    }
}
