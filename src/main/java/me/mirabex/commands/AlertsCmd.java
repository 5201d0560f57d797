/*
 * Handles /aar for players only. With no arguments it prints the plugin banner and usage. With one
 * argument it toggles the sender's UUID in a shared static list of alert subscribers, gated by the
 * aar.alerts permission.
 */
package me.mirabex.commands;

import java.util.ArrayList;
import java.util.UUID;

import me.mirabex.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class AlertsCmd implements CommandExecutor {

    /**
     * Static, so one list is shared by every instance across the plugin; a UUID's presence means
     * alerts are on for that player.
     */
    public static ArrayList<UUID>  enabledAlerts = new ArrayList<UUID>();

    private Plugin plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (cmd.getName().equalsIgnoreCase("aar")) {

                if (args.length == 0) {

                    player.sendMessage("");
                    player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "AlphaAntiReach " + ChatColor.YELLOW + " Made by PluginAuthor (Author#0000) " + ChatColor.RED + "Version: v1.0");
                    player.sendMessage(ChatColor.RED + " /aar alerts" + ChatColor.YELLOW + " toggle AlphaAntiReach alerts.");
                    player.sendMessage("");

                    return true;
                }
                // Any single argument toggles alerts, whatever its text; two or more arguments
                // fall through to return false.
                if (args.length == 1){

                    if (!player.hasPermission("aar.alerts")) {
                        player.sendMessage(plugin.getConfig().getString("no-perm-msg"));
                        // Returning false makes Bukkit also send the command's usage message after
                        // the no-permission text.
                        return false;
                    }

                    if (enabledAlerts.contains(player.getUniqueId())){
                        enabledAlerts.remove(player.getUniqueId());
                        player.sendMessage(ChatColor.RED + "AlphaAntiReach Alerts have been toggled off.");
                        return true;
                    }
                    if (!enabledAlerts.contains(player.getUniqueId())){
                        enabledAlerts.add(player.getUniqueId());
                        player.sendMessage(ChatColor.GREEN + "AlphaAntiReach Alerts have been toggled on.");
                    return true;
                    }
                }

            }
        }
        // Reached by console senders, other command names and argument counts above one.
        return false;
    }
}
