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
 * One lazily created instance is shared by all checks, so its counters span all players.
 */
public class Alerts implements Listener {

    public static Alerts instance;

    private int violations;

    private Plugin plugin = Main.getPlugin(Main.class);
    HashMap<UUID, Integer> alerted = new HashMap<UUID, Integer>();

    public void handleAlert(Player player, String check, Integer vl) {

        // There is one counter for all players, so the VL shown is the running total across every
        // flagged player.
        violations++;

        // A repeat alert overwrites this player's entry, so size counts distinct flagged players.
        alerted.put(player.getUniqueId(), violations);

        for (UUID uuid : AlertsCmd.enabledAlerts) {

            Player mod = Bukkit.getPlayer(uuid);

            // staff member with alerts enabled may be offline
            if (mod == null) {
                continue;
            }

            mod.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("alert-format").replace("{p}", player.getName()).replace("{check}", check) + ChatColor.GRAY + " [VL: " + ChatColor.WHITE + violations + ChatColor.GRAY + "]"));
        }
            // The ban runs once the number of distinct flagged players exceeds ReachA.max-vl.
            if (alerted.size() > plugin.getConfig().getInt("ReachA.max-vl")) {
                Punish.getInstance().insertBan(player, check);
            }
    }

    @EventHandler
    public void leaveEvent(PlayerQuitEvent event) {
        // Any player leaving empties the whole map, not just that player's entry.
        alerted.clear();
    }

    public static Alerts getInstance() {
        return instance == null ? instance = new Alerts() : instance;
    }
}
