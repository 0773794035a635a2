// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Unknown names get a new Command; Bukkit returns null.
     */
    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, Command::new);
    }

    public void saveDefaultConfig() {
        if (getClass().getResource("/config.yml") == null) {
            throw new IllegalArgumentException("config.yml is not in the plugin");
        }
    }

    public void reloadConfig() {
        saveDefaultConfig();
    }

    public void saveConfig() {
    }
}
