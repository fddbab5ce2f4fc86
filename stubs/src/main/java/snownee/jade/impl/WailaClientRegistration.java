// Stand-in for Jade (the block tooltip mod), not the real thing: Jade's client: finds the @WailaPlugin classes, keeps their providers per block class and callbacks, and
// builds the tooltip for the block the client player looks at.
package snownee.jade.impl;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.callback.JadeBeforeRenderCallback;

public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
    public final Map<IBlockComponentProvider, Class<? extends Block>> blockProviders = new LinkedHashMap<>();
    public final List<JadeBeforeRenderCallback> callbacks = new ArrayList<>();

    /**
     * Plugins are looked for only among the given classes and built with their public no-argument
     * constructor, unlike Jade, which scans the loaded mods for the annotation.
     */
    public static void start(List<Class<?>> classes) throws ReflectiveOperationException {
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(WailaPlugin.class)) ((IWailaPlugin) c.getConstructor().newInstance()).registerClient(INSTANCE);
    }

    @Override public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> block) { blockProviders.put(provider, block); }
    @Override public void addBeforeRenderCallback(JadeBeforeRenderCallback callback) { callbacks.add(callback); }

    public record Shown(ITooltip tooltip, Rect2i rect) {}

    /** The tooltip and its box for the block the client player looks at, or null when it looks at no block. */
    @Nullable
    public Shown tooltipForLookedAtBlock() {
        Player player = Minecraft.m_91087_().f_91074_;
        Vec3 look = player.m_20252_(1.0F);
        BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(player.m_146892_(), player.m_146892_().m_82549_(look.m_82490_(player.getReachDistance())), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() != HitResult.Type.BLOCK) return null;
        BlockAccessor accessor = new BlockAccessor(player, player.f_19853_.m_8055_(hit.m_82425_()), hit);
        ITooltip tooltip = ITooltip.create();
        blockProviders.forEach((provider, type) -> { if (type.isInstance(accessor.getBlock())) provider.appendTooltip(tooltip, accessor, new snownee.jade.api.config.IPluginConfig() {}); });
        // The box always starts at the origin and is 100 wide and 10 high per element, with at
        // least one; Jade instead measures the tooltip's contents.
        Rect2i rect = new Rect2i(0, 0, 100, 10 * Math.max(1, tooltip.elements().size()));
        for (JadeBeforeRenderCallback callback : callbacks) if (callback.beforeRender(tooltip, rect, new PoseStack(), accessor, new JadeBeforeRenderCallback.ColorSetting())) return null;
        return new Shown(tooltip, rect);
    }
}
