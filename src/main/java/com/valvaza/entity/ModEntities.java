/*
 * Creates the mod's item group, two entity types and a spawn egg for each as static fields, then
 * binds default attributes when register() is called. Static initializers run in declaration order
 * when the class loads, so the group exists before the eggs name it, and each entity type exists
 * before its egg wraps it. Calling register() also forces that class load, so every registration
 * here has happened by the time the attribute calls run.
 */
package com.valvaza.entity;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;

public class ModEntities {

    /**
     * The icon is supplied by a lambda, so its class_1799 is built when requested rather than at
     * class load.
     */
    public static final class_1761 STRANGE_WORLD_GROUP = FabricItemGroupBuilder.build(
            new class_2960("valvaza", "strange_world_tab"),
            () -> new class_1799(class_1802.field_8791)
    );

    // ----- Entidades -----
    public static final class_1299<StalkerEntity> STALKER = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("valvaza", "stalker"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, StalkerEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.8f))
                    .trackRangeChunks(8)
                    .build()
    );

    /**
     * Same registry and spawn category as STALKER, but built with 0.6f, 1.95f instead of 0.6f,
     * 1.8f and a track range of 10 chunks instead of 8.
     */
    public static final class_1299<ShadowEntity> SHADOW = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("valvaza", "shadow"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, ShadowEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .trackRangeChunks(10)
                    .build()
    );

    // ----- Huevos generadores -----
    public static final class_1792 STALKER_SPAWN_EGG = class_2378.method_10230(
            class_2378.field_11142,
            new class_2960("valvaza", "stalker_spawn_egg"),
            new StalkerSpawnEggItem(STALKER, new FabricItemSettings().group(STRANGE_WORLD_GROUP))
    );

    /**
     * The shadow egg reuses StalkerSpawnEggItem; that class is only handed an entity type, so one
     * item class serves both eggs.
     */
    public static final class_1792 SHADOW_SPAWN_EGG = class_2378.method_10230(
            class_2378.field_11142,
            new class_2960("valvaza", "shadow_spawn_egg"),
            new StalkerSpawnEggItem(SHADOW, new FabricItemSettings().group(STRANGE_WORLD_GROUP))
    );

    /**
     * Each type is paired with the attribute builder from its own entity class; both builders
     * start from class_1314.method_26828().
     */
    public static void register() {
        FabricDefaultAttributeRegistry.register(STALKER, StalkerEntity.createStalkerAttributes());
        FabricDefaultAttributeRegistry.register(SHADOW, ShadowEntity.createShadowAttributes());
    }
}
