package com.zalretix.yaum.helper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockHelper
{
    /**
     * Lookup order: namespaced id, then an m_7705_ match over every block, then the "minecraft"
     * namespace. Blank input or no match returns null.
     */
    public static Block getBlockByName(String name)
    {
        name = name.trim();
        if (name.isEmpty())
        {
            return null;
        }
        // Strips angle brackets, so "<minecraft:stone>" resolves like "minecraft:stone".
        name = name.replace("<", "")
                .replace(">", "");
        // If the String is like "minecraft:stone", use the forge registry directly; a name no
        // ResourceLocation can hold (m_135820_ gives null) skips this
        if (name.contains(":") && ResourceLocation.m_135820_(name) != null && ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)) != null && ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)) != Blocks.f_50016_)
        {
            return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        }
        // Iterate through the Blocks forge registry until the first one with a matching translation key
        for (Block block : ForgeRegistries.BLOCKS)
        {
            if (block.m_7705_().equals(name))
            {
                return block;
            }
        }
        // If the string is like "stone" (without ':', not found in the iteration above), use the minecraft: namespace and forge block registry
        if (!name.contains(":"))
        {
            // A ResourceLocation with characters it does not allow throws; that case is logged and
            // gives null.
            try
            {
                ResourceLocation rl = new ResourceLocation("minecraft", name);
                if (ForgeRegistries.BLOCKS.getValue(rl) == null || ForgeRegistries.BLOCKS.getValue(rl) == Blocks.f_50016_)
                {
                    return null;
                }
                return ForgeRegistries.BLOCKS.getValue(rl);
            } catch (Exception e)
            {
                LogHelper.error("Failed to get block by name: " + name + "\r\n" + e.getMessage());
                return null;
            }
        }
        return null;
    }
}
