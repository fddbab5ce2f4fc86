/*
 * Number formatting and quarter-turn rotation of VoxelShapes.
 */
package com.zalretix.yaum.helper;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Utils
{
    public static String formatFloat(float f)
    {
        // Whole values print without decimals, so 3.0 gives 3 and 2.5 gives 2.5.
        if (f == (int) f)
        {
            return String.format("%d", (long) f);
        } else
        {
            return String.format("%.1f", f);
        }
    }

    public static VoxelShape rotateShape(VoxelShape shape, Direction to)
    {
        VoxelShape[] buffer = new VoxelShape[]{shape, Shapes.m_83040_()};
        // Quarter turns per target: EAST 1, SOUTH 2, WEST 3; any other direction returns the shape
        // as given.
        int times = switch (to)
        {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
        for (int i = 0; i < times; i++)
        {
            // Each box swaps X and Z and mirrors the new X; a box x 0..0.25, z 0..1 becomes x
            // 0..1, z 0..0.25, and results are unioned into buffer[1], held in an array so the
            // lambda can reassign it.
            buffer[0].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) -> buffer[1] = Shapes.m_83110_(buffer[1], Shapes.m_166049_(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)));
            buffer[0] = buffer[1];
            buffer[1] = Shapes.m_83040_();
        }
        return buffer[0];
    }
}
