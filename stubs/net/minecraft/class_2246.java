// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod and the stand-in terrain name.
// Only AIR and CHEST carry behaviour; blocks without a known id are named after their field.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = reg("air");
    public static final class_2248 field_10034 = reg("chest");
    public static final class_2248 field_9987 = reg("bedrock");
    public static final class_2248 field_10340 = reg("stone");
    public static final class_2248 field_10566 = reg("dirt");
    public static final class_2248 field_10219 = reg("grass_block");
    public static final class_2248 field_10362 = reg("farmland");
    public static final class_2248 field_10293 = reg("wheat");
    public static final class_2248 field_10002 = reg("field_10002");
    public static final class_2248 field_10010 = reg("field_10010");
    public static final class_2248 field_10056 = reg("field_10056");
    public static final class_2248 field_10065 = reg("field_10065");
    public static final class_2248 field_10071 = reg("field_10071");
    public static final class_2248 field_10091 = reg("field_10091");
    public static final class_2248 field_10093 = reg("field_10093");
    public static final class_2248 field_10099 = reg("field_10099");
    public static final class_2248 field_10119 = reg("field_10119");
    public static final class_2248 field_10131 = reg("field_10131");
    public static final class_2248 field_10153 = reg("field_10153");
    public static final class_2248 field_10161 = reg("field_10161");
    public static final class_2248 field_10166 = reg("field_10166");
    public static final class_2248 field_10171 = reg("field_10171");
    public static final class_2248 field_10181 = reg("field_10181");
    public static final class_2248 field_10237 = reg("field_10237");
    public static final class_2248 field_10252 = reg("field_10252");
    public static final class_2248 field_10285 = reg("field_10285");
    public static final class_2248 field_10287 = reg("field_10287");
    public static final class_2248 field_10343 = reg("field_10343");
    public static final class_2248 field_10382 = reg("field_10382");
    public static final class_2248 field_10392 = reg("field_10392");
    public static final class_2248 field_10406 = reg("field_10406");
    public static final class_2248 field_10416 = reg("field_10416");
    public static final class_2248 field_10431 = reg("field_10431");
    public static final class_2248 field_10445 = reg("field_10445");
    public static final class_2248 field_10451 = reg("field_10451");
    public static final class_2248 field_10484 = reg("field_10484");
    public static final class_2248 field_10500 = reg("field_10500");
    public static final class_2248 field_10515 = reg("field_10515");
    public static final class_2248 field_10536 = reg("field_10536");
    public static final class_2248 field_10569 = reg("field_10569");
    public static final class_2248 field_10576 = reg("field_10576");
    public static final class_2248 field_10620 = reg("field_10620");
    public static final class_2248 field_10625 = reg("field_10625");
    public static final class_2248 field_16328 = reg("field_16328");
    public static final class_2248 field_16541 = reg("field_16541");
    public static final class_2248 field_22110 = reg("field_22110");
    public static final class_2248 field_22120 = reg("field_22120");
    public static final class_2248 field_22123 = reg("field_22123");
    public static final class_2248 field_22423 = reg("field_22423");
    public static final class_2248 field_23985 = reg("field_23985");
    public static final class_2248 field_9975 = reg("field_9975");
    public static final class_2248 field_9980 = reg("field_9980");
    public static final class_2248 field_9986 = reg("field_9986");
    public static final class_2248 field_9989 = reg("field_9989");
    public static final class_2248 field_10446 = reg("field_10446");
    public static final class_2248 field_10359 = reg("field_10359");
    public static final class_2248 field_17350 = reg("field_17350");

    /**
     * Each block is a plain block with the same default settings, where Minecraft gives most
     * blocks their own class, strength and shape.
     */
    private static class_2248 reg(String id) {
        return class_2378.method_10230(class_2378.field_11146, new class_2960(id), new class_2248(new class_4970.class_2251()));
    }
}
