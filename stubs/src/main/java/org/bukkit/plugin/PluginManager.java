// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.event.Listener;

public class PluginManager {
    public final Map<String, Object> plugins = new HashMap<>();
    public final Map<Object, Listener> listeners = new HashMap<>();

    public Object getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Keeps one listener per plugin; Bukkit keeps every one.
     */
    public void registerEvents(Listener listener, Object plugin) {
        listeners.put(plugin, listener);
    }
}
