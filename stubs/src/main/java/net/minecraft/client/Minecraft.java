// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the client: its player and level, font, camera, renderers, sounds, key mappings, chat and screen.
// A frame fires Forge's render stages and draws entities, block entities and the screen on the stand-in
// renderer.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen screen;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(f_91063_.m_109153_());
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new HashMap<>();
    private final SoundManager soundManager = new SoundManager();
    private final ProfilerFiller profiler = new ProfilerFiller();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();
    @Nullable public Component overlayMessage;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void m_91152_(@Nullable Screen screen) {
        this.screen = screen;
        // Initialises the screen at a fixed 427 by 240, where the game uses the window's scaled
        // size.
        if (screen != null) screen.init(this, 427, 240);
    }

    public ProfilerFiller m_91307_() { return profiler; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public SoundManager getSoundManager() { return soundManager; }

    public void addMessage(Component message, boolean actionBar) {
        if (actionBar) overlayMessage = message;
        else chat.add(message);
    }

    public void tick() {
        f_91073_.tick();
        f_91074_.m_8119_();
    }

    /** A key press: the key mappings bound to it count a click, then Forge's key input event fires. */
    public void pressKey(int key) {
        keyMappings.stream().filter(k -> k.getKey() == key).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderFrame() {
        RenderSystem.clearDraws();
        Font.clearDrawn();
        Camera camera = f_91063_.m_109153_();
        camera.setup(f_91074_);
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ALL) {
            if (stage == RenderLevelStageEvent.Stage.AFTER_ENTITIES) for (Entity e : f_91073_.entities()) entityRenderDispatcher.render(e, 1.0F, pose, buffers);
            if (stage == RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES)
                for (BlockEntity be : f_91073_.blockEntities()) {
                    BlockEntityRenderer renderer = blockEntityRenderers.get(be.getType());
                    if (renderer == null) continue;
                    pose.m_85836_();
                    pose.m_85837_(be.m_58899_().m_123341_() - camera.m_90583_().f_82479_, be.m_58899_().m_123342_() - camera.m_90583_().f_82480_, be.m_58899_().m_123343_() - camera.m_90583_().f_82481_);
                    // Every block entity gets the same fixed light value and a partial tick of 1,
                    // where the game passes the light at its position and the frame's own partial
                    // tick.
                    renderer.m_6922_(be, 1.0F, pose, buffers, 15728880, 0);
                    pose.m_85849_();
                }
            buffers.endBatch();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, pose));
        }
        // The screen is drawn with the mouse at 0,0 and a partial tick of 1, where the game passes
        // the cursor position and the frame's partial tick.
        if (screen != null) screen.m_6305_(new PoseStack(), 0, 0, 1.0F);
    }
}
