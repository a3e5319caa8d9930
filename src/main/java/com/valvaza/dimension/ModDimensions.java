/*
 * Holds one shared class_5321 key, built from class_2378.field_25298 and the "valvaza:wheat_field"
 * id, that ShadowEntity uses to look up its teleport target world on the server.
 */
package com.valvaza.dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class ModDimensions {
    public static final class_5321<class_1937> WHEAT_FIELD_KEY =
            class_5321.method_29179(
                    class_2378.field_25298,
                    new class_2960("valvaza", "wheat_field")
            );
}
