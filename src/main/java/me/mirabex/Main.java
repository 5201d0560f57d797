/*
 * Bukkit plugin entry point: on enable it keeps itself in a static field, prints a console
 * message, registers the reach check and the alert tracker as event listeners, binds the aar
 * command to its executor, and copies default config values into the saved config. Other classes
 * reach the running plugin through getPlugin or JavaPlugin.getPlugin.
 */
package me.mirabex;

import me.mirabex.check.ReachA;
import me.mirabex.commands.AlertsCmd;
import me.mirabex.manager.Alerts;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main instance;

    @Override
    public void onEnable() {
        // Set first, so that getPlugin returns this instance to any code run later in enable.
        instance = this;

        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[AlphaAntiReach] Anti Reach plugin made by PluginAuthor (Author#0000) enabled.");

        registerChecks();
        registerCmd();
        loadConfig();
    }

    public void loadConfig() {
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "[AlphaAntiReach] Anti Reach plugin made by PluginAuthor (Author#0000) disabled.");
    }

    public void registerCmd() {
        this.getCommand("aar").setExecutor(new AlertsCmd());
    }

    public void registerChecks() {
        this.getServer().getPluginManager().registerEvents(new ReachA(), this);
        // Registered as a listener so the shared Alerts instance can drop a player's count when
        // they quit.
        this.getServer().getPluginManager().registerEvents(Alerts.getInstance(), this);

    }

    public static Main getPlugin() {
        return instance;
    }
}
