// Stand-in for Minecraft's Goal (class_1352); goals are held, not run.
package net.minecraft;

public abstract class class_1352 {
}
