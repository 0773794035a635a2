/*
 * Stops players from using /back right after another player kills them, or while CombatLog has
 * them tagged in combat, and lets a customback command reload the config. onDeath records each
 * player-caused death in died and location, onTag and unTag keep the pvp list, and commandProcess
 * checks both before a /back goes through.
 */
package com.melnelio.customBack;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import java.util.ArrayList;
import java.util.HashMap;

import me.iiSnipez.CombatLog.Events.PlayerTagEvent;
import me.iiSnipez.CombatLog.Events.PlayerUntagEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Content implements CommandExecutor, Listener {
    /**
     * Static, so it is shared by every Content instance; it maps each victim to their latest death
     * spot, is overwritten on each new player kill and is never cleared.
     */
    static HashMap<Player, Location> location = new HashMap<Player, Location>();
    /**
     * Can hold the same player more than once after repeated kills, and each remove call clears
     * only one entry.
     */
    ArrayList<Player> died = new ArrayList<>();
    ArrayList<Player> pvp = new ArrayList<>();
    private Core pl;

    public Content(Core plugin) {
        pl = plugin;
    }

    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("customback")) {
            if (s instanceof Player) {
                // Senders that are not players, such as the console, skip the permission check.
                if (!s.hasPermission("backblock.reload")) {
                    s.sendMessage("§c§lServer> §7You have no access to this command!");
                    return false;
                }
            }
            pl.reloadConfig();
            s.sendMessage("§c§lServer> §7You have successfuly reloaded configuration file!");
        }
        return true;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player dead = e.getEntity();
        // Only deaths with a player killer are recorded.
        if (dead.getKiller() != null) {
            if (dead.getKiller() instanceof Player) {
                died.add(dead);
                location.put(dead, dead.getLocation());
            }
        }
    }


    @EventHandler
    public void commandProcess(PlayerCommandPreprocessEvent e) {
        String cmd = e.getMessage();
        Player p = e.getPlayer();
        // This is a prefix match on the lowercased message, so "/BACK" and "/backpack" both match.
        if (cmd.toLowerCase().startsWith("/back")) {
            if (died.contains(p)) {
                if (!p.hasPermission("backblock.ondeath")) {
                    User u = ((Essentials) Bukkit.getPluginManager().getPlugin("Essentials")).getUser(p);
                    // If Essentials' last location no longer equals the recorded death spot, the
                    // player has moved on, so one died entry is dropped and /back is allowed.
                    if (u.getLastLocation().equals(location.get(p))) {
                        u.sendMessage("§c§lServer> §7You can not use §c/back §7after player kills you!");
                        e.setCancelled(true);
                    } else {
                        died.remove(p);
                    }
                }
            }
            // Checked even when the death check already cancelled, so both messages can be sent.
            if (pvp.contains(p)) {
                if (!p.hasPermission("backblock.pvp")) {
                    p.sendMessage("§c§lServer> §7You can not use §c/back §7while in combat!");
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onTag(PlayerTagEvent e) {
        Player one = e.getDamagee();
        Player two = e.getDamager();
        // The contains checks keep each player in pvp at most once.
        if (!pvp.contains(one)) {
            pvp.add(one);
        }
        if (!pvp.contains(two)) {
            pvp.add(two);
        }
    }

    @EventHandler
    public void unTag(PlayerUntagEvent e) {
        Player p = e.getPlayer();
        if (pvp.contains(p)) {
            pvp.remove(p);
        }
    }
}
