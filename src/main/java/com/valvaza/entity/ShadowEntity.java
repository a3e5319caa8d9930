/*
 * A persistent mob that waits until the nearest player within a 50.0 range looks straight at it,
 * then drives itself at that player and, on reaching them, sends them to the world keyed by
 * ModDimensions.WHEAT_FIELD_KEY. Each method_5773 call runs one fixed sequence: a 900-call
 * lifetime check, a one-time sound on the second call, the gaze check, then the charge with its
 * catch test and 100-call give-up limit. The lifetime count sits before the method_8608 early
 * return, so it runs on both sides, while everything after that return runs only when method_8608
 * is false.
 */
package com.valvaza.entity;

import com.valvaza.ValvaZaMod;
import com.valvaza.dimension.ModDimensions;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class ShadowEntity extends class_1314 {

    /**
     * hasBeenSeen and charging are set together and never cleared, so the gaze trigger fires at
     * most once per shadow.
     */
    private boolean hasBeenSeen = false;
    private boolean charging = false;
    private int despawnTimer = 0;
    /**
     * Counts calls since the gaze trigger; once past 100 the shadow removes itself without having
     * caught anyone.
     */
    private int chargeTimer = 0;
    /**
     * Captured at trigger time; the charge keeps following this player even if another one comes
     * closer.
     */
    private class_1657 targetPlayer = null;
    /**
     * Compared with the result of method_5858; 6.25 is 2.5 squared.
     */
    private static final double CATCH_DISTANCE_SQ = 6.25;
    /**
     * Multiplies the unit direction vector, so the horizontal and vertical aim components are
     * scaled by 1.5.
     */
    private static final double CHARGE_SPEED = 1.5;

    public ShadowEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(false);
        this.method_5971(); // ← garantiza persistencia
    }

    public static class_5132.class_5133 createShadowAttributes() {
        // Overrides four attributes on class_1314's default builder; StalkerEntity uses the same
        // second and third values but 1.0 for the first and has no fourth.
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 999.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 100.0);
    }

    @Override
    protected void method_5959() {
        // The only entry added: a class_1361 aimed at class_1657 with 100f, at index 0.
        this.field_6201.method_6277(0, new class_1361(this, class_1657.class, 100f));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Incremented before the test, so removal happens on the 901st call, about 45 seconds at
        // 20 calls per second.
        despawnTimer++;
        if (despawnTimer > 900) {
            this.method_31472();
            return;
        }

        if (this.field_6002.method_8608()) return;

        // Reproducir ambiente al spawnear
        if (despawnTimer == 2) {
            class_1657 nearest = this.field_6002.method_18460(this, 50.0);
            if (nearest != null) {
                this.field_6002.method_43128(
                        null,
                        nearest.method_23317(), nearest.method_23318(), nearest.method_23321(),
                        class_3417.field_14564,
                        class_3419.field_15256,
                        1.5F,
                        0.3F + this.field_5974.method_43057() * 0.4F
                );
            }
        }

        // Repeats the nearest-player lookup every call until triggered; after that this block is
        // never entered again.
        if (!hasBeenSeen && !charging) {
            class_1657 nearest = this.field_6002.method_18460(this, 50.0);
            if (nearest != null && isPlayerLookingAt(nearest)) {
                hasBeenSeen = true;
                charging = true;
                chargeTimer = 0;
                targetPlayer = nearest;

                // This sound plays at the shadow's own position, unlike the ambient one played at
                // the player.
                this.field_6002.method_43128(
                        null,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_38075,
                        class_3419.field_15251,
                        2.0F,
                        0.5F
                );
            }
        }

        if (charging && targetPlayer != null) {
            chargeTimer++;

            // Recomputed every call so the charge follows the player as they move; an offset of
            // (3, 0, 4) normalizes to (0.6, 0, 0.8), giving a velocity of (0.9, 0.1, 1.2).
            class_243 dir = targetPlayer.method_19538()
                    .method_1020(this.method_19538())
                    .method_1029();

            this.method_18800(dir.field_1352 * CHARGE_SPEED,
                    dir.field_1351 * CHARGE_SPEED + 0.1,
                    dir.field_1350 * CHARGE_SPEED);
            this.field_6037 = true;

            double dist = this.method_5858(targetPlayer);
            if (dist < CATCH_DISTANCE_SQ) {
                // The teleport's boolean result is ignored, so the shadow is removed even when the
                // target world is missing.
                teleportPlayerToField(targetPlayer);
                this.method_31472();
                return;
            }

            // Tested after the catch check, so a catch on the 101st charge call still teleports
            // before the give-up limit applies.
            if (chargeTimer > 100) {
                this.method_31472();
                return;
            }
        }
    }

    /**
     * Moves a class_3222 player to the fixed point 0.5, 6.0, 0.5 in the wheat field world, keeping
     * their two rotation values. Other player types return false silently; a null server or a
     * missing world logs a warning and returns false.
     */
    private boolean teleportPlayerToField(class_1657 player) {
    if (!(player instanceof class_3222 serverPlayer)) return false;

    MinecraftServer server = this.field_6002.method_8503();
    if (server == null) {
        ValvaZaMod.LOGGER.warn("[Strange World] Server is null, can't teleport");
        return false;
    }

    class_3218 targetWorld = server.method_3847(ModDimensions.WHEAT_FIELD_KEY);
    
    if (targetWorld == null) {
        // Logs every loaded world key so the log shows which keys exist when WHEAT_FIELD_KEY
        // matches none of them.
        ValvaZaMod.LOGGER.warn("[Strange World] Wheat field dimension not found! Available worlds:");
        for (class_3218 world : server.method_3738()) {
            ValvaZaMod.LOGGER.warn("  - " + world.method_27983().method_29177());
        }
        serverPlayer.method_7353(
                class_2561.method_43470("§c[Strange World] Dimension not found!"), true);
        return false;
    }

    // Played at the player's old position, before the move takes them away.
    this.field_6002.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14879,
            class_3419.field_15251,
            2.0F,
            0.3F
    );

    serverPlayer.method_14251(targetWorld, 0.5, 6.0, 0.5, player.method_36454(), player.method_36455());

    serverPlayer.method_7353(
            class_2561.method_43470("§8§oThe shadow consumes you..."), true);

    ValvaZaMod.LOGGER.info("[Strange World] Teleported player to Strange Field");
    return true;
}

    /**
     * Takes the dot product of the player's normalized look vector and the unit vector from
     * player.method_33571() to the shadow's mid-height; that is the cosine of the angle between
     * them, so 0.97 allows about 14 degrees off-centre, and method_6057 must also pass.
     */
    private boolean isPlayerLookingAt(class_1657 player) {
        class_243 lookVec = player.method_5828(1.0f).method_1029();
        class_243 toEntity = this.method_19538()
                .method_1031(0, this.method_17682() / 2.0f, 0)
                .method_1020(player.method_33571())
                .method_1029();
        double dot = lookVec.method_1026(toEntity);
        return dot > 0.97 && player.method_6057(this);
    }

    @Override
    public boolean method_5655() { return true; }

    @Override
    public boolean method_5810() { return false; }

    @Override
    public boolean method_5931(class_1657 player) { return false; }
}
