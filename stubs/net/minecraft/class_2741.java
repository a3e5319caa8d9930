// Stand-in for Minecraft's Properties (class_2741): the block state properties the mod sets.
package net.minecraft;

public class class_2741 {
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing");
}
