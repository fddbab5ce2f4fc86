// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(1F, 1F, SoundEvents.STONE_BREAK, SoundEvents.STONE_PLACE);
    public static final SoundType f_56736_ = new SoundType(1F, 1F, SoundEvents.WOOD_BREAK, SoundEvents.WOOD_PLACE);
    public static final SoundType f_56743_ = new SoundType(1F, 1.5F, SoundEvents.METAL_BREAK, SoundEvents.METAL_PLACE);
    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent placeSound;

    /**
     * Holds only break and place sounds, while the game's sound type also has step, hit and fall
     * sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.placeSound = placeSound;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
