// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's sounds that the mod and the host name.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these fourteen sounds exist in this stub; the game's class declares every vanilla sound.
 */
public class SoundEvents {
    public static final SoundEvent f_11684_ = register("entity.armor_stand.place");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11781_ = register("item.bucket.fill");
    public static final SoundEvent f_11871_ = register("item.bucket.empty");
    public static final SoundEvent f_11907_ = register("block.furnace.fire_crackle");
    public static final SoundEvent f_11991_ = register("entity.player.levelup");
    public static final SoundEvent f_12275_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_12635_ = register("block.beacon.activate");
    public static final SoundEvent STONE_BREAK = register("block.stone.break");
    public static final SoundEvent STONE_PLACE = register("block.stone.place");
    public static final SoundEvent WOOD_BREAK = register("block.wood.break");
    public static final SoundEvent WOOD_PLACE = register("block.wood.place");
    public static final SoundEvent METAL_BREAK = register("block.metal.break");
    public static final SoundEvent METAL_PLACE = register("block.metal.place");

    private static SoundEvent register(String name) { return Registry.SOUND_EVENT.register(new ResourceLocation(name), new SoundEvent(new ResourceLocation(name))); }
}
