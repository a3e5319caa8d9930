// Stand-in for Minecraft's EntityType (class_1299): factory, spawn group, dimensions, tracking range.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 =
            new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f), 32);
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final int trackRange;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int trackRange) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.trackRange = trackRange;
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    public class_4048 method_18386() { return dimensions; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
