/*
 * Bans a player by running a configured command as the console, then optionally broadcasts an
 * announcement framed by two bar lines. Callers reach it through a lazily created shared instance.
 */
package me.mirabex.manager;

import me.mirabex.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Punish {

    private static Punish instance;

    private Plugin plugin = Main.getPlugin(Main.class);

    public void insertBan(Player player, String check) {

        // The player name fills the first String.format argument (such as %s) and also replaces
        // every {p} placeholder.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), String.format(plugin.getConfig().getString("bans.command"), player.getName()).replace("{p}", player.getName()));

        // Only the exact string true enables the broadcast.
        if ("true".equals(plugin.getConfig().getString("bans.announce"))) {

            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', String.format(plugin.getConfig().getString("bans.bar"))));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', String.format(plugin.getConfig().getString("bans.announcement").replace("{p}", player.getName()))));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', String.format(plugin.getConfig().getString("bans.bar"))));

        }
    }

    public static Punish getInstance() {
        return instance == null ? instance = new Punish() : instance;
    }
}
