// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634); receivers get none from the stand-in.
package net.minecraft;

public class class_634 {
}
