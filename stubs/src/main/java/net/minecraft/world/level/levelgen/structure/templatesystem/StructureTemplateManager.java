// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: loads structure templates from data/<namespace>/structures/<name>.nbt (gzip NBT) on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public Map<ResourceLocation, StructureTemplate> loaded() { return templates; }

    public StructureTemplate m_230359_(ResourceLocation id) { return templates.computeIfAbsent(id, this::read); }

    private StructureTemplate read(ResourceLocation id) {
        StructureTemplate template = new StructureTemplate();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt")) {
            if (in != null) template.load(NbtIo.readCompressed(in));
        } catch (IOException e) {
            // Read errors throw here. The game logs them and, as for a missing file, ends with a
            // new empty template.
            throw new UncheckedIOException(e);
        }
        return template;
    }
}
