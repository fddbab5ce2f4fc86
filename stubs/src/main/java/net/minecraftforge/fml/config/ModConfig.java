// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a mod's registered config file, read and written as TOML through night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.NewlineStyle;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import net.minecraftforge.common.ForgeConfigSpec;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModConfig.class);

    static {
        // Forge keeps each file's key order; night-config's parser builds its tables in order only with this switch on.
        Config.setInsertionOrderPreserved(true);
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Reads configDir/fileName (a missing file starts empty; an unreadable one is moved to .bak and
     * recreated, as Forge does), corrects it against the spec, writes it back with LF line ends when
     * anything changed, and binds the spec to it so get() answers from it.
     */
    public void load(Path configDir) {
        Path file = configDir.resolve(fileName);
        try {
            Files.createDirectories(file.getParent());
            CommentedConfig data = TomlFormat.instance().createConfig();
            if (Files.exists(file)) {
                try {
                    new TomlParser().parse(file, data, ParsingMode.REPLACE, FileNotFoundAction.THROW_ERROR);
                } catch (ParsingException e) {
                    LOGGER.warn("Failed loading config file {} of type {} for modid {}. Attempting to recreate: {}", file, type, modId, e.getMessage());
                    Files.move(file, file.resolveSibling(file.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
                    data = TomlFormat.instance().createConfig();
                }
            }
            if (spec.correctAndBind(data) > 0) {
                TomlWriter writer = new TomlWriter();
                writer.setNewline(NewlineStyle.UNIX);
                writer.write(data, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public enum Type { COMMON, CLIENT, SERVER }
}
