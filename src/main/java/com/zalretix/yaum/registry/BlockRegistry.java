/*
 * Declares the mod's blocks in a deferred register under the "yaum" namespace, and registerBlocks
 * attaches it to an event bus. Each block is added only if its YaumConfig flag is true when this
 * class loads; otherwise the field stays null. BlockEntityRegistry reads these fields inside its
 * suppliers, and FluidRegistry adds its liquid block to BLOCKS as well.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.block.AntiTPBlock;
import com.zalretix.yaum.block.FanBlock;
import com.zalretix.yaum.block.HundredXFurnace;
import com.zalretix.yaum.block.SoundMufflerBlock;
import com.zalretix.yaum.block.TenXFurnace;
import com.zalretix.yaum.block.XPVac;
import com.zalretix.yaum.config.YaumConfig;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistry {
    public static void registerBlocks(IEventBus bus) {
        BLOCKS.register(bus);
    }

    /**
     * FluidRegistry also registers its liquid block here, so this register holds more entries than
     * the fields below.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "yaum");

    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<Block> SOUND_MUFFLER = (YaumConfig.enableSoundMuffler) ? BLOCKS.register("sound_muffler", SoundMufflerBlock::new) : null;
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<Block> FAN = (YaumConfig.enableFan) ? BLOCKS.register("fan", FanBlock::new) : null;
    /**
     * ANTI_TP is null when enableAntiTp is false, so callers must check it before calling get; the
     * same holds for the three fields below.
     */
    public static final RegistryObject<Block> ANTI_TP = (YaumConfig.enableAntiTp) ? BLOCKS.register("anti_tp", AntiTPBlock::new) : null;
    public static final RegistryObject<Block> TEN_X_FURNACE = (YaumConfig.enableTenXFurnace) ? BLOCKS.register("10xfurnace", TenXFurnace::new) : null;
    public static final RegistryObject<Block> HUNDRED_X_FURNACE = (YaumConfig.enableHundredXFurnace) ? BLOCKS.register("100xfurnace", HundredXFurnace::new) : null;
    public static final RegistryObject<Block> XP_VAC = (YaumConfig.enableXPVac) ? BLOCKS.register("xp_vac", XPVac::new) : null;
}
