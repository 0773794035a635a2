/*
 * Plugin entry point that wires Content up as the command executor and as the event listener.
 */
package com.melnelio.customBack;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    public void onEnable() {
        System.out.println("CustomBack> Successfuly started!");
        getCommand("customback").setExecutor(new Content(this));
        // This is a second Content, so its died and pvp lists are separate from the command
        // executor's.
        Bukkit.getPluginManager().registerEvents(new Content(this), this);
        this.saveDefaultConfig();
    }

    public void onDisable() {
        System.out.println("CustomBack> Plugin is successfuly disabled!");
        this.saveConfig();
    }

}
