// Stand-in for the Essentials plugin.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Essentials {
    public final Map<Player, Location> lastLocations = new HashMap<>();

    /**
     * A fresh User per call; Essentials caches users.
     */
    public User getUser(Player player) {
        return new User(player, lastLocations.get(player));
    }
}
