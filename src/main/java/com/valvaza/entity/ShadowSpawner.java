/*
 * Keeps one shared spawn countdown for shadows in world field_25179; a single instance serves
 * every caller, so calls for several players share it. When the count reaches zero it places a
 * shadow at a random spot 10 to 19 blocks from the given position, then stops counting until
 * onShadowRemoved or reset clears the flag. The first spawn comes after 1200 calls, later ones
 * after 2400 to 4780.
 */
package com.valvaza.entity;

import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class ShadowSpawner {

    private static final Random RANDOM = new Random();
    private static final int MIN_DISTANCE = 10;
    private static final int MAX_DISTANCE = 20;

    // 1 minuto la primera vez; después 2-4 minutos
    private int cooldown = 20 * 60;
    private boolean shadowExists = false;

    private static ShadowSpawner instance;

    public static ShadowSpawner getInstance() {
        if (instance == null) instance = new ShadowSpawner();
        return instance;
    }

    public void reset() {
        cooldown = 20 * 60;
        shadowExists = false;
    }

    public void onShadowRemoved() {
        shadowExists = false;
    }

    public void tick(class_3218 world, class_2338 playerPos) {
        if (world.method_27983() != class_1937.field_25179) return;
        // While a shadow is recorded as present the countdown is frozen, not merely the spawn
        // skipped.
        if (shadowExists) return;

        cooldown--;
        if (cooldown > 0) return;

        // Set before the attempt, so a failed attempt in an unloaded chunk still waits the full
        // new interval; 20 × (120 + 0..119) gives 2400 to 4780 calls.
        cooldown = 20 * (60 * 2 + RANDOM.nextInt(60 * 2));

        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // nextInt(10) yields 0 to 9, so the distance is 10 to 19 and never MAX_DISTANCE itself.
        int distance = MIN_DISTANCE + RANDOM.nextInt(MAX_DISTANCE - MIN_DISTANCE);
        int x = playerPos.method_10263() + (int)(Math.cos(angle) * distance);
        int z = playerPos.method_10260() + (int)(Math.sin(angle) * distance);

        // Shifting by 4 turns block coordinates into chunk coordinates, rounding down for
        // negatives: x = -1 gives chunk -1.
        if (!world.method_8393(x >> 4, z >> 4)) return;

        int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
        class_2338 spawnPos = new class_2338(x, y, z);

        ShadowEntity shadow = ModEntities.SHADOW.method_5883(world);
        if (shadow != null) {
            shadow.method_5725(spawnPos, 0, 0);
            world.method_8649(shadow);
            // Set only when method_5883 returns an entity; on null the next countdown starts with
            // the flag still false.
            shadowExists = true;
        }
    }
}
