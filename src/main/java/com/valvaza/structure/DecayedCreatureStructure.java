/*
 * Picks where a decayed creature goes and hands that spot to a single DecayedCreaturePiece.
 * method_38676 takes x and z from context.comp_568() and the height from the chunk generator's
 * method_20402 query at that column. CODEC reads only the shared config from method_42697, so the
 * structure has no settings of its own.
 */
package com.valvaza.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_6626;
import net.minecraft.class_7151;

public class DecayedCreatureStructure extends class_3195 {

    public static final Codec<DecayedCreatureStructure> CODEC =
            RecordCodecBuilder.<DecayedCreatureStructure>mapCodec(instance ->
                instance.group(
                    method_42697(instance)
                ).apply(instance, DecayedCreatureStructure::new)
            ).codec();

    public DecayedCreatureStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        int x = context.comp_568().method_8326();
        int z = context.comp_568().method_8328();
        int y = context.comp_562().method_20402(
                x, z,
                class_2902.class_2903.field_13194,
                context.comp_569(),
                context.comp_564()
        );
        class_2338 pos = new class_2338(x, y, z);
        // The Optional is never empty, so this method never rejects a location.
        return Optional.of(new class_3195.class_7150(pos,
                (class_6626 collector) ->
                        collector.method_35462(new DecayedCreaturePiece(pos))));
    }

    @Override
    public class_7151<?> method_41618() {
        // This field holds null until ModStructures.register() has run.
        return ModStructures.DECAYED_CREATURE_TYPE;
    }
}
