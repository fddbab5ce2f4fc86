// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Forge's view of the registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * In this stub the vanilla registry objects themselves serve as these Forge registries, whereas
 * Forge fills these fields from its own registry manager.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = Registry.BLOCK;
    public static final IForgeRegistry<Fluid> FLUIDS = (ForgeRegistry<Fluid>) Registry.f_122822_;
    public static final IForgeRegistry<Item> ITEMS = Registry.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = Registry.ENTITY_TYPE;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = Registry.MENU;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = Registry.SOUND_EVENT;
    public static final IForgeRegistry<FluidType> FLUID_TYPES = new ForgeRegistry<>(Keys.FLUID_TYPES, null);

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
    }
}
