/*
 * Picks where a castle starts and supplies its single piece. method_38676 takes x and z from the
 * context's chunk through method_8326 and method_8328 and asks the generator for the height there
 * with heightmap field_13194. It then registers one CastlePiece at that point, built with the
 * context's random source. CODEC carries only the shared settings from method_42697.
 */
package com.valvaza.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

public class CastleStructure extends class_3195 {
    public static final Codec<CastleStructure> CODEC = RecordCodecBuilder.<CastleStructure>mapCodec(i ->
        i.group(method_42697(i)).apply(i, CastleStructure::new)).codec();

    public CastleStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 ctx) {
        int x = ctx.comp_568().method_8326();
        int z = ctx.comp_568().method_8328();
        // This height becomes the piece's oy, so the castle floor and the top foundation layer sit
        // at it.
        int y = ctx.comp_562().method_20402(x, z, class_2902.class_2903.field_13194, ctx.comp_569(), ctx.comp_564());

        class_2338 pos = new class_2338(x, y, z);
        // A placement is always returned; no spot is rejected here.
        return Optional.of(new class_3195.class_7150(pos, c ->
            c.method_35462(new CastlePiece(pos, ctx.comp_566()))));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.CASTLE_TYPE;
    }
}
