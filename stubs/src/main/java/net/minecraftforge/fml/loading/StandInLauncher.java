// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: boots the game as Forge does,
// loads the mod named in META-INF/mods.toml, starts an integrated server with one player and the client, and
// ticks them. main() runs 20 ticks and prints what the mod registered and the structure templates loaded.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class StandInLauncher {
    /** Packages of the host and of the stand-in mods: classes there are not the mod's own. */
    private static final List<String> NOT_MOD = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "org/lwjgl/", "mezz/", "snownee/", "moze_intel/", "xyz/");
    private static MinecraftServer server;
    private static String modId;
    private static List<Class<?>> classes;

    public static void main(String[] args) {
        start();
        for (int i = 0; i < 20; i++) tick();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            List<String> ids = new ArrayList<>();
            registry.getEntries().forEach(e -> { if (!List.of("minecraft", "forge").contains(e.getKey().m_135782_().m_135827_())) ids.add(e.getKey().m_135782_().toString()); });
            if (!ids.isEmpty()) System.out.println(registry.getRegistryKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        server.m_236738_().loaded().forEach((id, t) -> System.out.println("structure " + id + ": " + t.getSize().m_123341_() + " x " + t.getSize().m_123342_() + " x " + t.getSize().m_123343_() + ", " + (t.f_74482_.isEmpty() ? 0 : t.f_74482_.get(0).m_74652_().size()) + " blocks"));
        System.out.println("ran " + server.getTickCount() + " ticks");
    }

    public static MinecraftServer server() { return server; }

    /** Loads the mod and starts the server and client, once per JVM. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            bootstrap();
            ModContainer container = construct();
            IEventBus bus = container.getEventBus();
            for (ForgeRegistry<?> registry : ForgeRegistry.all()) bus.post(new RegisterEvent(registry));
            bus.post(new EntityAttributeCreationEvent());
            // Every config type, SERVER included, is read here from the config folder before
            // common setup, whereas Forge loads SERVER configs only when a server starts, from the
            // world's serverconfig folder.
            for (ModConfig config : container.getConfigs()) {
                config.load(Path.of("config"));
                bus.post(new ModConfigEvent.Loading(config));
            }
            bus.post(new FMLCommonSetupEvent());
            startClient(bus);
            startServer();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
    }

    private static void bootstrap() {
        // Reading these static fields initializes their classes, which takes the place of
        // Minecraft's Bootstrap.bootStrap.
        List.of(SoundEvents.f_11684_, Fluids.f_76193_, Items.AIR, EntityType.PLAYER, BlockEntityType.CHEST, MenuType.FURNACE);
        if (ModList.get().isLoaded("elevatorid")) xyz.vsngamer.elevatorid.ElevatorMod.register();
    }

    private static ModContainer construct() throws IOException, URISyntaxException, ReflectiveOperationException {
        URL toml = StandInLauncher.class.getClassLoader().getResource("META-INF/mods.toml");
        Config mods;
        try (var reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            mods = new TomlParser().parse(reader);
        }
        List<Config> entries = mods.get("mods");
        modId = entries.get(0).get("modId");
        ModContainer container = new ModContainer(modId);
        ModList.get().add(container);
        ModLoadingContext.get().setActiveContainer(container);
        Language.getInstance().load(modId);
        List<Class<?>> classes = modClasses(Path.of(toml.toURI()).getParent().getParent());
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !List.of(sub.value()).contains(FMLEnvironment.dist)) continue;
            Class<?> loaded = Class.forName(c.getName(), true, c.getClassLoader());
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(loaded);
        }
        StandInLauncher.classes = classes;
        return container;
    }

    private static List<Class<?>> modClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('\\', '/');
                if (NOT_MOD.stream().noneMatch(name::startsWith)) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, StandInLauncher.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void startClient(IEventBus bus) throws ReflectiveOperationException {
        bus.post(new FMLClientSetupEvent());
        Minecraft mc = Minecraft.m_91087_();
        bus.post(new RegisterKeyMappingsEvent(mc.keyMappings));
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
        bus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderers, blockEntityRenderers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        entityRenderers.forEach((type, provider) -> mc.m_91290_().renderers.put(type, provider.create(context)));
        blockEntityRenderers.forEach((type, provider) -> mc.blockEntityRenderers.put(type, provider.create(new BlockEntityRendererProvider.Context())));
        if (ModList.get().isLoaded("jade")) snownee.jade.impl.WailaClientRegistration.start(classes);
    }

    private static void startServer() {
        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        ServerPlayer player = new ServerPlayer(server.overworld(), "Dev");
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        server.m_6846_().m_11314_().add(player);
        server.overworld().addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(mc, server.getRecipeManager());
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, "Dev");
        mc.f_91074_.setId(player.m_19879_());
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(server.getRecipeManager()));
        if (ModList.get().isLoaded("jei")) mezz.jei.startup.JeiStarter.start(classes);
        sync();
    }

    /** One game tick: the server, what it sends the client, then the client. */
    public static void tick() {
        server.tickServer();
        sync();
        Minecraft.m_91087_().tick();
    }

    public static void tick(int ticks) { for (int i = 0; i < ticks; i++) tick(); }

    private static void sync() {
        Minecraft mc = Minecraft.m_91087_();
        server.overworld().sendChanges(mc.f_91073_);
        ServerPlayer player = server.m_6846_().m_11314_().get(0);
        LocalPlayer local = mc.f_91074_;
        local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        local.setShiftKeyDown(player.m_6144_());
        local.m_150110_().f_35937_ = player.m_150110_().f_35937_;
        local.m_150109_().selected = player.m_150109_().selected;
        // The client copy is made directly instead of through Minecraft's network packets, and it
        // covers only the 36 main slots and the offhand, with no armor slots.
        for (int i = 0; i < 36; i++) local.m_150109_().items.set(i, player.m_150109_().items.get(i).m_41777_());
        local.m_150109_().offhand.set(0, player.m_150109_().offhand.get(0).m_41777_());
    }
}
