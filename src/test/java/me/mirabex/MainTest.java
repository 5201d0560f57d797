/*
 * Runs the plugin end to end inside the stub server. Each test feeds a script of lines to
 * Server.main through standard input and checks what was printed. run clears the static
 * Alerts.instance, swaps in the script and a capturing System.out, and restores System.out even if
 * main throws.
 */
package me.mirabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;

import me.mirabex.manager.Alerts;

import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest {

    /**
     * The lines are joined with newlines, and the stub server reads them until input ends and then
     * calls onDisable, so the captured text covers the whole run from enable to disable.
     */
    static String run(String... lines) throws Exception {
        Alerts.instance = null;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Server.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Puts the named player 5 blocks along x from the origin, where Mod still stands because it
     * never moves, and then has it hit Mod.
     */
    static String farHit(String name) {
        return "join " + name + "\nmove " + name + " 5 0 0\nhit " + name + " Mod";
    }

    @Test
    public void enableWritesEveryDefaultKey() throws Exception {
        File config = new File("plugins/AlphaAntiReach/config.yml");
        // Deleting the file makes enable write a fresh one, which must then match the bundled
        // config.yml exactly.
        config.delete();
        String out = run();
        assertTrue(out, out.matches("\\[AlphaAntiReach] .* enabled\\.\n\\[AlphaAntiReach] .* disabled\\.\n"));
        assertSame(Main.getPlugin(Main.class), Main.getPlugin());
        assertEquals((Object) new Yaml().load(getClass().getResourceAsStream("/config.yml")), new Yaml().load(new FileReader(config)));
    }

    @Test
    public void aarShowsInfoAndTogglesAlertsForStaffOnly() throws Exception {
        // A line that starts with an online name and " /" is typed by that player. The bare "aar"
        // at the end runs as the console, so its reply has no name prefix.
        String out = run("join Mod aar.alerts", "join Guest", "Mod /aar", "Mod /aar alerts", "Guest /aar alerts", "Mod /aar alerts", "Mod /aar a b", "aar");
        assertTrue(out, out.contains("[Mod]  /aar alerts toggle AlphaAntiReach alerts.\n"));
        assertTrue(out, out.contains("[Mod] AlphaAntiReach Alerts have been toggled on.\n[Guest] You do not have permission.\n[Guest] /aar [alerts]\n"
                + "[Mod] AlphaAntiReach Alerts have been toggled off.\n[Mod] /aar [alerts]\n/aar [alerts]\n"));
    }

    @Test
    public void onlyHitsBeyondMaxReachAlertAndAMoveChangesTheReach() throws Exception {
        // Near hits from 2 blocks and Far from 4. Far's second hit, also from 4 after a move to
        // 4.5 and back, must not alert.
        String out = run("join Mod aar.alerts", "Mod /aar alerts", "join Near", "move Near 2 0 0", "hit Near Mod",
                "join Far", "move Far 4 0 0", "hit Far Mod", "move Far 4.5 0 0", "move Far 4 0 0", "hit Far Mod");
        // Splitting on "failed" gives two pieces only when the word occurs once.
        assertEquals(out, 2, out.split("failed").length);
        assertTrue(out, out.contains("[Mod] [AAR] Far failed Reach A [VL: 1]\n"));
    }

    @Test
    public void flaggingAPlayerMoreThanMaxVlTimesBansAndAnnouncesThoughAnotherQuits() throws Exception {
        // A is flagged three times from 5 blocks, and B and C once each. B quitting between A's
        // last two hits must not stop A's ban.
        String out = run("join Mod", farHit("A"), farHit("B"), farHit("C"), "hit A Mod", "quit B", "hit A Mod");
        assertFalse(out, out.contains("ban C"));
        assertTrue(out, out.contains("ban A Reach\n----------------\n[Mod] ----------------\n"));
        assertTrue(out, out.contains("\nA was banned for unfair advantage.\n"));
    }
}
