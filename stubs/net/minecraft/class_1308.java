// Stand-in for Minecraft's MobEntity (class_1308): goals set up by initGoals from the constructor.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133(); }

    protected void method_5959() {}

    public void method_5971() { persistent = true; }

    public boolean method_5931(class_1657 player) { return true; }
}
