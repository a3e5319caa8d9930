/*
 * Builds a walled castle around a stored origin and stocks its chests. The origin constructor
 * fixes the bounding box and the origin. The NBT constructor and method_14943 carry the origin
 * through save and load under the keys OX, OY and OZ. method_14931 lays the castle in ordered
 * passes, and later passes overwrite earlier blocks. Every block write goes through set, which
 * drops positions outside the given box, and chests are filled only when that box holds them:
 * storage chests at once, the throne chest later on the server thread after a structure search.
 */
package com.valvaza.structure;

import com.mojang.datafixers.util.Pair;
import com.valvaza.block.ModBlocks;
import com.valvaza.phase.Lang;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_6880;
import net.minecraft.class_6885;

public class CastlePiece extends class_3443 {
    /**
     * The origin; method_14931 derives every block position from it, so it has to survive save and
     * load.
     */
    private final int ox, oy, oz;

    public CastlePiece(class_2338 origin, class_5819 rng) {
        // The box spans the origin ±15 on x and z and from 4 below to 18 above on y. The
        // foundation reaches oy-4 and the highest tower block is oy+16, both inside it.
        super(ModStructures.CASTLE_PIECE_TYPE, 0, new class_3341(
            origin.method_10263() - 15, origin.method_10264() - 4, origin.method_10260() - 15,
            origin.method_10263() + 15, origin.method_10264() + 18, origin.method_10260() + 15));
        this.ox = origin.method_10263();
        this.oy = origin.method_10264();
        this.oz = origin.method_10260();
    }

    public CastlePiece(class_2487 nbt) {
        super(ModStructures.CASTLE_PIECE_TYPE, nbt);
        // These keys must match the ones method_14943 writes, or a reloaded piece rebuilds around
        // a different origin.
        this.ox = nbt.method_10550("OX");
        this.oy = nbt.method_10550("OY");
        this.oz = nbt.method_10550("OZ");
    }

    @Override
    protected void method_14943(class_6625 ctx, class_2487 nbt) {
        nbt.method_10569("OX", this.ox);
        nbt.method_10569("OY", this.oy);
        nbt.method_10569("OZ", this.oz);
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
            class_5819 rng, class_3341 box, class_1923 chunkPos, class_2338 pivot) {

        // These sizes are plain numbers, and many offsets below are written for 30 and 8 directly:
        // the gate at x 13..16, the dividing wall at 15 and the ceiling spans.
        int w = 30, d = 30, wallH = 8;
        // Position castle on ground level at placement
        int sy = this.oy;
        // sx and sz are the footprint's low corner, so the 30-wide square runs from ox-15 to
        // ox+14, inside the ±15 box.
        int sx = ox - 15;
        int sz = oz - 15;

        // ===== FOUNDATION =====
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < d; z++) {
                // Five foundation layers, sy-4 through sy; the top layer at sy is mostly replaced
                // by the floor pass.
                for (int fy = sy - 4; fy <= sy; fy++) {
                    this.set(world, class_2246.field_10056.method_9564(), sx + x, fy, sz + z, box);
                }
            }
        }

        // ===== INTERIOR =====
        // Air inside
        for (int x = 2; x < w - 2; x++) {
            for (int z = 2; z < d - 2; z++) {
                // Clears x and z 2..27 up to sy+12, removing terrain inside the wall ring before
                // anything is built there.
                for (int y = 1; y <= wallH + 4; y++) {
                    this.set(world, class_2246.field_10124.method_9564(), sx + x, sy + y, sz + z, box);
                }
            }
        }
        // Floor with a distinct inner area
        for (int x = 2; x < w - 2; x++) {
            for (int z = 2; z < d - 2; z++) {
                // The inner area is x and z 4..25, leaving a two-block margin of the other block
                // next to the walls.
                if (x > 3 && x < w - 4 && z > 3 && z < d - 4) {
                    this.set(world, class_2246.field_10093.method_9564(), sx + x, sy, sz + z, box);
                } else {
                    this.set(world, class_2246.field_10056.method_9564(), sx + x, sy, sz + z, box);
                }
            }
        }

        // ===== OUTER WALLS =====
        for (int y = 1; y <= wallH; y++) {
            for (int x = 0; x < w; x++) {
                for (int z = 0; z < d; z++) {
                    // The outer ring is two blocks thick on each side: indices 0 and 1, and 28 and
                    // 29.
                    boolean outer = x <= 1 || x >= w - 2 || z <= 1 || z >= d - 2;
                    if (outer) {
                        // Two separate draws: 12% for the first block, otherwise 8% for the
                        // second, so the second appears about 0.88 × 0.08 ≈ 7% of the time and the
                        // default about 81%.
                        if (rng.method_43057() < 0.12f) {
                            this.set(world, class_2246.field_10416.method_9564(), sx + x, sy + y, sz + z, box);
                        } else if (rng.method_43057() < 0.08f) {
                            this.set(world, class_2246.field_10065.method_9564(), sx + x, sy + y, sz + z, box);
                        } else {
                            this.set(world, class_2246.field_10056.method_9564(), sx + x, sy + y, sz + z, box);
                        }
                    }
                }
            }
        }

        // ===== CRENELLATION =====
        for (int x = 0; x < w; x++) {
            // Even x only, so the row at sy+9 alternates along z 0 and z 29 at x 0, 2, …, 28.
            if (x % 2 == 0) {
                this.set(world, class_2246.field_10252.method_9564(), sx + x, sy + wallH + 1, sz, box);
                this.set(world, class_2246.field_10252.method_9564(), sx + x, sy + wallH + 1, sz + d - 1, box);
            }
        }
        for (int z = 0; z < d; z++) {
            if (z % 2 == 0) {
                this.set(world, class_2246.field_10252.method_9564(), sx, sy + wallH + 1, sz + z, box);
                this.set(world, class_2246.field_10252.method_9564(), sx + w - 1, sy + wallH + 1, sz + z, box);
            }
        }

        // Walkway along the top of the walls
        for (int x = 0; x < w; x++) {
            // The walkway lies on the inner ring at sy+8 and replaces the top wall layer there.
            this.set(world, class_2246.field_10131.method_9564(), sx + x, sy + wallH, sz + 1, box);
            this.set(world, class_2246.field_10131.method_9564(), sx + x, sy + wallH, sz + d - 2, box);
        }
        for (int z = 0; z < d; z++) {
            this.set(world, class_2246.field_10131.method_9564(), sx + 1, sy + wallH, sz + z, box);
            this.set(world, class_2246.field_10131.method_9564(), sx + w - 2, sy + wallH, sz + z, box);
        }

        // ===== 4 CORNER TOWERS =====
        int[][] towers = {{-1,-1}, {w-4,-1}, {-1,d-4}, {w-4,d-4}};
        for (int[] t : towers) {
            for (int y = 1; y <= wallH + 4; y++) {
                for (int tx = 0; tx < 5; tx++) {
                    for (int tz = 0; tz < 5; tz++) {
                        // Only the 5×5 rim is filled, leaving each tower a hollow shaft up to
                        // sy+12.
                        if (tx == 0 || tx == 4 || tz == 0 || tz == 4) {
                            this.set(world, class_2246.field_10056.method_9564(), sx+t[0]+tx, sy+y, sz+t[1]+tz, box);
                        }
                    }
                }
            }
            // Crenellation
            for (int tx = 0; tx < 5; tx++) {
                for (int tz = 0; tz < 5; tz++) {
                    // Rim cells with an even tx+tz, which includes all four corners, get a block
                    // at sy+13.
                    if ((tx == 0 || tx == 4 || tz == 0 || tz == 4) && (tx+tz) % 2 == 0) {
                        this.set(world, class_2246.field_10252.method_9564(), sx+t[0]+tx, sy+wallH+5, sz+t[1]+tz, box);
                    }
                }
            }
            // Stepped roof
            for (int ry = 0; ry < 2; ry++) {
                for (int tx = ry; tx < 5-ry; tx++) {
                    for (int tz = ry; tz < 5-ry; tz++) {
                        this.set(world, class_2246.field_10500.method_9564(), sx+t[0]+tx, sy+wallH+6+ry, sz+t[1]+tz, box);
                    }
                }
            }
            this.set(world, class_2246.field_10252.method_9564(), sx+t[0]+2, sy+wallH+8, sz+t[1]+2, box);
            // This block sits at the tower's centre at sy+13, inside the shaft and under the roof.
            this.set(world, class_2246.field_16541.method_9564(), sx+t[0]+2, sy+wallH+5, sz+t[1]+2, box);
        }

        // ===== GATE =====
        // Gate opening at center of north wall
        for (int y = 1; y <= 5; y++) {
            // Clears a 4-wide, 5-tall opening through both wall rings at z 0 and z 1.
            for (int x = 13; x <= 16; x++) {
                this.set(world, class_2246.field_10124.method_9564(), sx+x, sy+y, sz, box);
                this.set(world, class_2246.field_10124.method_9564(), sx+x, sy+y, sz+1, box);
            }
        }
        // Gate arch
        this.set(world, class_2246.field_10392.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11034), sx+13, sy+6, sz, box);
        this.set(world, class_2246.field_10056.method_9564(), sx+14, sy+6, sz, box);
        this.set(world, class_2246.field_10056.method_9564(), sx+15, sy+6, sz, box);
        this.set(world, class_2246.field_10392.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11039), sx+16, sy+6, sz, box);
        // Row across the top of the gate opening
        for (int x = 13; x <= 16; x++) {
            // This fills sy+5 on the inner ring, so the opening is 4 tall at z 1 and stays 5 tall
            // at z 0.
            this.set(world, class_2246.field_10576.method_9564(), sx+x, sy+5, sz+1, box);
        }

        // ===== INTERIOR WALL =====
        // Centre wall dividing the castle
        for (int y = 1; y <= wallH; y++) {
            // The wall at x 15 spans z 2..27 up to sy+8 and splits the west hall (x 2..14) from
            // the east storage (x 16..27).
            for (int z = 2; z < d - 2; z++) {
                this.set(world, class_2246.field_10056.method_9564(), sx+15, sy+y, sz+z, box);
            }
        }
        // Door through the dividing wall
        for (int y = 1; y <= 3; y++) {
            // d/2 is 15, so the doorway is at z 15 and 3 blocks tall, with framing blocks at z 14
            // and 16 on sy+4.
            this.set(world, class_2246.field_10124.method_9564(), sx+15, sy+y, sz+d/2, box);
        }
        // Blocks framing the top of the doorway
        this.set(world, class_2246.field_10392.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11035), sx+15, sy+4, sz+d/2-1, box);
        this.set(world, class_2246.field_10392.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043), sx+15, sy+4, sz+d/2+1, box);

        // ===== THRONE ROOM =====
        int wx = sx + 8, wz = sz + 8;

        // Centrepiece
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // A 3×3 on sy+1; the loop's centre pass also replaces the floor block below it at
                // sy.
                this.set(world, class_2246.field_10625.method_9564(), wx+x, sy+1, wz+z, box);
                if (x == 0 && z == 0) {
                    this.set(world, class_2246.field_10382.method_9564(), wx, sy, wz, box);
                }
            }
        }
        // Corner posts
        this.set(world, class_2246.field_10620.method_9564(), wx-1, sy+2, wz-1, box);
        this.set(world, class_2246.field_10620.method_9564(), wx+1, sy+2, wz-1, box);
        this.set(world, class_2246.field_10620.method_9564(), wx-1, sy+2, wz+1, box);
        this.set(world, class_2246.field_10620.method_9564(), wx+1, sy+2, wz+1, box);
        // Canopy above the centrepiece
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                this.set(world, class_2246.field_10119.method_9564(), wx+x, sy+3, wz+z, box);
            }
        }

        // ===== SIDE CHAMBERS =====
        // Pillars along the west hall
        for (int z = 6; z < d - 4; z += 4) {
            for (int y = 1; y <= wallH; y++) {
                this.set(world, class_2246.field_10252.method_9564(), sx+5, sy+y, sz+z, box);
                this.set(world, class_2246.field_10252.method_9564(), sx+12, sy+y, sz+z, box);
            }
        }
        // Runner down the middle of the hall
        for (int z = 3; z < d - 3; z++) {
            this.set(world, class_2246.field_10536.method_9564(), sx+8, sy+1, sz+z, box);
        }

        // Dais at the south end
        for (int x = 6; x <= 10; x++) {
            this.set(world, class_2246.field_10237.method_9564(), sx+x, sy+1, sz+d-5, box);
            this.set(world, class_2246.field_10153.method_9564(), sx+x, sy+1, sz+d-4, box);
        }
        this.set(world, class_2246.field_10451.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11035), sx+8, sy+2, sz+d-4, box);
        // Decorations on the south wall
        this.set(world, class_2246.field_10406.method_9564(), sx+6, sy+4, sz+d-3, box);
        this.set(world, class_2246.field_10406.method_9564(), sx+10, sy+4, sz+d-3, box);

        // Hanging lights from the ceiling
        for (int cz = 8; cz < d - 5; cz += 6) {
            // Hangers at cz 8, 14 and 20 descend from sy+8 to a light at sy+6.
            this.set(world, class_2246.field_23985.method_9564(), sx+8, sy+wallH, sz+cz, box);
            this.set(world, class_2246.field_23985.method_9564(), sx+8, sy+wallH-1, sz+cz, box);
            this.set(world, class_2246.field_16541.method_9564(), sx+8, sy+wallH-2, sz+cz, box);
        }
        // Wall lights in the west hall
        for (int z = 5; z < d - 3; z += 4) {
            // Lights at z 5, 9, …, 25 on both sides of the hall, x 3 and x 13, with opposite
            // direction values.
            this.set(world, class_2246.field_10099.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11034), sx+3, sy+4, sz+z, box);
            this.set(world, class_2246.field_10099.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11039), sx+13, sy+4, sz+z, box);
        }

        // Ceiling over the west half
        for (int x = 2; x <= 14; x++) {
            for (int z = 2; z < d - 2; z++) {
                // Covers x 2..14 at sy+9, over the west hall's interior.
                this.set(world, class_2246.field_10131.method_9564(), sx+x, sy+wallH+1, sz+z, box);
            }
        }

        // Throne chest holding the decree
        class_2338 throneChest = new class_2338(sx+7, sy+2, sz+d-4);
        this.set(world, class_2246.field_10034.method_9564(), throneChest.method_10263(), throneChest.method_10264(), throneChest.method_10260(), box);
        // Only the call whose box holds the chest schedules the fill, so it is scheduled once and
        // not once per call.
        if (box.method_14662(throneChest)) {
            // The decree's structure search runs on the server thread, not on the worldgen one
            class_3218 serverWorld = world.method_8410();
            serverWorld.method_8503().execute(() -> this.fillThroneChest(serverWorld, throneChest, rng));
        }

        // ===== STORAGE (east side) =====
        // Shelving
        for (int z = 4; z < d - 3; z += 3) {
            // Shelves at z 4, 7, …, 25 on x 17, 22 and 27: one block at sy+3, and one at sy+1 one
            // step further along z.
            for (int x = 17; x <= 27; x += 5) {
                this.set(world, class_2246.field_10119.method_9564(), sx+x, sy+3, sz+z, box);
                this.set(world, class_2246.field_16328.method_9564(), sx+x, sy+1, sz+z+1, box);
            }
        }
        // Wall lights on the east wall
        for (int z = 5; z < d - 3; z += 5) {
            // Lights at z 5, 10, 15, 20 and 25 on x 27 at sy+3. They come after the shelving and
            // replace its sy+3 blocks at z 10 and 25.
            this.set(world, class_2246.field_10099.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11039), sx+27, sy+3, sz+z, box);
        }

        // ===== CHESTS =====
        // Storage chests in the east half, at most 20
        int placed = 0;
        for (int z = 3; z < d - 3 && placed < 20; z += 2) {
            for (int x = 17; x <= 27 && placed < 20; x += 5) {
                class_2338 cp = new class_2338(sx+x, sy+1, sz+z);
                // These chests come after the shelving and replace its sy+1 blocks at z 5 and z
                // 11.
                this.set(world, class_2246.field_10034.method_9564(), cp.method_10263(), cp.method_10264(), cp.method_10260(), box);
                if (box.method_14662(cp)) {
                    // Storage chests are filled directly here, unlike the throne chest, which is
                    // deferred.
                    this.fillStorageChest(world, cp, rng);
                }
                placed++;
            }
        }

        // Ceiling over the east half
        for (int x = 16; x < w; x++) {
            for (int z = 2; z < d - 2; z++) {
                // Covers x 16..29 at sy+9. Because it runs to the outer wall, it replaces the
                // crenellation at x 29 for z 2..27.
                this.set(world, class_2246.field_10131.method_9564(), sx+x, sy+wallH+1, sz+z, box);
            }
        }
    }

    private void fillThroneChest(class_5281 world, class_2338 pos, class_5819 rng) {
        // Does nothing when no chest block entity is at pos when the task runs.
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return;

        // Locate the nearest decayed creature structure
        String coordsText = "Unknown... explore further.";
        try {
            class_3218 serverWorld = world.method_8410();
            class_5321<class_3195> key = class_5321.method_29179(class_2378.field_25915,
                new class_2960("valvaza", "decayed_creature"));
            class_2378<class_3195> registry = serverWorld.method_30349().method_30530(class_2378.field_25915);
            Optional<class_6880<class_3195>> entry = registry.method_40264(key);
            if (entry.isPresent()) {
                // The search is centred on this piece's origin, not on the chest, and gets 100 and
                // false as its last two arguments.
                Pair<class_2338, class_6880<class_3195>> result =
                    serverWorld.method_14178().method_12129().method_12103(serverWorld,
                        class_6885.method_40246(entry.get()),
                        new class_2338(this.ox, this.oy, this.oz),
                        100, false);
                if (result != null) {
                    class_2338 found = result.getFirst();
                    // Only x and z go into the text; the found y is dropped.
                    coordsText = "X=" + found.method_10263() + " Z=" + found.method_10260();
                }
            }
        } catch (Exception ignored) {}

        // Royal Decree document with coordinates in lore
        class_1799 note = new class_1799(class_1802.field_8407);
        note.method_7977(class_2561.method_43470(
            Lang.t("\u00a75Royal Decree", "\u00a75\u041a\u043e\u0440\u043e\u043b\u0435\u0432\u0441\u043a\u0438\u0439 \u0443\u043a\u0430\u0437")));
        // Lore lines are JSON text strings in the stack's display tag, and the empty-text lines
        // act as spacers. coordsText is joined into the JSON unquoted, which holds as long as it
        // contains no double quotes.
        class_2487 display = note.method_7911("display");
        class_2499 lore = new class_2499();
        lore.add(class_2519.method_23256(
            "{\"text\":\"The creature has been sealed.\",\"color\":\"gray\",\"italic\":false}"));
        lore.add(class_2519.method_23256(
            "{\"text\":\"Use the key at the heart of the beast.\",\"color\":\"gray\",\"italic\":false}"));
        lore.add(class_2519.method_23256(
            "{\"text\":\"\",\"italic\":false}"));
        lore.add(class_2519.method_23256(
            "{\"text\":\"Location: " + coordsText + "\",\"color\":\"gold\",\"italic\":false}"));
        lore.add(class_2519.method_23256(
            "{\"text\":\"\",\"italic\":false}"));
        lore.add(class_2519.method_23256(
            "{\"text\":\"May God have mercy on your soul.\",\"color\":\"dark_red\",\"italic\":false}"));
        display.method_10566("Lore", lore);
        // Fixed slots: the decree goes in 13, with the two extra stacks in 4 and 22.
        chest.method_5447(13, note);

        chest.method_5447(4, new class_1799(class_1802.field_8463, 2));
        chest.method_5447(22, new class_1799(class_1802.field_8477, 3));
    }

    private void fillStorageChest(class_5281 world, class_2338 pos, class_5819 rng) {
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return;

        List<class_1799> items = new ArrayList<>();

        // Chance for Jerry's Key
        if (rng.method_43057() < 0.3f) {
            class_1799 key = new class_1799(ModBlocks.JERRY_KEY);
            key.method_7977(class_2561.method_43470("\u00a76Jerry's Key"));
            class_2487 keyDisplay = key.method_7911("display");
            class_2499 keyLore = new class_2499();
            keyLore.add(class_2519.method_23256(
                "{\"text\":\"Use on the sealed creature\",\"color\":\"gray\",\"italic\":true}"));
            keyDisplay.method_10566("Lore", keyLore);
            items.add(key);
        }

        // Common loot
        items.add(new class_1799(class_1802.field_8620, 20 + rng.method_43048(10)));
        items.add(new class_1799(class_1802.field_8477, 3 + rng.method_43048(5)));
        if (rng.method_43057() < 0.3f) items.add(new class_1799(class_1802.field_8634, 2 + rng.method_43048(4)));
        if (rng.method_43057() < 0.05f) items.add(new class_1799(class_1802.field_22024));
        if (rng.method_43057() < 0.05f) items.add(new class_1799(class_1802.field_22022));
        if (rng.method_43057() < 0.03f) items.add(new class_1799(class_1802.field_22028));
        if (rng.method_43057() < 0.03f) items.add(new class_1799(class_1802.field_22027));
        items.add(new class_1799(class_1802.field_8695, 5 + rng.method_43048(10)));
        items.add(new class_1799(class_1802.field_8229, 3 + rng.method_43048(8)));
        if (rng.method_43057() < 0.4f) items.add(new class_1799(class_1802.field_8463, 1 + rng.method_43048(2)));
        items.add(new class_1799(class_1802.field_8107, 8 + rng.method_43048(16)));

        // Shuffle and place
        List<Integer> slots = new ArrayList<>();
        // A Fisher–Yates swap over slot indices 0..26 gives each item a different random slot, so
        // no item overwrites another.
        for (int i = 0; i < 27; i++) slots.add(i);
        for (int i = slots.size() - 1; i > 0; i--) {
            int j = rng.method_43048(i + 1);
            int t = slots.get(i);
            slots.set(i, slots.get(j));
            slots.set(j, t);
        }

        // At most 12 items against 27 slots, so the slots bound is never the one that stops the
        // loop.
        for (int i = 0; i < items.size() && i < slots.size(); i++) {
            chest.method_5447(slots.get(i), items.get(i));
        }
    }

    /**
     * Every block write in this class uses this helper, so each method_14931 call only changes
     * positions its box accepts.
     */
    private void set(class_5281 w, class_2680 s, int x, int y, int z, class_3341 b) {
        class_2338 p = new class_2338(x, y, z);
        if (b.method_14662(p)) {
            w.method_8652(p, s, 2);
        }
    }
}
