// Stand-in for DataFixerUpper's MapCodec: decodes the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<JsonObject, A> decoder;

    public MapCodec(Function<JsonObject, A> decoder) { this.decoder = decoder; }

    public Codec<A> codec() {
        return json -> {
            if (!json.isJsonObject()) throw new IllegalStateException("Not a JSON object: " + json);
            return decoder.apply(json.getAsJsonObject());
        };
    }
}
