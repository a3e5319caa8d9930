// Stand-in for Minecraft's Item (class_1792): an item with its group and what using it on a block does.
package net.minecraft;

public class class_1792 {
    private final class_1761 group;

    public class_1792(class_1793 settings) { this.group = settings.group; }

    public class_1761 method_7859() { return group; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    @Override
    public String toString() { return String.valueOf(class_2378.field_11142.method_10221(this)); }

    public static class class_1793 {
        private class_1761 group;

        public class_1793 method_7892(class_1761 group) {
            this.group = group;
            return this;
        }
    }
}
