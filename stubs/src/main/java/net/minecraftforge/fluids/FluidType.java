// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Forge's description of a fluid type.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;
    public static final FluidType EMPTY = new FluidType(Properties.create().descriptionId("block.minecraft.air"));
    public static final FluidType WATER = new FluidType(Properties.create().descriptionId("block.minecraft.water"));
    private final String descriptionId;
    private final Map<SoundAction, SoundEvent> sounds;

    /**
     * Only the description id and the sounds are kept, so the temperature, light, viscosity,
     * density and flag settings of Properties are dropped; Forge's FluidType returns each of them
     * through its own getter.
     */
    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.sounds = properties.sounds;
    }

    public String getDescriptionId() { return descriptionId; }
    public SoundEvent getSound(SoundAction action) { return sounds.get(action); }

    public static final class Properties {
        private String descriptionId;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
        private int temperature = 300, lightLevel, viscosity = 1000, density = 1000;
        private boolean canConvertToSource, canDrown = true, canSwim = true;

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties temperature(int temperature) { this.temperature = temperature; return this; }
        public Properties lightLevel(int lightLevel) { this.lightLevel = lightLevel; return this; }
        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }
        public Properties density(int density) { this.density = density; return this; }
        public Properties canConvertToSource(boolean canConvertToSource) { this.canConvertToSource = canConvertToSource; return this; }
        public Properties canDrown(boolean canDrown) { this.canDrown = canDrown; return this; }
        public Properties canSwim(boolean canSwim) { this.canSwim = canSwim; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
