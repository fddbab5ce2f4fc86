// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's registries and their keys. The registries themselves are Forge's (ForgeRegistry), as the
// game under Forge wraps them.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class Registry<T> implements Iterable<T> {
    public static final ResourceKey<Registry<Block>> BLOCK_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Fluid>> f_122899_ = ResourceKey.createRegistryKey(new ResourceLocation("fluid"));
    public static final ResourceKey<Registry<Item>> ITEM_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("item"));
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("entity_type"));
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block_entity_type"));
    public static final ResourceKey<Registry<MenuType<?>>> f_122913_ = ResourceKey.createRegistryKey(new ResourceLocation("menu"));
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("sound_event"));
    public static final ResourceKey<Registry<StructureProcessorType<?>>> f_122854_ = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/structure_processor"));
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));

    public static final ForgeRegistry<Block> BLOCK = new ForgeRegistry<>(BLOCK_REGISTRY, new ResourceLocation("air"));
    /**
     * The game defaults its fluid and entity type registries to "empty" and "pig"; here both get
     * null, where block and item get "air".
     */
    public static final Registry<Fluid> f_122822_ = new ForgeRegistry<>(f_122899_, null);
    public static final ForgeRegistry<Item> ITEM = new ForgeRegistry<>(ITEM_REGISTRY, new ResourceLocation("air"));
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPE = new ForgeRegistry<>(ENTITY_TYPE_REGISTRY, null);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new ForgeRegistry<>(BLOCK_ENTITY_TYPE_REGISTRY, null);
    public static final ForgeRegistry<MenuType<?>> MENU = new ForgeRegistry<>(f_122913_, null);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENT = new ForgeRegistry<>(SOUND_EVENT_REGISTRY, null);
    public static final ForgeRegistry<StructureProcessorType<?>> STRUCTURE_PROCESSOR = new ForgeRegistry<>(f_122854_, null);

    public abstract ResourceLocation m_7981_(T value);
}
