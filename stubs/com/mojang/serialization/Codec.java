// Stand-in for DataFixerUpper's Codec: here it only decodes, from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A parse(JsonElement json);
}
