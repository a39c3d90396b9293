// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Entries by id ("namespace:path"), in the order they were registered.
 */
public class Registry<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    public T register(String id, T value) {
        entries.put(id, value);
        return value;
    }

    public T get(String id) {
        return entries.get(id);
    }

    public String getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<String> keySet() {
        return entries.keySet();
    }
}
