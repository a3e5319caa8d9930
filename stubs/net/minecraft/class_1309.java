// Stand-in for Minecraft's LivingEntity (class_1309): held items and line of sight.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }

    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    // Visible when no non-air block stands on the segment between the two pairs of eyes.
    public boolean method_6057(class_1297 other) {
        if (other.field_6002 != field_6002) return false;
        class_243 from = method_33571(), delta = other.method_33571().method_1020(from);
        double length = delta.method_1033();
        for (double t = 0; t < length; t += 0.1) {
            class_243 p = from.method_1031(delta.field_1352 * t / length, delta.field_1351 * t / length, delta.field_1350 * t / length);
            if (!field_6002.method_8320(new class_2338(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return false;
        }
        return true;
    }
}
