// Minecraft server stand-in: plays the README's lines from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        System.out.println(message.replaceAll("\u00a7.", ""));
    }

    public CommandSender getConsoleSender() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, which registers each handler under its
     * plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            // Only public methods are scanned, and there is no priority or ignoreCancelled. Bukkit
            // also finds non-public handlers and orders them by priority.
            for (Method m : listener.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(listener, event);
                }
            }
        }
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Player> online = server.players;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> server.commands.put(name, new Command(name, c.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(new File("plugins", (String) yml.get("name")));
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            String[] w = line.split(" +");
            switch (w[0]) {
                case "join":
                    online.put(w[1], new Player(w[1], w.length > 2 ? w[2] : null));
                    break;
                case "move":
                    Location to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                    server.callEvent(new PlayerMoveEvent(online.get(w[1]).getLocation(), to));
                    // The move is applied after the event whatever the handlers did, whereas
                    // Bukkit lets a cancelled PlayerMoveEvent keep the player in place.
                    online.get(w[1]).teleport(to);
                    break;
                case "hit":
                    server.callEvent(new EntityDamageByEntityEvent(online.get(w[1]), online.get(w[2])));
                    break;
                case "quit":
                    server.callEvent(new PlayerQuitEvent(online.get(w[1])));
                    online.remove(w[1]);
                    break;
                default:
                    boolean typed = online.containsKey(w[0]) && line.startsWith(w[0] + " /");
                    Bukkit.dispatchCommand(typed ? online.get(w[0]) : server, typed ? line.substring(w[0].length() + 2) : line);
            }
        }
        plugin.onDisable();
    }
}
