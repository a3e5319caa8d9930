// Stand-in for Minecraft's NbtCompound (class_2487): a map with the typed get/put the mod and stand-in call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public void method_10544(String key, long value) { values.put(key, value); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public void method_10539(String key, int[] value) { values.put(key, value.clone()); }

    public class_2520 method_10566(String key, class_2520 value) { return (class_2520) values.put(key, value); }

    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    public int[] method_10561(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /**
     * The element type is ignored; Minecraft returns an empty list when a non-empty stored list
     * holds another type.
     */
    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 l ? l : new class_2499();
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 e ? e.method_10707()
                : v instanceof int[] a ? a.clone() : v));
        return copy;
    }
}
