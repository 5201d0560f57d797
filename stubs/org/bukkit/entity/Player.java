// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender {

    private final UUID uuid = UUID.randomUUID();
    private final String name, permission;
    private Location location = new Location(0, 0, 0);

    public Player(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void teleport(Location to) {
        location = to;
    }

    @Override
    public boolean hasPermission(String perm) {
        // Grants only the exact permission string given to the constructor, unlike Bukkit, which
        // also resolves attachments and defaults.
        return perm.equals(permission);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
    }
}
