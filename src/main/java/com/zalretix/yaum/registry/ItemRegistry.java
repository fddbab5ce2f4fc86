/*
 * Declares the mod's items in a DeferredRegister under the yaum namespace, and guards each one
 * with a YaumConfig flag so that a disabled feature leaves its field null. The fields are filled
 * when the class initializes, which happens at the latest on the first call to registerItems. At
 * that point each enabled entry is queued, and the suppliers that build the items run later, when
 * the registry is populated. Block items fetch their block from BlockRegistry inside their
 * supplier, so that block must be registered by the time the supplier runs. Callers must
 * null-check a field before calling get() on it.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.integration.Mods;
import com.zalretix.yaum.item.BaseBlockItem;
import com.zalretix.yaum.item.BaseDongle;
import com.zalretix.yaum.item.BaseItem;
import com.zalretix.yaum.item.IslandDongle;
import com.zalretix.yaum.item.SpongeOnAStick;
import com.zalretix.yaum.item.TargetDummyItem;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    /**
     * Hands the register to the mod event bus. Calling this method initializes the class if that
     * has not happened yet, so every field below has already been evaluated and its entry queued
     * before ITEMS.register runs.
     */
    public static void registerItems(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * This must stay above the item fields. Static initializers run in textual order, so a field
     * declared earlier would see ITEMS as null and throw when it registers.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "yaum");

    /**
     * Each flag is read only once, at class initialization, so changing the config afterwards does
     * not add or remove an item. The item object itself is built only when the supplier runs.
     */
    public static final RegistryObject<Item> TARGET_DUMMY_ITEM = YaumConfig.enableTargetDummy ? ITEMS.register("targetdummy", () -> new TargetDummyItem(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40750_))) : null;
    public static final RegistryObject<Item> SPONGE_ON_A_STICK = YaumConfig.enableSpongeOnStick ? ITEMS.register("sponge_on_a_stick", () -> new SpongeOnAStick(new Item.Properties().m_41487_(1).m_41499_(420).m_41491_(CreativeModeTab.f_40756_)).addToolTip("item.yaum.sponge_on_a_stick.tooltip")) : null;
    public static final RegistryObject<Item> ISLAND_DONGLE = YaumConfig.enableIslandDongle ? ITEMS.register("island_dongle", () -> new IslandDongle(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40753_)).addToolTip("item.yaum.island_dongle.tooltip").addToolTip("item.yaum.island_dongle.tooltip2")) : null;
    public static final RegistryObject<Item> BASE_DONGLE = YaumConfig.enableBaseDongle ? ITEMS.register("base_dongle", () -> new BaseDongle(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40753_)).addToolTip("item.yaum.base_dongle.tooltip")) : null;
    /**
     * BlockRegistry.SOUND_MUFFLER.get() is called inside the supplier rather than here, so the
     * block is resolved only when the item is constructed. The other block items below follow the
     * same pattern.
     */
    public static final RegistryObject<Item> SOUND_MUFFLER = YaumConfig.enableSoundMuffler ? ITEMS.register("sound_muffler", () -> new BaseBlockItem(BlockRegistry.SOUND_MUFFLER.get(), new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40750_)).addToolTip("block.yaum.sound_muffler.tooltip")) : null;
    public static final RegistryObject<Item> FAN = YaumConfig.enableFan ? ITEMS.register("fan", () -> new BaseBlockItem(BlockRegistry.FAN.get(), new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40751_)).addToolTip("block.yaum.fan.tooltip").addToolTip("block.yaum.fan.tooltip2")) : null;
    public static final RegistryObject<Item> ANTI_TP = YaumConfig.enableAntiTp ? ITEMS.register("anti_tp", () -> new BaseBlockItem(BlockRegistry.ANTI_TP.get(), new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40751_)).addToolTip("block.yaum.anti_tp.tooltip")) : null;
    public static final RegistryObject<Item> TEN_X_FURNACE = YaumConfig.enableTenXFurnace ? ITEMS.register("10xfurnace", () -> new BaseBlockItem(BlockRegistry.TEN_X_FURNACE.get(), new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40750_)).addToolTip("block.yaum.10xfurnace.tooltip").addToolTip("block.yaum.10xfurnace.tooltip2")) : null;
    public static final RegistryObject<Item> HUNDRED_X_FURNACE = YaumConfig.enableHundredXFurnace ? ITEMS.register("100xfurnace", () -> new BaseBlockItem(BlockRegistry.HUNDRED_X_FURNACE.get(), new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40750_)).addToolTip("block.yaum.100xfurnace.tooltip").addToolTip("block.yaum.100xfurnace.tooltip2")) : null;
    public static final RegistryObject<Item> XP_VAC = YaumConfig.enableXPVac ? ITEMS.register("xp_vac", () -> new BaseBlockItem(BlockRegistry.XP_VAC.get(), new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40751_)).addToolTip("block.yaum.xp_vac.tooltip").addToolTip("block.yaum.xp_vac.tooltip2")) : null;
    /**
     * Shares enableXPVac with XP_VAC, so the upgrade and the block item are enabled or disabled
     * together.
     */
    public static final RegistryObject<Item> XP_VAC_UPGRADE = YaumConfig.enableXPVac ? ITEMS.register("xp_vac_upgrade", () -> new BaseItem(new Item.Properties().m_41487_(10).m_41491_(CreativeModeTab.f_40751_)).addToolTip("item.yaum.xp_vac_upgrade.tooltip")) : null;
    /**
     * Skipped, like the fluid it holds, when Mods.isMobGrindingUtilsLoaded() is true. The inner
     * supplier lets BucketItem resolve FluidRegistry.LIQUID_EXP later, rather than while this
     * field initializes.
     */
    public static RegistryObject<Item> LIQUID_EXP_BUCKET = !Mods.isMobGrindingUtilsLoaded() ? ITEMS.register("liquid_exp_bucket", () -> new BucketItem(() -> FluidRegistry.LIQUID_EXP.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_).m_41495_(Items.f_42446_).m_41487_(1))) : null;
}
