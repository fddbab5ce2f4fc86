/*
 * Position utilities: horizontal distance between two block positions, an upward scan for the
 * lowest Y where a fluid appears in either of two corner columns, a list of every position in a
 * bounding box, and a mapping from a view vector to one of eight compass directions.
 */
package com.zalretix.yaum.helper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction8;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPosHelper
{
    public static double distanceBetween(BlockPos pos1, BlockPos pos2)
    {
        // Y is ignored; for X and Z offsets of 3 and 4 the sum passed in is 9 + 16 = 25.
        return Mth.m_14116_((pos1.m_123341_() - pos2.m_123341_()) * (pos1.m_123341_() - pos2.m_123341_()) + (pos1.m_123343_() - pos2.m_123343_()) * (pos1.m_123343_() - pos2.m_123343_()));
    }

    public static int getMinYAt(Level level, BlockPos minCorner, BlockPos maxCorner)
    {
        // Scanning starts at -60 and stops at 110; if neither corner column holds Fluids.f_76193_
        // by then, -60 is returned, the same value as a match found at the very start.
        int minY = -60;
        while (level.m_8055_(new BlockPos(minCorner.m_123341_(), minY, minCorner.m_123343_())).m_60819_().m_76152_() != Fluids.f_76193_
                && level.m_8055_(new BlockPos(maxCorner.m_123341_(), minY, maxCorner.m_123343_())).m_60819_().m_76152_() != Fluids.f_76193_
                && minY < 110)
        {
            minY++;
        }
        return minY < 110 ? minY : -60;
    }

    public static List<BlockPos> getBlocksInAABB(AABB aabb)
    {
        return BlockPos.m_121921_(aabb).toList();
    }

    public static Direction8 getDirection8FromViewVector(Vec3 viewVector)
    {
        double x = viewVector.m_7096_();
        double z = viewVector.m_7094_();
        // Calculate the angle in degrees
        double angle = Math.toDegrees(Math.atan2(x, z));
        // Ensure angle is between 0 and 360 degrees
        if (angle < 0) {
            angle += 360;
        }
        if (angle >= 337.5 || angle < 22.5) {
            return Direction8.SOUTH;
        } else if (angle >= 22.5 && angle < 67.5) {
            return Direction8.SOUTH_EAST;
        } else if (angle >= 67.5 && angle < 112.5) {
            return Direction8.EAST;
        } else if (angle >= 112.5 && angle < 157.5) {
            return Direction8.NORTH_EAST;
        } else if (angle >= 157.5 && angle < 202.5) {
            return Direction8.NORTH;
        } else if (angle >= 202.5 && angle < 247.5) {
            return Direction8.NORTH_WEST;
        } else if (angle >= 247.5 && angle < 292.5) {
            return Direction8.WEST;
        } else
        {
            return Direction8.SOUTH_WEST;
        }
    }
}
