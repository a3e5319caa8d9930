// Stand-in for Minecraft's StructureAccessor (class_5138); no piece of the mod asks it anything.
package net.minecraft;

public class class_5138 {
}
