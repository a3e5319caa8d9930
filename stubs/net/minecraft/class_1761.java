// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with a name and an icon.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private final String name;
    private final Supplier<class_1799> icon;

    public class_1761(String name, Supplier<class_1799> icon) {
        this.name = name;
        this.icon = icon;
    }

    public String method_7751() { return name; }
}
