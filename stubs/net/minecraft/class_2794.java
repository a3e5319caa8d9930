// Stand-in for Minecraft's ChunkGenerator (class_2794): flat terrain from a list of layers, structure
// starts from random_spread placements and the world seed, their pieces kept as NBT and generated
// chunk by chunk. Biomes are not modelled: every placement given to a generator may start anywhere.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_2794 {
    final int minY, height;
    private final long seed;
    private final List<class_2680> layers;
    private final List<Placement> placements;
    private final class_7138 noiseConfig = new class_7138();
    private final Map<String, List<class_2487>> starts = new HashMap<>();

    public record Placement(class_2960 structure, int spacing, int separation, int salt) {}

    public class_2794(long seed, int minY, int height, List<class_2680> layers, List<Placement> placements) {
        this.seed = seed;
        this.minY = minY;
        this.height = height;
        this.layers = layers;
        this.placements = placements;
    }

    class_2680 terrainAt(int y) {
        int i = y - minY;
        return i >= 0 && i < layers.size() ? layers.get(i) : class_2246.field_10124.method_9564();
    }

    /**
     * This ignores x, z and the heightmap type and returns the top of all layers, air layers
     * included; Minecraft's flat generator returns the top of the highest layer the heightmap type
     * accepts.
     */
    public int method_20402(int x, int z, class_2902.class_2903 type, class_3218 world, class_7138 noise) {
        return minY + layers.size();
    }

    // One start chunk per spacing x spacing region, kept separation chunks from the next region's.
    private class_1923 startOf(Placement p, int regionX, int regionZ) {
        // Start chunks come from this stub's own mix of seed, salt and region, so for the same
        // seed and salt they fall in other chunks than the ones Minecraft's random spread
        // placement picks.
        Random r = new Random(seed ^ p.salt() * 0x9E3779B97F4A7C15L ^ (regionX * 0x632BE59BD9B4E019L + regionZ * 0x85157AF5L));
        int spread = p.spacing() - p.separation();
        return new class_1923(regionX * p.spacing() + r.nextInt(spread), regionZ * p.spacing() + r.nextInt(spread));
    }

    private List<class_1923> startsNear(Placement p, class_1923 center, int radius) {
        List<class_1923> found = new ArrayList<>();
        for (int rx = Math.floorDiv(center.field_9181 - radius, p.spacing()); rx <= Math.floorDiv(center.field_9181 + radius, p.spacing()); rx++) {
            for (int rz = Math.floorDiv(center.field_9180 - radius, p.spacing()); rz <= Math.floorDiv(center.field_9180 + radius, p.spacing()); rz++) {
                class_1923 start = startOf(p, rx, rz);
                if (Math.abs(start.field_9181 - center.field_9181) <= radius && Math.abs(start.field_9180 - center.field_9180) <= radius) found.add(start);
            }
        }
        return found;
    }

    private List<class_2487> piecesOf(class_3218 world, Placement p, class_1923 start) {
        return starts.computeIfAbsent(p.structure() + "@" + start, k -> {
            class_3195 structure = world.method_30349().method_30530(class_2378.field_25915).method_10223(p.structure());
            class_5819 random = class_5819.method_43049(seed ^ start.method_8324() * 31 + p.salt());
            class_6626 collector = new class_6626();
            structure.method_38676(new class_3195.class_7149(this, noiseConfig, random, start, world))
                    .ifPresent(position -> position.generator().accept(collector));
            List<class_2487> pieces = new ArrayList<>();
            for (class_3443 piece : collector.pieces) pieces.add(piece.method_14946(new class_6625()));
            return pieces;
        });
    }

    void generate(class_3218 world, class_1923 chunk) {
        class_3341 box = new class_3341(chunk.method_8326(), minY, chunk.method_8328(),
                chunk.method_8326() + 15, minY + height - 1, chunk.method_8328() + 15);
        for (Placement p : placements) {
            for (class_1923 start : startsNear(p, chunk, 8)) {
                for (class_2487 nbt : piecesOf(world, p, start)) {
                    class_3443 piece = class_2378.field_16645.method_10223(new class_2960(nbt.method_10558("id"))).load(new class_6625(), nbt);
                    if (!piece.method_14935().method_14657(box)) continue;
                    piece.method_14931(world, new class_5138(), this, class_5819.method_43049(seed ^ chunk.method_8324()),
                            box, chunk, new class_2338(chunk.method_8326(), 0, chunk.method_8328()));
                }
            }
        }
    }

    /**
     * The skipReferenced flag is ignored here, whereas Minecraft skips starts that are already
     * referenced when it is set.
     */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures,
                                                               class_2338 center, int radius, boolean skipReferenced) {
        class_1923 centerChunk = new class_1923(center.method_10263() >> 4, center.method_10260() >> 4);
        Pair<class_2338, class_6880<class_3195>> nearest = null;
        double best = Double.MAX_VALUE;
        for (class_6880<class_3195> entry : structures) {
            for (Placement p : placements) {
                if (!p.structure().equals(entry.key().method_29177())) continue;
                for (class_1923 start : startsNear(p, centerChunk, radius)) {
                    double dx = start.method_8326() - center.method_10263(), dz = start.method_8328() - center.method_10260();
                    if (dx * dx + dz * dz >= best) continue;
                    best = dx * dx + dz * dz;
                    nearest = Pair.of(new class_2338(start.method_8326(), 0, start.method_8328()), entry);
                }
            }
        }
        return nearest;
    }
}
