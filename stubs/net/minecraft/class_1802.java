// Stand-in for Minecraft's Items (class_1802): the items the mod names, named after their field.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_22022 = reg("field_22022");
    public static final class_1792 field_22024 = reg("field_22024");
    public static final class_1792 field_22027 = reg("field_22027");
    public static final class_1792 field_22028 = reg("field_22028");
    public static final class_1792 field_8107 = reg("field_8107");
    public static final class_1792 field_8229 = reg("field_8229");
    public static final class_1792 field_8276 = reg("field_8276");
    public static final class_1792 field_8279 = reg("field_8279");
    public static final class_1792 field_8377 = reg("field_8377");
    public static final class_1792 field_8407 = reg("field_8407");
    public static final class_1792 field_8463 = reg("field_8463");
    public static final class_1792 field_8477 = reg("field_8477");
    public static final class_1792 field_8511 = reg("field_8511");
    public static final class_1792 field_8529 = reg("field_8529");
    public static final class_1792 field_8600 = reg("field_8600");
    public static final class_1792 field_8606 = reg("field_8606");
    public static final class_1792 field_8620 = reg("field_8620");
    public static final class_1792 field_8634 = reg("field_8634");
    public static final class_1792 field_8695 = reg("field_8695");
    public static final class_1792 field_8713 = reg("field_8713");
    public static final class_1792 field_8791 = reg("field_8791");

    /**
     * Items are registered under their field names rather than the game's item ids, and all share
     * default settings.
     */
    private static class_1792 reg(String id) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792(new class_1792.class_1793()));
    }
}
