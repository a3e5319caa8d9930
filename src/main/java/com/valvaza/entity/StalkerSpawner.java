/*
 * Schedules stalker spawns only while PhaseManager reports phase 1, using one shared instance for
 * every caller. It counts down once per tick call, 600 calls at first and then 1200 between
 * attempts, and places one stalker 40 to 69 blocks from the given position. After a spawn it stops
 * counting until onStalkerRemoved or reset clears the flag.
 */
package com.valvaza.entity;

import com.valvaza.phase.PhaseManager;

import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class StalkerSpawner {

    private static final Random RANDOM = new Random();
    private static final int SPAWN_COOLDOWN = 20 * 60;
    private static final int MIN_DISTANCE = 40;
    private static final int MAX_DISTANCE = 70;

    private int cooldown = 20 * 30;
    private boolean stalkerExists = false;

    private static StalkerSpawner instance;

    public static StalkerSpawner getInstance() {
        if (instance == null) instance = new StalkerSpawner();
        return instance;
    }

    public void reset() {
    cooldown = 20 * 30; // solo 30 segundos
    stalkerExists = false;
}

    public void onStalkerRemoved() {
        stalkerExists = false;
    }

    public void tick(class_3218 world, class_2338 playerPos) {
        // Fetched on every call, before the phase and flag checks, so it runs even while a stalker
        // exists.
        PhaseManager pm = PhaseManager.getServerInstance(world.method_8503());

        if (pm.getPhase() != 1) return;
        if (stalkerExists) return;

        cooldown--;
        if (cooldown > 0) return;

        // Set before the attempt, so a failed attempt in an unloaded chunk still costs a full
        // 1200-call wait.
        cooldown = SPAWN_COOLDOWN;

        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // nextInt(30) yields 0 to 29, so the distance runs from 40 to 69.
        int distance = MIN_DISTANCE + RANDOM.nextInt(MAX_DISTANCE - MIN_DISTANCE);
        int x = playerPos.method_10263() + (int)(Math.cos(angle) * distance);
        int z = playerPos.method_10260() + (int)(Math.sin(angle) * distance);
        // The height is read here before the loaded-chunk check; ShadowSpawner checks the chunk
        // first.
        int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
        class_2338 spawnPos = new class_2338(x, y, z);

        // Shifting by 4 turns block x and z into chunk coordinates, rounding down for negatives.
        if (!world.method_8393(x >> 4, z >> 4)) return;

        StalkerEntity stalker = ModEntities.STALKER.method_5883(world);
        if (stalker != null) {
            stalker.method_5725(spawnPos, 0, 0);
            world.method_8649(stalker);
            // Set only when method_5883 returns an entity, so a null result leaves the next
            // countdown free to run.
            stalkerExists = true;
        }
    }
}
