/*
 * Builds a small ruined house with a pitched roof and a stocked chest as a single structure piece.
 * The first constructor fixes a 9-by-9 footprint around an origin, and the second rebuilds the
 * same piece from the NBT that method_14943 wrote under OX, OY and OZ. method_14931 lays blocks in
 * a fixed order: foundation, cleared interior, floor, walls, openings, roof, ceiling, furniture,
 * webs, then the chest. Later steps overwrite earlier ones, and every write passes through set,
 * which drops anything outside the box it is given. fillChest runs last, after the chest block has
 * been placed.
 */
package com.valvaza.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

/**
 * Holds only its origin; every block position in method_14931 is derived from it, so the saved
 * origin alone reproduces the whole layout.
 */
public class AbandonedHousePiece extends class_3443 {

    private final int originX, originY, originZ;

    /**
     * Builds the piece box 4 blocks to either side on X and Z and from 1 below to 9 above the
     * origin. For origin (100, 64, 200) the box spans x 96..104, y 63..73, z 196..204, which
     * matches the 9-wide footprint and the ridge drawn later at originY+8.
     */
    public AbandonedHousePiece(class_2338 origin, class_5819 random) {
        super(ModStructures.ABANDONED_HOUSE_PIECE_TYPE, 0,
                new class_3341(
                        origin.method_10263() - 4, origin.method_10264() - 1, origin.method_10260() - 4,
                        origin.method_10263() + 4, origin.method_10264() + 9, origin.method_10260() + 4
                ));
        this.originX = origin.method_10263();
        this.originY = origin.method_10264();
        this.originZ = origin.method_10260();
    }

    /**
     * Reads back the origin written by method_14943; the OX, OY and OZ keys here must match the
     * keys written there.
     */
    public AbandonedHousePiece(class_2487 nbt) {
        super(ModStructures.ABANDONED_HOUSE_PIECE_TYPE, nbt);
        this.originX = nbt.method_10550("OX");
        this.originY = nbt.method_10550("OY");
        this.originZ = nbt.method_10550("OZ");
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        nbt.method_10569("OX", originX);
        nbt.method_10569("OY", originY);
        nbt.method_10569("OZ", originZ);
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor,
                             class_2794 chunkGenerator, class_5819 random,
                             class_3341 boundingBox, class_1923 chunkPos, class_2338 pivot) {
        // sx and sz are the footprint's minimum corner and sy is the floor level. With w = d = 9
        // the loops cover originX-4..originX+4 and originZ-4..originZ+4, the same columns as the
        // box.
        int sx = originX - 4;
        int sy = originY;
        int sz = originZ - 4;
        int w = 9, d = 9;
        // wallH sets the wall height and the roof base roofY = sy+wallH+1. The window and door
        // coordinates below assume a 9-block side with its middle at offset 4. The cobwebs at
        // sy+wallH fall in the ceiling layer and replace those ceiling cells, because they are
        // placed after it.
        int wallH = 4;

        // === ФУНДАМЕНТ ===
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < d; z++) {
                // Four layers run from sy-3 up to sy. Under the interior, the sy layer is replaced
                // by the floor below, so only its outer ring keeps this block.
                for (int fy = sy - 3; fy <= sy; fy++) {
                    set(world, class_2246.field_10445.method_9564(), sx + x, fy, sz + z, boundingBox);
                }
            }
        }

        // === ВОЗДУХ ===
        for (int x = 1; x < w - 1; x++) {
            for (int z = 1; z < d - 1; z++) {
                // Clears interior cells from sy+1 to sy+wallH+3 = sy+7 so that terrain inside the
                // house is removed. The ceiling and roof placed later fill part of this space back
                // in.
                for (int y = 1; y <= wallH + 3; y++) {
                    set(world, class_2246.field_10124.method_9564(), sx + x, sy + y, sz + z, boundingBox);
                }
            }
        }

        // === ПОЛ ===
        for (int x = 1; x < w - 1; x++) {
            for (int z = 1; z < d - 1; z++) {
                // About 15% of floor cells get the alternate block, with an independent draw for
                // each cell.
                if (random.method_43057() < 0.15f) {
                    set(world, class_2246.field_9989.method_9564(), sx + x, sy, sz + z, boundingBox);
                } else {
                    set(world, class_2246.field_10161.method_9564(), sx + x, sy, sz + z, boundingBox);
                }
            }
        }

        // === СТЕНЫ ===
        for (int y = 1; y <= wallH; y++) {
            for (int x = 0; x < w; x++) {
                for (int z = 0; z < d; z++) {
                    // A corner needs both coordinates on an edge; with x and z in 0..8 these are
                    // the four posts at (0,0), (0,8), (8,0) and (8,8). isWall without isCorner
                    // covers the rest of the ring, and interior cells get nothing in this loop.
                    boolean isCorner = (x == 0 || x == w-1) && (z == 0 || z == d-1);
                    boolean isWall = (x == 0 || x == w-1 || z == 0 || z == d-1);

                    // The two random draws are separate. 8% of wall cells take the damaged block,
                    // then 5% of the remaining 92% (about 4.6%) become holes, which leaves about
                    // 87.4% plain wall.
                    if (isCorner) {
                        set(world, class_2246.field_10431.method_9564(), sx + x, sy + y, sz + z, boundingBox);
                    } else if (isWall) {
                        // Разрушенные стены
                        if (random.method_43057() < 0.08f) {
                            set(world, class_2246.field_9989.method_9564(), sx + x, sy + y, sz + z, boundingBox);
                        } else if (random.method_43057() < 0.05f) {
                            // Дыра
                            set(world, class_2246.field_10124.method_9564(), sx + x, sy + y, sz + z, boundingBox);
                        } else {
                            set(world, class_2246.field_10161.method_9564(), sx + x, sy + y, sz + z, boundingBox);
                        }
                    }
                }
            }
        }

        // === ОКНА ===
        set(world, class_2246.field_10285.method_9564(), sx, sy + 2, sz + 4, boundingBox);
        set(world, class_2246.field_10285.method_9564(), sx, sy + 3, sz + 4, boundingBox);
        set(world, class_2246.field_10285.method_9564(), sx + w - 1, sy + 2, sz + 4, boundingBox);
        set(world, class_2246.field_10285.method_9564(), sx + w - 1, sy + 3, sz + 4, boundingBox);
        set(world, class_2246.field_10285.method_9564(), sx + 4, sy + 2, sz + d - 1, boundingBox);
        set(world, class_2246.field_10285.method_9564(), sx + 4, sy + 3, sz + d - 1, boundingBox);

        // === ВХОД ===
        set(world, class_2246.field_10124.method_9564(), sx + 4, sy + 1, sz, boundingBox);
        set(world, class_2246.field_10124.method_9564(), sx + 4, sy + 2, sz, boundingBox);
        set(world, class_2246.field_10010.method_9564(), sx + 3, sy + 1, sz, boundingBox);
        set(world, class_2246.field_10010.method_9564(), sx + 3, sy + 2, sz, boundingBox);
        set(world, class_2246.field_10010.method_9564(), sx + 5, sy + 1, sz, boundingBox);
        set(world, class_2246.field_10010.method_9564(), sx + 5, sy + 2, sz, boundingBox);
        set(world, class_2246.field_10500.method_9564(), sx + 4, sy + 3, sz, boundingBox);

        // === КРЫША ===
        int roofY = sy + wallH + 1;
        // Покатая крыша
        for (int z = 0; z < d; z++) {
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11034), sx, roofY, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11034), sx + 1, roofY + 1, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11034), sx + 2, roofY + 2, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11034), sx + 3, roofY + 3, sz + z, boundingBox);

            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11039), sx + w - 1, roofY, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11039), sx + w - 2, roofY + 1, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11039), sx + w - 3, roofY + 2, sz + z, boundingBox);
            set(world, class_2246.field_10569.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11039), sx + w - 4, roofY + 3, sz + z, boundingBox);

            // Конёк
            set(world, class_2246.field_10071.method_9564(), sx + 4, roofY + 3, sz + z, boundingBox);
        }
        // Потолок
        for (int x = 1; x < w - 1; x++) {
            // The ceiling at roofY-1 = sy+wallH spans x 1..7 and every z, so it replaces the top
            // wall course at z=0 and z=8 between the corner posts. The roof above starts at roofY
            // = sy+5 and steps in one column per level from both sides, meeting the ridge at sx+4,
            // roofY+3.
            for (int z = 0; z < d; z++) {
                set(world, class_2246.field_9975.method_9564(), sx + x, roofY - 1, sz + z, boundingBox);
            }
        }

        // === ВНУТРЕННОСТЬ ДОМА ===

        set(world, class_2246.field_10099.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11034), sx + 1, sy + 3, sz + 2, boundingBox);
        set(world, class_2246.field_10099.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11039), sx + w - 2, sy + 3, sz + 6, boundingBox);

        set(world, class_2246.field_9980.method_9564(), sx + w - 2, sy + 1, sz + d - 2, boundingBox);
        set(world, class_2246.field_10181.method_9564(), sx + w - 2, sy + 1, sz + d - 3, boundingBox);

        set(world, class_2246.field_10620.method_9564(), sx + 2, sy + 1, sz + 3, boundingBox);
        set(world, class_2246.field_10484.method_9564(), sx + 2, sy + 2, sz + 3, boundingBox);

        // Паутина
        for (int i = 0; i < 4; i++) {
            set(world, class_2246.field_10343.method_9564(),
                    sx + 1 + random.method_43048(w - 2),
                    sy + wallH,
                    sz + 1 + random.method_43048(d - 2),
                    boundingBox);
        }

        // === СУНДУК ===
        class_2338 chestPos = new class_2338(sx + 1, sy + 1, sz + d - 2);
        set(world, class_2246.field_10034.method_9564(), chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), boundingBox);

        // The chest is filled only when its position lies in the box passed to this call, because
        // set skips the chest block otherwise and fillChest needs that block in place.
        if (boundingBox.method_14662(chestPos)) {
            fillChest(world, chestPos, random);
        }
    }

    /**
     * Every block write goes through here, and positions outside box are skipped, so each call
     * only touches the part of the house inside the given box. Flag 2 is passed to method_8652.
     */
    private void set(class_5281 world, class_2680 state, int x, int y, int z, class_3341 box) {
        class_2338 pos = new class_2338(x, y, z);
        if (box.method_14662(pos)) {
            world.method_8652(pos, state, 2);
        }
    }

    private void fillChest(class_5281 world, class_2338 pos, class_5819 rng) {
        // Returns without adding items when the block entity at pos is not a class_2595.
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return;

        // Items are collected in order and placed later. The note always comes first, then up to
        // two rare picks, one class_1802.field_8620 stack and 3 to 5 junk stacks, so the list
        // holds 5 to 9 entries, well under 27 slots.
        List<class_1799> items = new ArrayList<>();

        // === ЗАПИСКА ===
        class_1799 note = new class_1799(class_1802.field_8407);
        // The name and the lore lines go into the stack's display compound, and each lore entry is
        // a JSON text string.
        note.method_7977(class_2561.method_43470("§cNote"));
        class_2487 display = note.method_7911("display");
        class_2499 lore = new class_2499();
        lore.add(class_2519.method_23256("{\"text\":\"When I downloaded the mod - Jerry Friendship\",\"color\":\"gray\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"something strange began. While I was playing,\",\"color\":\"gray\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"Jerry talked to me. But only after 2 hours\",\"color\":\"gray\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"I noticed something was wrong with him...\",\"color\":\"gray\",\"italic\":false}"));
        // The empty text entry shows as a blank line between the two parts of the note.
        lore.add(class_2519.method_23256("{\"text\":\"\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"If you're reading this... it's too late.\",\"color\":\"dark_red\",\"italic\":false}"));
        display.method_10566("Lore", lore);
        items.add(note);

        // === РЕДКИЕ ПРЕДМЕТЫ ===
        if (rng.method_43057() < 0.01f) { // 1%
            // method_43048(2) yields 0 or 1, so this stack holds 1 or 2.
            items.add(new class_1799(class_1802.field_8477, 1 + rng.method_43048(2)));
        }
        // Exactly one class_1802.field_8620 stack is always added: 10% of the time it holds 10 to
        // 17, otherwise 1 to 4.
        if (rng.method_43057() < 0.1f) { // 10%
            items.add(new class_1799(class_1802.field_8620, 10 + rng.method_43048(8)));
        } else {
            items.add(new class_1799(class_1802.field_8620, 1 + rng.method_43048(4)));
        }
        // A one-in-ten-thousand roll for a single extra item.
        if (rng.method_43057() < 0.0001f) { // 0.01%
            items.add(new class_1799(class_1802.field_8377));
        }

        // === МУСОР ===
        class_1799[] junk = {
                new class_1799(class_1802.field_8600, 2 + rng.method_43048(6)),
                new class_1799(class_1802.field_8511, 1 + rng.method_43048(4)),
                new class_1799(class_1802.field_8606, 1 + rng.method_43048(3)),
                new class_1799(class_1802.field_8276, 1 + rng.method_43048(4)),
                new class_1799(class_1802.field_8229, 1 + rng.method_43048(3)),
                new class_1799(class_1802.field_8713, 2 + rng.method_43048(5)),
                new class_1799(class_1802.field_8279, 1 + rng.method_43048(2)),
                new class_1799(class_1802.field_8529, 1),
        };
        // The bound 3 + method_43048(3) is drawn again on every check. So i = 0..2 always run, i =
        // 3 runs with chance 2/3, and i = 4 runs with chance 1/3; the loop adds 3 to 5 stacks.
        for (int i = 0; i < 3 + rng.method_43048(3); i++) {
            // Picks may repeat. Each junk entry's count was fixed when the array was built, so
            // repeated picks of one entry carry the same count.
            items.add(junk[rng.method_43048(junk.length)].method_7972());
        }

        // Рассовываем по слотам через Fisher-Yates
        List<Integer> slots = new ArrayList<>();
        // Shuffles the 27 slot indices with Fisher-Yates so that each item lands in a distinct
        // random slot.
        for (int i = 0; i < 27; i++) slots.add(i);
        for (int i = slots.size() - 1; i > 0; i--) {
            // j ranges over 0..i inclusive, which keeps every ordering equally likely; a bound of
            // i would skew the shuffle.
            int j = rng.method_43048(i + 1);
            int t = slots.get(i);
            slots.set(i, slots.get(j));
            slots.set(j, t);
        }
        // Item i goes to the i-th shuffled slot. The slots.size() check only matters if more than
        // 27 items were ever collected.
        for (int i = 0; i < items.size() && i < slots.size(); i++) {
            chest.method_5447(slots.get(i), items.get(i));
        }
    }
}
