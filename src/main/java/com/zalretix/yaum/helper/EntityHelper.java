package com.zalretix.yaum.helper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.util.LazyOptional;

public class EntityHelper
{
    /**
     * Returns the BlockPos the entity's eye position is in, if it's in a non-air block
     *
     * @param entity The entity to check
     * @return The BlockPos the entity is in
     */
    public static LazyOptional<BlockPos> isEntityInWall(Entity entity)
    {
        if (entity == null)
        {
            return LazyOptional.empty();
        }
        Level level = entity.f_19853_;
        // If the level is remote, return empty
        if (level.f_46443_)
        {
            return LazyOptional.empty();
        }
        // If the entity is in a non-air block, return that position
        if (entity.m_20192_() > 1 && !(level.m_8055_(entity.m_20183_().m_7494_()).m_60713_(Blocks.f_50016_)) && level.m_8055_(entity.m_20183_().m_7494_()).m_60838_(level, entity.m_20183_().m_7494_()))
        {
            return LazyOptional.of(() -> entity.m_20183_().m_7494_());
        }
        // If the block at the entity's own position is air, it is not in a wall
        else if (level.m_8055_(entity.m_20183_()).m_60713_(Blocks.f_50016_))
        {
            return LazyOptional.empty();
        } else if (level.m_8055_(entity.m_20183_()).m_60838_(level, entity.m_20183_()))
        {
            return LazyOptional.of(() -> entity.m_20183_());
        } else
        {
            return LazyOptional.empty();
        }
    }
}
