/*
 * Sets the mod up while it loads. The constructor registers the common config and reads it from
 * disk. It then hooks the setup and config listeners onto the mod event bus and hands that bus to
 * each content registry. Fluid, ProjectE and elevator registries are added depending on which
 * other mods are loaded. Finally the instance registers on the global Forge bus so
 * onServerStarting is called. One SimpleChannel carries every packet: commonSetup registers three
 * message types on it with ids from the shared counter, and the static helpers send through that
 * channel to the server, one client or each connected player.
 */
package com.zalretix.yaum;

import com.zalretix.yaum.config.ConfigHolder;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.helper.LogHelper;
import com.zalretix.yaum.integration.Mods;
import com.zalretix.yaum.message.MessageChangeAreaFan;
import com.zalretix.yaum.message.MessageSayToClientPlayer;
import com.zalretix.yaum.message.MessageToggleShowAreaFan;
import com.zalretix.yaum.proxy.ClientProxy;
import com.zalretix.yaum.proxy.CommonProxy;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.ContainerRegistry;
import com.zalretix.yaum.registry.EntityRegistry;
import com.zalretix.yaum.registry.FluidRegistry;
import com.zalretix.yaum.registry.ItemRegistry;
import com.zalretix.yaum.registry.SoundRegistry;
import com.zalretix.yaum.registry.StructureRegistry;
import com.zalretix.yaum.registry.elevatorid.ElevatorIdRegistry;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;
import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

@Mod(YaumMod.MODID)
public class YaumMod
{
    public static final String MODID = "yaum";
    public static final String MODNAME = "Yet Another Useful Mod";
    public static final String VERSION = "0.1.7";
    public static final String MCVERSION = "[1.19.2,)";
    /**
     * True only when the system property is set and equals "debug" ignoring case, so "DEBUG"
     * counts and an unset property gives false.
     */
    public static final boolean debug = System.getProperty("forge.logging.console.level") != null && "debug".equalsIgnoreCase(System.getProperty("forge.logging.console.level"));
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The channel's three arguments are the version this side reports, then the client and server
     * acceptance tests; both tests require an exact match with "1", so peers built with a
     * different string refuse to connect.
     */
    private static final String PROTOCOL_VERSION = Integer.toString(1);
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main_channel"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Shared id counter: each registerMessage takes the current value and then increments it, so
     * the ids depend on this being 0 when commonSetup runs.
     */
    public static int messageIndex = 0;

    /**
     * DistExecutor builds a ClientProxy on the physical client and a CommonProxy on a dedicated
     * server; the nested suppliers keep the client class from loading on a server.
     */
    public static CommonProxy PROXY = DistExecutor.runForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public YaumMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext modLoadingContext = ModLoadingContext.get();
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, ConfigHolder.COMMON_SPEC, MODID + File.separator + MODID + "-common.toml");
        // Loads the values here in the constructor, ahead of onModConfigEvent, which bakes only
        // once Forge fires a config event.
        YaumConfig.loadFromFile("config" + File.separator + MODID + File.separator + MODID + "-common.toml");

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onModConfigEvent);

        // Register the Registries
        BlockRegistry.registerBlocks(modEventBus);
        // The mod's own fluids are left out whenever Mob Grinding Utils is present.
        if(!Mods.isMobGrindingUtilsLoaded()) { FluidRegistry.registerFluids(modEventBus); }
        EntityRegistry.registerEntities(modEventBus);
        ItemRegistry.registerItems(modEventBus);
        SoundRegistry.registerSounds(modEventBus);
        StructureRegistry.registerStructureProcessorType(modEventBus);
        BlockEntityRegistry.registerBlockEntities(modEventBus);
        ContainerRegistry.registerContainer(modEventBus);

        // Project E related registries
        if(Mods.isProjectELoaded()) {
            // Blocks, block entities and containers tied to ProjectE are registered only when that
            // mod is loaded.
            YAUMPERegistry.registerBlocks(modEventBus);
            YAUMPERegistry.registerBlockEntities(modEventBus);
            YAUMPERegistry.registerContainer(modEventBus);
        }

        // Elevator Mod ID related registries
        if(Mods.isElevatorIdLoaded()) {
            ElevatorIdRegistry.registerItems(modEventBus);
        }

        // Log loaded mods
        ModList.get().forEachModContainer((modId, modContainer) -> LogHelper.debug(modId));

        // Register ourselves
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Fires on config load and reload; the spec is compared by identity, so only this mod's common
     * spec is baked.
     */
    @SubscribeEvent public void onModConfigEvent(final ModConfigEvent event)
    {
        final ModConfig config = event.getConfig();
        if (config.getSpec() == ConfigHolder.COMMON_SPEC) { YaumConfig.bake(config); }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Runs on every server start, including each singleplayer world that is opened, so
        // structure registration repeats per start.
        StructureRegistry.registerStructures(event.getServer().m_236738_());
    }

    /**
     * Packets are matched by id, so both sides must run these registrations in the same order.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // The order of these calls fixes their ids: MessageToggleShowAreaFan is 0,
        // MessageChangeAreaFan is 1 and MessageSayToClientPlayer is 2.
        NETWORK_WRAPPER.registerMessage(messageIndex++, MessageToggleShowAreaFan.class, MessageToggleShowAreaFan::write, MessageToggleShowAreaFan::read, MessageToggleShowAreaFan.Handler::handle);
        NETWORK_WRAPPER.registerMessage(messageIndex++, MessageChangeAreaFan.class, MessageChangeAreaFan::write, MessageChangeAreaFan::read, MessageChangeAreaFan.Handler::handle);
        NETWORK_WRAPPER.registerMessage(messageIndex++, MessageSayToClientPlayer.class, MessageSayToClientPlayer::write, MessageSayToClientPlayer::read, MessageSayToClientPlayer.Handler::handle);
    }

    // send a message to server
    public static <MSG> void sendMSGToServer(MSG message) { NETWORK_WRAPPER.sendToServer(message); }
    // send a message to all clients
    public static <MSG> void sendMSGToAllClients(MSG message) {
        // Sends one copy per player in the server's current list through sendMSGToClient; with no
        // players nothing is sent.
        for(ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
            sendMSGToClient(message, player);
        }
    }
    // send a message to client
    public static <MSG> void sendMSGToClient(MSG msg, ServerPlayer player) { NETWORK_WRAPPER.sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT); }
}
