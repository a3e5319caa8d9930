// Stand-in for Minecraft's PlayerEntity (class_1657): eye height and messages to the local client.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    @Override
    public float method_5751() { return 1.62f; }

    // Single player: chat and the action bar are the local client's.
    public void method_7353(class_2561 message, boolean actionBar) {
        class_310 client = class_310.method_1551();
        if (client != null) client.addMessage(message, actionBar);
    }
}
