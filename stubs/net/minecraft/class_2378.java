// Stand-in for Minecraft's Registry (class_2378): ids to values, the static registries the mod uses.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    public static final class_5321<class_2378<class_1937>> field_25298 = class_5321.method_29180(new class_2960("dimension"));
    public static final class_5321<class_2378<class_3195>> field_25915 = class_5321.method_29180(new class_2960("worldgen/structure"));
    public static final class_2378<class_2248> field_11146 = new class_2378<>(new class_2960("block"));
    public static final class_2378<class_1792> field_11142 = new class_2378<>(new class_2960("item"));
    public static final class_2378<class_1299<?>> field_11145 = new class_2378<>(new class_2960("entity_type"));
    public static final class_2378<class_3773> field_16645 = new class_2378<>(new class_2960("worldgen/structure_piece"));
    public static final class_2378<class_7151<?>> field_16644 = new class_2378<>(new class_2960("worldgen/structure_type"));

    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_2960 name) {
        this.key = class_5321.method_29180(name);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /**
     * An unknown id gives null in every registry here, while Minecraft's block, item and entity
     * type registries fall back to a default entry.
     */
    public T method_10223(class_2960 id) { return byId.get(id); }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public Optional<class_6880<T>> method_40264(class_5321<T> entryKey) {
        T value = byId.get(entryKey.method_29177());
        return value == null ? Optional.empty() : Optional.of(new class_6880<>(entryKey, value));
    }
}
