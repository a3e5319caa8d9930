// Stand-in for Minecraft's World (class_1937): blocks set over the generator's terrain, block
// entities, entities, sounds and player look-ups.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_2378.field_25298, new class_2960("overworld"));
    /**
     * This is always false, so every caller here takes the server-side path.
     */
    public final boolean field_9236 = false;
    protected final class_2794 generator;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    protected class_1937(class_2794 generator) { this.generator = generator; }

    public abstract class_5321<class_1937> method_27983();

    public abstract MinecraftServer method_8503();

    public abstract List<? extends class_1657> method_18456();

    public boolean method_8608() { return field_9236; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : generator.terrainAt(pos.method_10264());
    }

    /**
     * Flags are ignored, so none of the neighbour, shape or client updates they select happen, and
     * only chests get a block entity.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < generator.minY || pos.method_10264() >= generator.minY + generator.height) return false;
        blocks.put(pos, state);
        if (state.method_27852(class_2246.field_10034)) blockEntities.put(pos, new class_2595());
        else blockEntities.remove(pos);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    // One above the highest non-air block of the column.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored: any non-air block counts, whatever kind is asked for.
        for (int y = generator.minY + generator.height - 1; y >= generator.minY; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return generator.minY;
    }

    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() { return entities; }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_1657 player : method_18456()) {
            double d = player.method_5858(entity);
            if (d <= maxDistance * maxDistance && (closest == null || d < closest.method_5858(entity))) closest = player;
        }
        return closest;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        String line = sound + " at " + Math.round(x) + " " + Math.round(y) + " " + Math.round(z);
        sounds.add(line);
        System.out.println("[SOUND] " + line);
    }
}
