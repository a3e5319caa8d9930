// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath once and calls its "main"
// entrypoints, then its "client" ones.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoaderImpl {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (JsonObject mod : mods) {
                for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
            }
            // Client entrypoints always run here, where Fabric runs them only in a client
            // environment.
            for (JsonObject mod : mods) {
                for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Can't load mods", e);
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(kind)) return instances;
        // Entries must be plain class names built with a no-arg constructor; Fabric also accepts
        // objects that name an adapter.
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }
}
