// Stand-in for Minecraft's PersistentStateManager (class_26): states loaded from and written to the
// server's save, one key per world and name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_2487> save;
    private final String prefix;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(Map<String, class_2487> save, String prefix) {
        this.save = save;
        this.prefix = prefix;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> creator, String id) {
        return (T) loaded.computeIfAbsent(id, k -> {
            class_2487 nbt = save.get(prefix + k);
            return nbt != null ? reader.apply(nbt.method_10707()) : creator.get();
        });
    }

    public void method_125() {
        loaded.forEach((id, state) -> {
            if (!state.method_79()) return;
            // Keeps the NBT in a map; Minecraft writes a file, nesting it under "data" with a
            // version.
            save.put(prefix + id, state.method_75(new class_2487()));
            state.method_78(false);
        });
    }
}
