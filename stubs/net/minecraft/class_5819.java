// Stand-in for Minecraft's Random (class_5819): a seeded random source.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    private class_5819(long seed) { this.random = new Random(seed); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }

    public static class_5819 method_43047() { return new class_5819(new Random().nextLong()); }

    public int method_43048(int bound) { return random.nextInt(bound); }

    public boolean method_43056() { return random.nextBoolean(); }

    public float method_43057() { return random.nextFloat(); }
}
