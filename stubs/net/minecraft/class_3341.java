// Stand-in for Minecraft's BlockBox (class_3341): an inclusive box of block positions.
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean method_14662(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10264() >= minY
                && p.method_10264() <= maxY && p.method_10260() >= minZ && p.method_10260() <= maxZ;
    }

    public boolean method_14657(class_3341 o) {
        return maxX >= o.minX && minX <= o.maxX && maxZ >= o.minZ && minZ <= o.maxZ && maxY >= o.minY && minY <= o.maxY;
    }

    int[] toArray() { return new int[]{minX, minY, minZ, maxX, maxY, maxZ}; }

    static class_3341 fromArray(int[] a) { return new class_3341(a[0], a[1], a[2], a[3], a[4], a[5]); }
}
