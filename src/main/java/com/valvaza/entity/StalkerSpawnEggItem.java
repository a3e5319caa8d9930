package com.valvaza.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

/**
 * Huevo generador de una entidad del mod (el Stalker o la Sombra).
 */
public class StalkerSpawnEggItem extends class_1826 {

    public StalkerSpawnEggItem(class_1299<? extends class_1308> entityType, class_1792.class_1793 settings) {
        super(entityType, 0x1A1A1A, 0x5A0000, settings);
    }
}
