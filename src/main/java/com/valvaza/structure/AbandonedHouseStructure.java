/*
 * Defines the structure that places one AbandonedHousePiece per start. method_38676 picks a column
 * from the context's chunk position, asks the generator for the surface height there, and hands
 * the resulting position to a collector that adds the piece. CODEC carries only the shared
 * structure settings.
 */
package com.valvaza.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

public class AbandonedHouseStructure extends class_3195 {

    /**
     * Builds the codec from the common structure settings via method_42697 alone, so no
     * house-specific fields are serialized.
     */
    public static final Codec<AbandonedHouseStructure> CODEC =
            RecordCodecBuilder.<AbandonedHouseStructure>mapCodec(instance ->
                    instance.group(AbandonedHouseStructure.method_42697(instance))
                            .apply(instance, AbandonedHouseStructure::new)
            ).codec();

    public AbandonedHouseStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        // The column comes from comp_568 through method_8326 and method_8328; the Y of 0 is only a
        // placeholder until the height query below.
        class_2338 blockPos = new class_2338(
                context.comp_568().method_8326(),
                0,
                context.comp_568().method_8328()
        );

        // Surface height at that column from heightmap field_13194, read through comp_569 and
        // comp_564; this becomes the house's floor level sy.
        int y = context.comp_562().method_20402(
                blockPos.method_10263(), blockPos.method_10260(),
                class_2902.class_2903.field_13194,
                context.comp_569(),
                context.comp_564()
        );

        class_2338 spawnPos = new class_2338(blockPos.method_10263(), y, blockPos.method_10260());

        // Always returns a position, so every call yields a house. The collector adds the single
        // piece built at spawnPos with the random from comp_566.
        return Optional.of(new class_3195.class_7150(spawnPos, collector -> {
            collector.method_35462(new AbandonedHousePiece(spawnPos, context.comp_566()));
        }));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.ABANDONED_HOUSE_TYPE;
    }
}
