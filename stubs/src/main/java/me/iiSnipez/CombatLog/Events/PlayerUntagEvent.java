// Stand-in for CombatLog's untag event.
package me.iiSnipez.CombatLog.Events;

import org.bukkit.entity.Player;

public record PlayerUntagEvent(Player getPlayer) {
}
