// Stand-in for Minecraft's SpawnEggItem (class_1826): used on a block, it spawns its entity above it.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /**
     * The NBT is ignored here; Minecraft first checks it for an entity id.
     */
    public class_1299<?> method_8015(class_2487 nbt) { return type; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1297 entity = type.method_5883(world);
        if (entity == null) return class_1269.field_5814;
        entity.method_5725(context.method_8037().method_10084(), 0, 0);
        world.method_8649(entity);
        return class_1269.field_5812;
    }
}
