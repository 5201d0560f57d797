// Bukkit API stand-in.
package org.bukkit;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(UUID uuid) {
        return server.players.values().stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    public static CommandSender getConsoleSender() {
        return server;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command cmd = server.getPluginCommand(words[0]);
        if (cmd == null) {
            server.sendMessage(line);
            return false;
        }
        return cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Returns nothing, unlike Bukkit, which returns how many received the message.
     */
    public static void broadcastMessage(String message) {
        server.sendMessage(message);
        server.players.values().forEach(p -> p.sendMessage(message));
    }
}
