// Bukkit API stand-in.
package org.bukkit.configuration.file;

// addDefault copies at once; no header is written.
public class YamlConfigurationOptions {
    public YamlConfigurationOptions header(String value) { return this; }

    public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
}
