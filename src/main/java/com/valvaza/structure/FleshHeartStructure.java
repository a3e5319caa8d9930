/*
 * Picks where a flesh heart goes and builds one FleshHeartPiece there. x and z come from
 * context.comp_568() and the surface height from method_20402, and a 20% roll on
 * context.comp_566() may sink the heart underground. CODEC carries only the shared config.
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

public class FleshHeartStructure extends class_3195 {

    public static final Codec<FleshHeartStructure> CODEC =
            RecordCodecBuilder.<FleshHeartStructure>mapCodec(instance ->
                instance.group(
                    method_42697(instance)
                ).apply(instance, FleshHeartStructure::new)
            ).codec();

    public FleshHeartStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        int x = context.comp_568().method_8326();
        int z = context.comp_568().method_8328();
        int worldSurfaceY = context.comp_562().method_20402(
                x, z,
                class_2902.class_2903.field_13194,
                context.comp_569(),
                context.comp_564()
        );
        // 20% 机会埋在地表以下
        boolean underground = context.comp_566().method_43057() < 0.2f;
        // Sinking needs a surface above 40. Then y = 20 + method_43048(surface - 30), so a surface
        // of 70 gives y in 20..59, and the result is always at least 11 blocks below the surface.
        // The max(1, …) guard never applies here, because the bound is at least 11.
        int y = underground && worldSurfaceY > 40
                ? 20 + context.comp_566().method_43048(Math.max(1, worldSurfaceY - 30))
                : worldSurfaceY;
        class_2338 pos = new class_2338(x, y, z);
        return Optional.of(new class_3195.class_7150(pos,
                (class_6626 collector) ->
                        collector.method_35462(new FleshHeartPiece(pos))));
    }

    @Override
    public class_7151<?> method_41618() {
        // This field is null until ModStructures.register() runs.
        return ModStructures.FLESH_HEART_TYPE;
    }
}
