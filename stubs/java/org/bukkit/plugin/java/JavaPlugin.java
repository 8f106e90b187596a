// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    public String name;
    Map<String, Boolean> config;

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return Bukkit.server; }

    public Logger getLogger() { return Logger.getLogger(name); }

    public Command getCommand(String command) { return Bukkit.server.commands.get(command); }

    public void saveDefaultConfig() {
        Path file = Paths.get("plugins", name, "config.yml");
        try {
            Files.createDirectories(file.getParent());
            if (Files.notExists(file)) Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            config = new Yaml().load(Files.readString(file));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public JavaPlugin getConfig() { return this; }

    /**
     * Needs saveDefaultConfig first and reads top-level keys only; a non-boolean value throws
     * instead of giving the fallback as in Bukkit.
     */
    public boolean getBoolean(String key, boolean fallback) { return config.getOrDefault(key, fallback); }
}
