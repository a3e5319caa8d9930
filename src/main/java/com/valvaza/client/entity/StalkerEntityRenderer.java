/*
 * Draws StalkerEntity with the same class_591 model layer as the shadow renderer; only the texture
 * and the 0.5f superclass argument differ.
 */
package com.valvaza.client.entity;

import com.valvaza.entity.StalkerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_909;

public class StalkerEntityRenderer extends class_909<StalkerEntity, class_591<StalkerEntity>> {

    /**
     * Unlike the shadow texture, this class_2960 is built from a path alone, with no "valvaza"
     * namespace given.
     */
    private static final class_2960 TEXTURE =
            new class_2960("textures/entity/steve.png");

    public StalkerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(StalkerEntity entity) {
        return TEXTURE;
    }
}
