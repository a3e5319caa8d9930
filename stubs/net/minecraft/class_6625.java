// Stand-in for Minecraft's StructureContext (class_6625); no piece of the mod reads it.
package net.minecraft;

public class class_6625 {
}
