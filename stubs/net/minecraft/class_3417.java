// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14564 = new class_3414(new class_2960("ambient.cave"));
    public static final class_3414 field_14879 = new class_3414(new class_2960("field_14879"));
    public static final class_3414 field_38075 = new class_3414(new class_2960("field_38075"));
}
