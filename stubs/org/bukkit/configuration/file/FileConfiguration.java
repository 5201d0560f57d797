// Bukkit API stand-in: YAML by dotted path, else the bundled config.yml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private final Map<String, Object> defaults, values;
    private boolean copyDefaults;

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        defaults = new Yaml().load(FileConfiguration.class.getResourceAsStream("/config.yml"));
        try (Reader in = file.exists() ? new FileReader(file) : new StringReader("{}")) {
            values = new Yaml().load(in);
        }
    }

    /**
     * Returns this object rather than a separate options object as in Bukkit, and copyDefaults
     * returns nothing.
     */
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        copyDefaults = value;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private Number getNumber(String path) {
        Object value = get(path);
        // A value that is not a number gives 0 here, where Bukkit falls back to the default's
        // number.
        return value instanceof Number ? (Number) value : 0;
    }

    public double getDouble(String path) {
        return getNumber(path).doubleValue();
    }

    public int getInt(String path) {
        return getNumber(path).intValue();
    }

    /**
     * Unlike Bukkit's save(File), this takes no file argument.
     */
    public void save() {
        if (copyDefaults) {
            merge(defaults, values);
        }
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> to) {
        from.forEach((key, value) -> {
            Object old = to.get(key);
            if (old == null) {
                to.put(key, value);
            } else if (old instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) old);
            }
        });
    }
}
