// Stand-in for an Essentials user.
package com.earth2me.essentials;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public record User(Player player, Location getLastLocation) {
    public void sendMessage(String message) {
        player.sendMessage(message);
    }
}
