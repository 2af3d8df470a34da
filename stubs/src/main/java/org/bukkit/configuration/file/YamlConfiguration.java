// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // Other read errors are also dropped; Bukkit logs them.
        try (Reader reader = new FileReader(file)) {
            config.root.putAll(new Yaml().load(reader));
        } catch (IOException e) {
            // No file yet: an empty configuration, as in Bukkit.
        }
        return config;
    }

    public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
