// Stand-in for Minecraft's NoiseConfig (class_7138); the stand-in's terrain is flat and needs none.
package net.minecraft;

public class class_7138 {
}
