// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File configFile;
    private Logger logger;
    private YamlConfiguration config;

    public void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
        logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

    public Server getServer() { return Bukkit.getServer(); }

    public File getDataFolder() { return configFile.getParentFile(); }

    public PluginDescriptionFile getDescription() { return description; }

    public Logger getLogger() { return logger; }

    /**
     * Always true, unlike Bukkit.
     */
    public boolean isEnabled() { return true; }

    /**
     * Null until reloadConfig; Bukkit loads on first call.
     */
    public FileConfiguration getConfig() { return config; }

    /**
     * Bukkit also applies the jar's config.yml as defaults.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            // Bukkit logs a save failure instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                getDataFolder().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
