package me.mirabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Drives the stand-in server as a user would: console lines in, printed lines out. */
public class MainTest {

    static String run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Server.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void enableWritesEveryDefaultKey() throws Exception {
        File config = new File("plugins/AlphaAntiReach/config.yml");
        config.delete();
        assertEquals("[AlphaAntiReach] Anti Reach plugin made by PluginAuthor (Author#0000) enabled.\n"
                + "[AlphaAntiReach] Anti Reach plugin made by PluginAuthor (Author#0000) disabled.\n", run());
        assertEquals((Object) new Yaml().load(getClass().getResourceAsStream("/config.yml")), new Yaml().load(new FileReader(config)));
    }

    @Test
    public void aarShowsInfoAndTogglesAlertsForStaffOnly() throws Exception {
        String out = run("join Mod aar.alerts", "join Guest", "Mod /aar", "Mod /aar alerts", "Guest /aar alerts", "Mod /aar alerts", "Mod /aar a b", "aar");
        assertTrue(out, out.contains("[Mod] AlphaAntiReach  Made by PluginAuthor (Author#0000) Version: v1.0\n[Mod]  /aar alerts toggle AlphaAntiReach alerts.\n"));
        assertTrue(out, out.contains("[Mod] AlphaAntiReach Alerts have been toggled on.\n[Guest] You do not have permission.\n[Guest] /aar [alerts]\n"
                + "[Mod] AlphaAntiReach Alerts have been toggled off.\n[Mod] /aar [alerts]\n/aar [alerts]\n"));
    }
}
