// Stand-in for Minecraft's BlockItem (class_1747): used on a block, it places its block above it.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 target = context.method_8037().method_10084();
        if (!context.method_8045().method_8320(target).method_26215()) return class_1269.field_5814;
        context.method_8045().method_8652(target, block.method_9564(), 3);
        return class_1269.field_5812;
    }
}
