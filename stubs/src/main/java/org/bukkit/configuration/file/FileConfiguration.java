// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public abstract class FileConfiguration {
    final Map<String, Object> root = new LinkedHashMap<>();

    public Object get(String path) {
        Object section = root;
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public boolean isSet(String path) { return get(path) != null; }

    public void addDefault(String path, Object value) {
        // Unlike Bukkit, the default is stored as a value, so save writes it.
        if (!isSet(path)) {
            set(path, value);
        }
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        ((List<?>) get(path)).forEach(value -> list.add(String.valueOf(value)));
        return list;
    }
}
