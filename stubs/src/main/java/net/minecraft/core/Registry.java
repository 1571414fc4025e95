// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    /**
     * Never frozen here; Minecraft's built-in registries reject late registration.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byId.putIfAbsent(key.location(), value) != null) throw new IllegalStateException("Adding duplicate key '" + key.location() + "' to registry");
        return value;
    }
    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
}
