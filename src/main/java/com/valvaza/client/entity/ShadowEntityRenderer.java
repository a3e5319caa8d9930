/*
 * Draws ShadowEntity with a class_591 model built from the context's class_5602.field_27577 layer,
 * and returns one fixed "valvaza" texture for every instance whatever its state.
 */
package com.valvaza.client.entity;

import com.valvaza.entity.ShadowEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_909;

/**
 * ShadowEntityRenderer — Renderiza la sombra con su textura.
 */
public class ShadowEntityRenderer extends class_909<ShadowEntity, class_591<ShadowEntity>> {

    private static final class_2960 TEXTURE =
            new class_2960("valvaza", "textures/entity/shadow.png");

    public ShadowEntityRenderer(class_5617.class_5618 ctx) {
        // The same model setup as StalkerEntityRenderer, except that 0f is passed as the last
        // superclass argument where the stalker renderer passes 0.5f.
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0f);
    }

    @Override
    public class_2960 method_3931(ShadowEntity entity) {
        return TEXTURE;
    }
}
