/*
 * Builds one decayed-creature mound around a saved origin: a layered flesh body cut from the BODY
 * mask, a spine-and-rib skeleton, a skull cut from the SKULL mask, diagonal blood streaks,
 * scattered ground cover, short random lines and a few marker blocks at the centre. method_14931
 * draws every part relative to ox, oy and oz. Both flesh and set skip any position that
 * chunkBox.method_14662 rejects, so each call writes only the cells inside the box it is given.
 * Later sections overwrite earlier ones at shared positions, so the order of the sections decides
 * which block wins. The two constructors and method_14943 keep the origin in NBT under OX, OY and
 * OZ.
 */
package com.valvaza.structure;

import com.valvaza.block.ModBlocks;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

/**
 * 腐烂生物 — 一团放射状的大块血肉, 旁边躺着骸骨与头骨,
 * 血渍从中心向四处蔓延.
 */
public class DecayedCreaturePiece extends class_3443 {

    /**
     * Origin of the structure. Every coordinate in method_14931 is an offset from it, and it is
     * the only per-instance state that gets saved.
     */
    private final int ox, oy, oz;

    public DecayedCreaturePiece(class_2338 origin) {
        // The box covers x ±14, y -1..+6 and z ±12 about the origin. The fixed parts reach at most
        // x ±13, z ±11 and oy+3.
        super(ModStructures.DECAYED_CREATURE_PIECE_TYPE, 0,
                new class_3341(origin.method_10263() - 14, origin.method_10264() - 1, origin.method_10260() - 12,
                             origin.method_10263() + 14, origin.method_10264() + 6, origin.method_10260() + 12));
        this.ox = origin.method_10263();
        this.oy = origin.method_10264();
        this.oz = origin.method_10260();
    }

    /**
     * Rebuilds a saved piece by reading back the same OX/OY/OZ keys that method_14943 writes, so a
     * key renamed on one side only breaks loading.
     */
    public DecayedCreaturePiece(class_2487 nbt) {
        super(ModStructures.DECAYED_CREATURE_PIECE_TYPE, nbt);
        this.ox = nbt.method_10550("OX");
        this.oy = nbt.method_10550("OY");
        this.oz = nbt.method_10550("OZ");
    }

    @Override
    protected void method_14943(class_6625 ctx, class_2487 nbt) {
        nbt.method_10569("OX", ox);
        nbt.method_10569("OY", oy);
        nbt.method_10569("OZ", oz);
    }

    /** 不规则的血肉块轮廓, 从中心向外伸展 */
    private static final String[] BODY = {
        "0000000111111100000000",
        "0000011111111111000000",
        "0000111111111111100000",
        "0001111111111111110000",
        "0011111111111111111000",
        "0111111111111111111100",
        "1111111111111111111110",
        "1111111111111111111111",
        "1111111111111111111111",
        "1111111111111111111110",
        "0111111111111111111100",
        "0011111111111111111000",
        "0001111111111111110000",
        "0000111111111111100000",
        "0000011111111110000000",
        "0000001111111100000000",
        "0000000011110000000000",
        "0000000001100000000000",
    };

    /** 头骨轮廓 */
    private static final String[] SKULL = {
        "00111100",
        "01111110",
        "11111111",
        "11011011",
        "11111111",
        "01100110",
    };

    @Override
    public void method_14931(class_5281 world,
                         class_5138 structureAccessor,
                         class_2794 chunkGenerator,
                         class_5819 random,
                         class_3341 chunkBox,
                         class_1923 chunkPos,
                         class_2338 pivot) {

        // === 核心: 放射状的血肉块 ===
        for (int row = 0; row < BODY.length; row++) {
            // Column maps to x = ox-11+col and row maps to z = oz-9+row, so the origin sits at row
            // 9, col 11. For example, row 0's first '1' at col 7 lands at (ox-4, oz-9).
            for (int col = 0; col < BODY[row].length(); col++) {
                if (BODY[row].charAt(col) != '1') continue;
                int wx = ox - 11 + col;
                int wz = oz - 9 + row;

                // 中心最高, 边缘 1 层
                flesh(world, wx, oy, wz, chunkBox, random);
                // Each raised tier is a rectangle gated by the mask, not a second mask: a cell
                // rises to oy+1 only if it is a '1' and lies in rows 3-13, cols 5-16, i.e. x
                // ox-6..ox+5, z oz-6..oz+4.
                if (row >= 3 && row <= 13 && col >= 5 && col <= 16) {
                    flesh(world, wx, oy + 1, wz, chunkBox, random);
                }
                // The third tier covers rows 5-11, cols 8-13, which is x ox-3..ox+2, z oz-4..oz+2.
                if (row >= 5 && row <= 11 && col >= 8 && col <= 13) {
                    flesh(world, wx, oy + 2, wz, chunkBox, random);
                }
                // 极中心再高一层
                if (row >= 7 && row <= 9 && col >= 9 && col <= 12) {
                    // Covers x ox-2..ox+1, z oz-2..oz at oy+3. The cell at (ox, oy+3, oz) is later
                    // replaced first by the spine and then by the JERRY_KILL_BLOCK.
                    flesh(world, wx, oy + 3, wz, chunkBox, random);
                }
            }
        }

        // === 旁边是一具骸骨 ===
        // 沿 Z 轴的脊椎
        for (int row = 2; row <= 15; row++) {
            // The spine runs along z oz-7..oz+6 at x = ox, oy+2, and is doubled at oy+3 for z
            // oz-4..oz+2. Because it is drawn after the body, it replaces flesh at those cells.
            int wz = oz - 9 + row;
            set(world, class_2246.field_10166.method_9564(), ox, oy + 2, wz, chunkBox);
            // 脊椎中段加高一层
            if (row >= 5 && row <= 11) {
                set(world, class_2246.field_10166.method_9564(), ox, oy + 3, wz, chunkBox);
            }
        }
        // 肋骨 (垂直于脊椎)
        for (int i = 0; i < 6; i++) {
            // Six ribs sit at z oz-6, -4, -2, 0, +2 and +4, since i * 2 leaves a one-block gap
            // between them. Each rib spans x ±1..±4 at oy+2, and its end cell is x ±5 at oy+3.
            int wz = oz - 6 + i * 2;
            // 左右肋
            for (int k = 1; k <= 4; k++) {
                set(world, class_2246.field_10166.method_9564(), ox - k, oy + 2, wz, chunkBox);
                set(world, class_2246.field_10166.method_9564(), ox + k, oy + 2, wz, chunkBox);
            }
            // 肋骨尖端略高
            set(world, class_2246.field_10166.method_9564(), ox - 5, oy + 3, wz, chunkBox);
            set(world, class_2246.field_10166.method_9564(), ox + 5, oy + 3, wz, chunkBox);
        }

        // === 头骨 ===
        int skX = ox - 4, skZ = oz - 11;
        for (int row = 0; row < SKULL.length; row++) {
            for (int col = 0; col < SKULL[row].length(); col++) {
                if (SKULL[row].charAt(col) != '1') continue;
                int wx = skX + col, wz = skZ + row;
                // Skull rows pair up by height: rows 0-1 sit at oy+3, rows 2-3 at oy+2 and rows
                // 4-5 at oy+1. So the side nearest oz-11 stands highest.
                int wy = oy + 1 + (2 - row / 2);   // 头骨下部埋得深一点
                set(world, class_2246.field_10166.method_9564(), wx, wy, wz, chunkBox);
            }
        }

        // === 血渍从中心向四个斜方向蔓延 ===
        for (int i = 0; i < 6; i++) {    // 西北侧
            // Each streak moves one block on both axes per i, so it runs at 45 degrees. The
            // north-west one covers dx -8..-13 and dz -5..-10, and its first three cells are
            // doubled at oy+1.
            int dx = -8 - i, dz = -5 - i;
            flesh(world, ox + dx, oy, oz + dz, chunkBox, random);
            if (i < 3) flesh(world, ox + dx, oy + 1, oz + dz, chunkBox, random);
        }
        for (int i = 0; i < 6; i++) {    // 东北侧
            int dx = 8 + i, dz = -5 - i;
            flesh(world, ox + dx, oy, oz + dz, chunkBox, random);
            if (i < 3) flesh(world, ox + dx, oy + 1, oz + dz, chunkBox, random);
        }
        // The south streaks start nearer the centre at (±7, +4), run seven cells out to (±13, +10)
        // and stay one block high.
        for (int i = 0; i < 7; i++) {    // 西南侧
            int dx = -7 - i, dz = 4 + i;
            flesh(world, ox + dx, oy, oz + dz, chunkBox, random);
        }
        for (int i = 0; i < 7; i++) {    // 东南侧
            int dx = 7 + i, dz = 4 + i;
            flesh(world, ox + dx, oy, oz + dz, chunkBox, random);
        }

        // === 血渍地皮大面积覆盖 (只填空气) ===
        for (int dx = -13; dx <= 13; dx++) {
            for (int dz = -11; dz <= 11; dz++) {
                class_2338 tp = new class_2338(ox + dx, oy, oz + dz);
                // Cells outside chunkBox are skipped before the random draw, so only in-box cells
                // use up random values. Each remaining cell has a 15% chance, and flesh already
                // placed at oy is left alone.
                if (!chunkBox.method_14662(tp)) continue;
                if (random.method_43057() < 0.15f) {
                    if (world.method_8320(tp).method_26215()) {
                        world.method_8652(tp, class_2246.field_10287.method_9564(), 2);
                    }
                }
            }
        }

        // === 几条沿地面随机蔓延的细线 ===
        for (int i = 0; i < 8; i++) {
            // Line starts fall in x ox-8..ox+7 and z oz-7..oz+6.
            int dx = ox + random.method_43048(16) - 8;
            int dz = oz + random.method_43048(14) - 7;
            // 每一步随机偏移一格
            for (int k = 0; k < 3 + random.method_43048(4); k++) {
                set(world, class_2246.field_9986.method_9564(), dx, oy, dz, chunkBox);
                // The bound 3 + method_43048(4) is drawn again at every loop test, so a line
                // always gets its first 3 steps and stops by step 6. Each step shifts x and z by
                // -1, 0 or +1, so a line can wander diagonally or stay on the same cell.
                dx += random.method_43048(3) - 1;
                dz += random.method_43048(3) - 1;
            }
        }

        // === 中心点缀 ===
        set(world, ModBlocks.JERRY_KILL_BLOCK.method_9564(), ox, oy + 3, oz, chunkBox);

        // === 中心四周的方块 ===
        set(world, class_2246.field_22110.method_9564(), ox - 3, oy + 1, oz, chunkBox);
        set(world, class_2246.field_22110.method_9564(), ox + 3, oy + 1, oz, chunkBox);
        set(world, class_2246.field_22110.method_9564(), ox, oy + 1, oz - 4, chunkBox);
        set(world, class_2246.field_22110.method_9564(), ox, oy + 1, oz + 4, chunkBox);

        // === 紧贴中心的一圈方块 ===
        set(world, class_2246.field_22423.method_9564(), ox - 1, oy + 2, oz, chunkBox);
        set(world, class_2246.field_22423.method_9564(), ox + 1, oy + 2, oz, chunkBox);
        set(world, class_2246.field_22423.method_9564(), ox, oy + 2, oz - 1, chunkBox);
        set(world, class_2246.field_22423.method_9564(), ox, oy + 2, oz + 1, chunkBox);
    }

    /**
     * Fills one in-box cell with a weighted pick. There is an 8% chance of the first vanilla
     * block; otherwise a second, independent draw gives the other vanilla block 5% of the rest
     * (0.92 × 0.05 ≈ 4.6%), and ROTTEN_FLESH_BLOCK takes about 87.4%. Out-of-box cells return
     * before any draw.
     */
    private void flesh(class_5281 world, int x, int y, int z,
                       class_3341 chunkBox, class_5819 random) {
        class_2338 p = new class_2338(x, y, z);
        if (!chunkBox.method_14662(p)) return;
        if (random.method_43057() < 0.08f) {
            world.method_8652(p, class_2246.field_10515.method_9564(), 2);
        } else if (random.method_43057() < 0.05f) {
            world.method_8652(p, class_2246.field_22120.method_9564(), 2);
        } else {
            world.method_8652(p, ModBlocks.ROTTEN_FLESH_BLOCK.method_9564(), 2);
        }
    }

    /**
     * Places a fixed state with no random choice, limited only by chunkBox. It is used for the
     * bones and the centre markers.
     */
    private void set(class_5281 world, class_2680 state,
                     int x, int y, int z, class_3341 chunkBox) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p)) {
            world.method_8652(p, state, 2);
        }
    }
}
