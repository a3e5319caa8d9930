// Stand-in for Minecraft's ItemStack (class_1799): item, count, custom name and NBT.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * This gives the stored item even for the empty stack or a count of 0, where Minecraft gives
     * air; the empty stack's item is null.
     */
    public class_1792 method_7909() { return item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 other) { return item == other; }

    public class_2487 method_7911(String key) {
        if (nbt == null) nbt = new class_2487();
        if (!nbt.method_10545(key)) nbt.method_10566(key, new class_2487());
        return nbt.method_10562(key);
    }

    public class_2487 method_7941(String key) {
        return nbt != null && nbt.method_10545(key) ? nbt.method_10562(key) : null;
    }

    public class_1799 method_7977(class_2561 name) {
        method_7911("display").method_10582("Name", name.getString());
        return this;
    }

    public class_2561 method_7964() {
        class_2487 display = method_7941("display");
        return class_2561.method_43470(display != null && display.method_10545("Name")
                ? display.method_10558("Name") : String.valueOf(item));
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10707();
        return copy;
    }
}
