// Stand-in for Minecraft's Text (class_2561): plain literal text.
package net.minecraft;

public class class_2561 {
    private final String text;

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public String getString() { return text; }
}
