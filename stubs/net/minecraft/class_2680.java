// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;

    class_2680(class_2248 block) { this(block, Map.of()); }

    private class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    /**
     * Any property is accepted; Minecraft throws for a property the block does not have.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}
