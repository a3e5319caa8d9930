/*
 * A persistent mob that vanishes soon after a player looks at it. Each method_5773 call counts
 * toward a 1200-call lifetime; when method_8608 is false it also checks whether the nearest player
 * within a 100.0 range is looking straight at it. On the first such look it plays a sound at that
 * player and removes itself five calls later.
 */
package com.valvaza.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class StalkerEntity extends class_1314 {

    private int despawnTimer = 0;
    /**
     * Only set when method_8608 is false, and never cleared, so the gaze trigger fires once.
     */
    private boolean hasBeenSeen = false;
    private int seenTimer = 0;

    private static final class_3414[] CAVE_SOUNDS = {
        class_3417.field_14564,
    };

    public StalkerEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(false);
        this.method_5971(); // ← persistencia garantizada
    }

    public static class_5132.class_5133 createStalkerAttributes() {
        // Same builder as ShadowEntity's, but with 1.0 for the first attribute and no fourth
        // override.
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 1.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1361(this, class_1657.class, 100f));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        despawnTimer++;
        // 20 × 60 is 1200 calls, one minute at 20 per second; removal happens on the 1201st call.
        if (despawnTimer > 20 * 60) {
            this.method_31472();
            return;
        }

        if (!hasBeenSeen && !this.field_6002.method_8608()) {
            class_1657 nearest = this.field_6002.method_18460(this, 100.0);
            if (nearest != null && isPlayerLookingAt(nearest)) {
                hasBeenSeen = true;
                seenTimer = 0;

                // Played at the player's position, with the last argument raised by up to half of
                // the random value from method_43057.
                this.field_6002.method_43128(
                        null,
                        nearest.method_23317(),
                        nearest.method_23318(),
                        nearest.method_23321(),
                        class_3417.field_14564,
                        class_3419.field_15256,
                        1.5f,
                        0.5f + this.field_5974.method_43057() * 0.5f
                );
            }
        }

        // Also runs on the trigger call, so seenTimer reaches 1 at once and removal comes on the
        // sixth call counting that one.
        if (hasBeenSeen) {
            seenTimer++;
            if (seenTimer > 5) {
                this.method_31472();
            }
        }
    }

    /**
     * Same gaze test as ShadowEntity but with 0.98, about 11.5 degrees off-centre, tighter than
     * the shadow's 0.97.
     */
    private boolean isPlayerLookingAt(class_1657 player) {
        class_243 lookVec = player.method_5828(1.0f).method_1029();
        class_243 toEntity = this.method_19538().method_1031(0, this.method_17682() / 2.0f, 0)
                .method_1020(player.method_33571())
                .method_1029();

        double dot = lookVec.method_1026(toEntity);
        return dot > 0.98 && player.method_6057(this);
    }

    @Override
    public boolean method_5655() { return true; }

    @Override
    public boolean method_5931(class_1657 player) { return false; }

    @Override
    protected boolean method_5860(class_1297 entity) { return false; }

    @Override
    public boolean method_5810() { return false; }
}
