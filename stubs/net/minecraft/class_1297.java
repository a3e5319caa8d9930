// Stand-in for Minecraft's Entity (class_1297): position, velocity applied each tick, rotation, removal.
package net.minecraft;

public abstract class class_1297 {
    public class_1937 field_6002;
    protected final class_5819 field_5974 = class_5819.method_43047();
    public boolean field_6037;
    private final class_1299<?> type;
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean removed, noGravity;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    /**
     * Each call adds the velocity straight to the position, with none of the gravity, drag or
     * block collision that Minecraft's entity movement applies.
     */
    public void method_5773() {
        method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
    }

    public class_1937 method_37908() { return field_6002; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return new class_2338(x, y, z); }

    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }

    public float method_17682() { return type.method_18386().field_18068; }

    public float method_5751() { return method_17682() * 0.85f; }

    public class_243 method_33571() { return method_19538().method_1031(0, method_5751(), 0); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    // Yaw 0 looks south (+Z), 90 west (-X); pitch 90 looks down.
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here; Minecraft blends the previous and current rotation by it.
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The flag is stored, but nothing here reads it.
     */
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public boolean method_5655() { return false; }

    public boolean method_5810() { return true; }

    protected boolean method_5860(class_1297 vehicle) { return true; }
}
