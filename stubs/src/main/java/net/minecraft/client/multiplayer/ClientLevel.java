// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the client's copy of the overworld, fed by the server.
package net.minecraft.client.multiplayer;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Minecraft minecraft;

    public ClientLevel(Minecraft minecraft, RecipeManager recipeManager) {
        super(f_46428_, true, recipeManager);
        this.minecraft = minecraft;
    }

    /**
     * Lists only the local player, where the game's client level lists every player it holds.
     */
    @Override public List<? extends Player> players() { return minecraft.f_91074_ == null ? List.of() : List.of(minecraft.f_91074_); }
    @Nullable public Entity getEntity(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }
    public void addEntity(Entity entity) { super.m_7967_(entity); }
    public void removeEntity(int id) { entities.removeIf(e -> e.m_19879_() == id); }

    public void tick() {
        tickEntities();
        tickBlockEntities();
    }

    @Override
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except == minecraft.f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored and the sound always plays at once, unlike the game, which can
        // hold back a distant sound.
        minecraft.getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
    }
}
