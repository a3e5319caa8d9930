// Stand-in for Minecraft's ChunkPos (class_1923).
package net.minecraft;

/**
 * Has no equals override, unlike Minecraft; same-coordinate positions differ.
 */
public class class_1923 {
    public final int field_9181, field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public int method_8326() { return field_9181 << 4; }

    public int method_8328() { return field_9180 << 4; }

    public long method_8324() { return (long) field_9181 & 0xFFFFFFFFL | ((long) field_9180 & 0xFFFFFFFFL) << 32; }

    @Override
    public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
