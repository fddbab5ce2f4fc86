// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a kind of structure processor and its codec.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> codec();
}
