/*
 * Runs the plugin's Core and its Content listener against stub Bukkit, Essentials and CombatLog
 * classes. The constructor registers an Essentials instance under "Essentials", enables Core and
 * takes the listener Core registered. die and back then hand death and "/Back" command events
 * straight to that listener. The checks read the event's cancelled flag and the messages a Player
 * collected. Bukkit's plugin manager is static, so every instance shares it.
 */
package com.melnelio.customBack;

import static org.junit.Assert.*;

import com.earth2me.essentials.Essentials;
import java.util.List;
import me.iiSnipez.CombatLog.Events.PlayerTagEvent;
import me.iiSnipez.CombatLog.Events.PlayerUntagEvent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Test;

public class CoreTest {
    Essentials essentials = new Essentials();
    Core core = new Core();
    Content listener;

    public CoreTest() {
        Bukkit.getPluginManager().plugins.put("Essentials", essentials);
        core.onEnable();
        // Listeners are stored keyed by plugin, so this finds the one Core registered.
        listener = (Content) Bukkit.getPluginManager().listeners.get(core);
    }

    Player die(Player killer) {
        Player player = new Player();
        player.location = new Location(10, 64, 10);
        player.killer = killer;
        // The last location is set equal to the death spot; the tests expect a kill to refuse
        // /Back in this case.
        essentials.lastLocations.put(player, player.location);
        listener.onDeath(new PlayerDeathEvent(player));
        return player;
    }

    boolean back(Player player) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, "/Back");
        listener.commandProcess(event);
        return event.cancelled;
    }

    @Test
    public void reloadNeedsPermission() {
        Player player = new Player();
        Command command = core.getCommand("customback");
        command.executor.onCommand(player, command, "customback", new String[0]);
        player.permissions.add("backblock.reload");
        command.executor.onCommand(player, command, "customback", new String[0]);
        assertEquals(List.of("§c§lServer> §7You have no access to this command!",
                "§c§lServer> §7You have successfuly reloaded configuration file!"), player.messages);
    }

    @Test
    public void backIsRefusedAfterKillAndInCombat() {
        // Expected sequence: a death with no killer leaves /Back allowed and a kill refuses it.
        // Moving the last location away allows it again, a combat tag refuses it, and an untag
        // allows it.
        assertFalse(back(die(null)));
        Player player = die(new Player());
        assertTrue(back(player));
        essentials.lastLocations.put(player, new Location(0, 64, 0));
        assertFalse(back(player));
        listener.onTag(new PlayerTagEvent(new Player(), player));
        assertTrue(back(player));
        listener.unTag(new PlayerUntagEvent(player));
        assertFalse(back(player));
    }

    public static void main(String[] args) {
        CoreTest server = new CoreTest();
        Player player = server.die(new Player());
        System.out.println("/Back cancelled: " + server.back(player));
        player.messages.forEach(System.out::println);
        server.core.onDisable();
    }
}
