// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> permissions = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public Location location;
    public Player killer;

    /**
     * Only listed permissions count; Bukkit also honours operators and defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public Location getLocation() {
        return location;
    }

    public Player getKiller() {
        return killer;
    }
}
