// Stand-in for CombatLog's tag event.
package me.iiSnipez.CombatLog.Events;

import org.bukkit.entity.Player;

public record PlayerTagEvent(Player getDamager, Player getDamagee) {
}
