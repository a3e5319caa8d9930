// Stand-in for Minecraft's LivingEntity (class_1309): held items and line of sight.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }

    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    // Visible when no non-air block stands on the segment between the two pairs of eyes (voxel walk).
    public boolean method_6057(class_1297 other) {
        if (other.field_6002 != field_6002) return false;
        class_243 from = method_33571(), to = other.method_33571();
        double[] a = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - a[0], to.field_1351 - a[1], to.field_1350 - a[2]};
        int[] p = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            p[i] = (int) Math.floor(a[i]);
            step[i] = d[i] > 0 ? 1 : -1;
            delta[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[i]);
            next[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : (d[i] > 0 ? p[i] + 1 - a[i] : a[i] - p[i]) * delta[i];
        }
        while (true) {
            // Any non-air block blocks sight here, including ones with no collision shape;
            // Minecraft casts its ray against collision shapes, so those let sight through.
            if (!field_6002.method_8320(new class_2338(p[0], p[1], p[2])).method_26215()) return false;
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[i] > 1) return true;
            p[i] += step[i];
            next[i] += delta[i];
        }
    }
}
