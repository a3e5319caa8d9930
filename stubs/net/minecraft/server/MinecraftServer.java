// Stand-in for Minecraft's integrated server: the overworld (flat stand-in terrain) and one world per
// data/<ns>/dimension/*.json on the classpath, structures read from data/<ns>/worldgen/, the players,
// a tick loop firing Fabric's server events, autosave every 6000 ticks and on stop into the save map.
// A new server on the same save map is the world loaded again. Tasks handed to execute run after the worlds tick.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<String, class_2487> save;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_5455 registryManager;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int ticks;

    public MinecraftServer(Map<String, class_2487> save, long seed) {
        this.save = save;
        class_2378<class_3195> structures = new class_2378<>(class_2378.field_25915.method_29177());
        dataFiles("worldgen/structure").forEach((id, json) -> {
            class_7151<?> type = class_2378.field_16644.method_10223(new class_2960(json.get("type").getAsString()));
            if (type == null) throw new IllegalStateException("Unknown structure type in " + id + ": " + json.get("type"));
            class_2378.method_10230(structures, id, type.codec().parse(json));
        });
        registryManager = new class_5455(Map.of(class_2378.field_25915, structures));
        List<class_2794.Placement> placements = new ArrayList<>();
        dataFiles("worldgen/structure_set").forEach((id, json) -> {
            JsonObject placement = json.getAsJsonObject("placement");
            // Only random_spread placement is read, though Minecraft's also supports
            // concentric_rings, and each entry's weight is ignored here.
            if (!"minecraft:random_spread".equals(placement.get("type").getAsString())) {
                throw new IllegalStateException("Unsupported placement in " + id + ": " + placement.get("type"));
            }
            for (JsonElement entry : json.getAsJsonArray("structures")) {
                class_2960 structure = new class_2960(entry.getAsJsonObject().get("structure").getAsString());
                if (structures.method_10223(structure) == null) throw new IllegalStateException("Unknown structure in " + id + ": " + structure);
                placements.add(new class_2794.Placement(structure, placement.get("spacing").getAsInt(),
                        placement.get("separation").getAsInt(), placement.get("salt").getAsInt()));
            }
        });
        List<class_2680> overworld = layers(List.of(
                layer("minecraft:bedrock", 1), layer("minecraft:stone", 124), layer("minecraft:dirt", 3), layer("minecraft:grass_block", 1)));
        addWorld(class_1937.field_25179, new class_2794(seed, -64, 384, overworld, placements));
        Map<class_2960, JsonObject> types = dataFiles("dimension_type");
        dataFiles("dimension").forEach((id, json) -> {
            JsonObject type = types.get(new class_2960(json.get("type").getAsString()));
            JsonObject generator = json.getAsJsonObject("generator");
            if (type == null || !"minecraft:flat".equals(generator.get("type").getAsString())) {
                throw new IllegalStateException("Dimension " + id + " needs a known type and a minecraft:flat generator");
            }
            List<JsonObject> layers = new ArrayList<>();
            generator.getAsJsonObject("settings").getAsJsonArray("layers").forEach(l -> layers.add(l.getAsJsonObject()));
            addWorld(class_5321.method_29179(class_2378.field_25298, id), new class_2794(seed, type.get("min_y").getAsInt(),
                    type.get("height").getAsInt(), layers(layers), List.of()));
        });
    }

    private void addWorld(class_5321<class_1937> key, class_2794 generator) {
        worlds.put(key, new class_3218(this, key, generator, save));
    }

    private static JsonObject layer(String block, int height) {
        JsonObject layer = new JsonObject();
        layer.addProperty("block", block);
        layer.addProperty("height", height);
        return layer;
    }

    private static List<class_2680> layers(List<JsonObject> layers) {
        List<class_2680> states = new ArrayList<>();
        for (JsonObject layer : layers) {
            class_2248 block = class_2378.field_11146.method_10223(new class_2960(layer.get("block").getAsString()));
            if (block == null) throw new IllegalStateException("Unknown block in layer " + layer);
            states.addAll(Collections.nCopies(layer.get("height").getAsInt(), block.method_9564()));
        }
        return states;
    }

    // Every data/<namespace>/<kind>/<path>.json in the classpath's folders, by id namespace:path.
    static Map<class_2960, JsonObject> dataFiles(String kind) {
        Map<class_2960, JsonObject> files = new LinkedHashMap<>();
        try {
            for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                // Reads only folder roots, whereas Minecraft's resource manager also loads data
                // packs inside jars.
                if (!"file".equals(root.getProtocol())) continue;
                Path data = Path.of(root.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(kind);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> paths = Files.walk(dir)) {
                            for (Path file : paths.filter(p -> p.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    files.put(new class_2960(ns.getFileName().toString(), path.substring(0, path.length() - 5)),
                                            JsonParser.parseReader(reader).getAsJsonObject());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Can't read data/*/" + kind, e);
        }
        return files;
    }

    public void start() {
        // Fires only SERVER_STARTED, whereas Minecraft's server fires SERVER_STARTING before it.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    // The local client's player joins at the overworld's spawn.
    public class_3222 join(class_310 client) {
        class_3218 world = method_3847(class_1937.field_25179);
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, world.method_8624(class_2902.class_2903.field_13202, 0, 0), 0.5);
        world.method_18456().add(player);
        playerManager.method_14571().add(player);
        client.field_1724 = new class_746();
        return player;
    }

    /**
     * Fires only END_SERVER_TICK, whereas Fabric also fires START_SERVER_TICK before the worlds
     * tick.
     */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        while (!tasks.isEmpty()) tasks.poll().run();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        if (ticks % 6000 == 0) save();
    }

    /**
     * Always queues, while Minecraft's execute runs the task at once when called on the server
     * thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void save() {
        // Writes only each world's persistent state, whereas Minecraft's saveAll also saves
        // players and chunks.
        for (class_3218 world : worlds.values()) world.method_17983().method_125();
    }

    /**
     * Only saves, whereas Minecraft's server also fires Fabric's SERVER_STOPPING and
     * SERVER_STOPPED events here.
     */
    public void stop() { save(); }

    public int method_3780() { return ticks; }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public Iterable<class_3218> method_3738() { return worlds.values(); }

    public class_3324 method_3760() { return playerManager; }

    public class_5455 method_30611() { return registryManager; }
}
