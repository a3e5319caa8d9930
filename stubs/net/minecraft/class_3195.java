// Stand-in for Minecraft's Structure (class_3195): config, codec builder, where a start's pieces come from.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Consumer;

public abstract class class_3195 {
    private final class_7302 config;

    protected class_3195(class_7302 config) { this.config = config; }

    public static <S extends class_3195> RecordCodecBuilder<S, class_7302> method_42697(RecordCodecBuilder.Instance<S> instance) {
        return RecordCodecBuilder.decoding(json -> new class_7302(field(json, "biomes").toString(), field(json, "step").getAsString()));
    }

    private static JsonElement field(JsonObject json, String name) {
        if (!json.has(name)) throw new IllegalStateException("No key " + name + " in " + json);
        return json.get(name);
    }

    public abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_5819 comp_566, class_1923 comp_568, class_3218 comp_569) {}

    public record class_7150(class_2338 position, Consumer<class_6626> generator) {}

    // Biomes are not modelled: the biome list or tag and the step are kept as read.
    public record class_7302(String biomes, String step) {}
}
