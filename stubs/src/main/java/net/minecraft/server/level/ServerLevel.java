// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the server's overworld: scheduled block ticks, the tick loop, Forge's join event, and the changes it
// feeds the client level after each tick, as the game's packets do.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    public ServerLevel(MinecraftServer server, RecipeManager recipeManager) {
        super(f_46428_, false, recipeManager);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    /**
     * A fixed seed, where the game returns the world's own seed.
     */
    public long m_7328_() { return 20260801L; }
    @Override public List<ServerPlayer> players() { return players; }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        m_7967_(player);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        return super.m_7967_(entity);
    }

    public boolean m_47205_(Entity entity) { return m_7967_(entity); }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (scheduledTicks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block)) scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (state.m_60734_() == t.block) t.block.m_213897_(state, this, t.pos, m_213780_());
        }
        tickEntities();
        tickBlockEntities();
    }

    @Override public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) { changedBlocks.add(pos.immutable()); }

    @Override
    public void m_7605_(Entity entity, byte event) {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        Entity copy = client == null ? null : client.getEntity(entity.m_19879_());
        if (copy != null) copy.m_7822_(event);
    }

    @Override
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();
        // The except player and distance are ignored: the sound plays whenever a client level
        // exists, while the game sends it only to other players in range.
        if (mc.f_91073_ != null) mc.getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
    }

    /** Sends the client level the blocks, block entity updates and entities that changed. */
    public void sendChanges(ClientLevel client) {
        for (BlockPos pos : List.copyOf(changedBlocks)) {
            client.m_7731_(pos, m_8055_(pos), 18);
            BlockEntity be = m_7702_(pos), copy = client.m_7702_(pos);
            // Passes a null connection where the game hands over the client's.
            if (be != null && copy != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) copy.onDataPacket(null, packet);
        }
        changedBlocks.clear();
        Set<Integer> ids = new HashSet<>();
        for (Entity e : List.copyOf(entities)) {
            ids.add(e.m_19879_());
            Entity copy = client.getEntity(e.m_19879_());
            if (copy == null) {
                copy = e.getType().create(client);
                if (copy == null) continue;
                copy.setId(e.m_19879_());
                copy.getEntityData().assignValues(e.getEntityData().pack(true));
                client.addEntity(copy);
            } else copy.getEntityData().assignValues(e.getEntityData().pack(false));
            copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
        }
        client.entities().stream().filter(e -> !ids.contains(e.m_19879_())).forEach(e -> client.removeEntity(e.m_19879_()));
    }
}
