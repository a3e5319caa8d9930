// Stand-in for Minecraft's Heightmap (class_2902); the stand-in treats every type alike.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13194, field_13202
    }
}
