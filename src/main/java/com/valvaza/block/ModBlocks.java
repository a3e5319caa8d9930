package com.valvaza.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class ModBlocks {

    // Flesh of the Flesh Heart and the Decayed Creature
    public static final class_2248 ROTTEN_FLESH_BLOCK = class_2378.method_10230(
            class_2378.field_11146,
            new class_2960("valvaza", "rotten_flesh_block"),
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10566))
    );

    // The seal at the heart of the Decayed Creature
    public static final class_2248 JERRY_KILL_BLOCK = class_2378.method_10230(
            class_2378.field_11146,
            new class_2960("valvaza", "jerry_kill_block"),
            new JerryKillBlock(class_4970.class_2251.method_9630(class_2246.field_9987))
    );

    // Found in the castle's storage chests
    public static final class_1792 JERRY_KEY = class_2378.method_10230(
            class_2378.field_11142,
            new class_2960("valvaza", "jerry_key"),
            new class_1792(new FabricItemSettings())
    );

    public static void register() {
        // Loading the class registers the fields above
    }
}
