/*
 * Flags a player who hits another player from too far away. Each move event stores the horizontal
 * length of that step. Each player-on-player hit offsets the attacker-to-victim distance by that
 * step twice, taking absolute values, and raises a Reach A alert when the result exceeds the
 * configured ReachA.max-reach.
 */
package me.mirabex.check;

import me.mirabex.Main;
import me.mirabex.manager.Alerts;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;

public class ReachA implements Listener {

    private Location lastTargetLoc;
    /**
     * Horizontal length of the latest move event this listener received, from whichever player
     * moved; every later hit reads it.
     */
    private double moveDistance;

    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void handle(EntityDamageByEntityEvent event) {

        if (!(event.getDamager() instanceof Player)) {
            return;
        }

        Player attacker = (Player)event.getDamager();
        Entity target = event.getEntity();

        if (target instanceof Player) {

            double distBetween = attacker.getLocation().distance(target.getLocation());

            // With moveDistance 0.5 and a 4.0 gap, reach is 3.5 and exactReach is 3.0.
            double reach = Math.abs(distBetween-moveDistance);

            double exactReach = Math.abs(reach-moveDistance);

            if (exactReach > plugin.getConfig().getDouble("ReachA.max-reach")) {
              Alerts.getInstance().handleAlert(attacker, "Reach A", 1);
            }

        }

    }

    @EventHandler
    public void moveEvent(final PlayerMoveEvent event) {
        final double distX = Math.abs(event.getTo().getX() - event.getFrom().getX());
        final double distZ = Math.abs(event.getTo().getZ() - event.getFrom().getZ());
        // Y is ignored here, so a step of 0.3 on X and 0.4 on Z gives 0.5.
        moveDistance = Math.hypot(distX, distZ);


    }

}
