// Stand-in for Minecraft's ServerPlayerEntity (class_3222): teleporting between worlds, and the
// server's handling of a player using an item on a block or breaking one (Fabric's events fire there).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) { super(world); }

    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        ((class_3218) field_6002).method_18456().remove(this);
        field_6002 = target;
        target.method_18456().add(this);
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public class_1269 interactBlock(class_1268 hand, class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, field_6002, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = field_6002.method_8320(pos);
        result = state.method_26204().method_9534(state, field_6002, pos, this, hand, hit);
        if (result != class_1269.field_5811 || method_5998(hand).method_7960()) return result;
        return method_5998(hand).method_7909().method_7884(new class_1838(this, hand, hit));
    }

    /**
     * Only Fabric's AFTER event fires here; in Minecraft the BEFORE event runs first and can
     * cancel the break.
     */
    public boolean tryBreakBlock(class_2338 pos) {
        class_2680 state = field_6002.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = field_6002.method_8321(pos);
        field_6002.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(field_6002, this, pos, state, blockEntity);
        return true;
    }
}
