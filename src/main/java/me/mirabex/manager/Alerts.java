/*
 * Keeps a per-player violation count, keyed by UUID, that grows on each handleAlert call and is
 * cleared when the player quits. Each alert goes to every online player in
 * AlertsCmd.enabledAlerts. The message uses the config's alert-format with {p} and {check} filled
 * in, followed by the running total. Once the total exceeds ReachA.max-vl, the player is handed to
 * Punish.
 */
package me.mirabex.manager;

import java.util.HashMap;
import java.util.UUID;

import me.mirabex.Main;
import me.mirabex.commands.AlertsCmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

/**
 * One lazily created instance is shared by all checks; it counts each player's violations.
 */
public class Alerts implements Listener {

    public static Alerts instance;

    private Plugin plugin = Main.getPlugin(Main.class);
    HashMap<UUID, Integer> alerted = new HashMap<UUID, Integer>();

    public void handleAlert(Player player, String check, Integer vl) {

        // A player with no entry starts at 0, so the first one-point alert gives a count of 1.
        int violations = alerted.getOrDefault(player.getUniqueId(), 0) + vl;

        alerted.put(player.getUniqueId(), violations);

        for (UUID uuid : AlertsCmd.enabledAlerts) {

            Player mod = Bukkit.getPlayer(uuid);

            // staff member with alerts enabled may be offline
            if (mod == null) {
                continue;
            }

            mod.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("alert-format").replace("{p}", player.getName()).replace("{check}", check) + ChatColor.GRAY + " [VL: " + ChatColor.WHITE + violations + ChatColor.GRAY + "]"));
        }
            // The ban runs once this player's violations exceed ReachA.max-vl.
            if (violations > plugin.getConfig().getInt("ReachA.max-vl")) {
                // This also runs on every later alert, since the count is not reset here.
                Punish.getInstance().insertBan(player, check);
            }
    }

    @EventHandler
    public void leaveEvent(PlayerQuitEvent event) {
        alerted.remove(event.getPlayer().getUniqueId());
    }

    public static Alerts getInstance() {
        return instance == null ? instance = new Alerts() : instance;
    }
}
