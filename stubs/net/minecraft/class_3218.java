// Stand-in for Minecraft's ServerWorld (class_3218): a server world that generates the chunks around its
// players, ticks its entities and keeps its persistent states in the server's save.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    public static final int VIEW_DISTANCE = 8;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final class_26 states;
    private final class_3215 chunkManager;
    private final List<class_3222> players = new ArrayList<>();
    private final Set<Long> generated = new HashSet<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator, Map<String, class_2487> save) {
        super(generator);
        this.server = server;
        this.key = key;
        this.states = new class_26(save, key.method_29177() + "/");
        this.chunkManager = new class_3215(generator);
    }

    @Override
    public class_5321<class_1937> method_27983() { return key; }

    @Override
    public MinecraftServer method_8503() { return server; }

    @Override
    public List<class_3222> method_18456() { return players; }

    public class_3215 method_14178() { return chunkManager; }

    public class_26 method_17983() { return states; }

    @Override
    public class_3218 method_8410() { return this; }

    @Override
    public class_5455 method_30349() { return server.method_30611(); }

    /**
     * This is true whenever a player stands within 8 chunks on each axis, whether or not tick has
     * generated the chunk yet; Minecraft asks its chunk manager instead.
     */
    public boolean method_8393(int chunkX, int chunkZ) {
        for (class_3222 player : players) {
            class_2338 p = player.method_24515();
            if (Math.abs((p.method_10263() >> 4) - chunkX) <= VIEW_DISTANCE
                    && Math.abs((p.method_10260() >> 4) - chunkZ) <= VIEW_DISTANCE) return true;
        }
        return false;
    }

    public void tick() {
        for (class_3222 player : List.copyOf(players)) {
            class_2338 p = player.method_24515();
            for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++) {
                for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                    class_1923 chunk = new class_1923((p.method_10263() >> 4) + dx, (p.method_10260() >> 4) + dz);
                    if (generated.add(chunk.method_8324())) generator.generate(this, chunk);
                }
            }
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        List<class_1297> removed = entities.stream().filter(class_1297::method_31481).toList();
        entities.removeAll(removed);
        for (class_1297 entity : removed) ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
    }
}
