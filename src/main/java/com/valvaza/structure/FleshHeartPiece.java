/*
 * Builds a flesh heart around a saved origin. method_14931 lays a three-tier heart from the HEART
 * mask, marker blocks at and around the centre, 4 to 7 wandering veins, ground cover and three
 * beads. Vein paths and bead spots come from veinRandom, which is seeded only from ox and oz, so
 * every call traces the same shape and each chunk writes its own slice of it. Block choice and
 * ground cover use the call's random. flesh and set skip cells outside chunkBox, and OX/OY/OZ are
 * the only state saved to NBT.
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
 * 肉欲之心 — 一颗血肉巨心, 由血管状的腐烂肉向外延伸.
 */
public class FleshHeartPiece extends class_3443 {

    private final int ox, oy, oz;

    public FleshHeartPiece(class_2338 origin) {
        // The box covers x ±10, y -1..+4 and z ±8. The heart mask itself spans x ±6 and z ±5 and
        // reaches up to oy+2.
        super(ModStructures.FLESH_HEART_PIECE_TYPE, 0,
                new class_3341(origin.method_10263() - 10, origin.method_10264() - 1, origin.method_10260() - 8,
                             origin.method_10263() + 10, origin.method_10264() + 4, origin.method_10260() + 8));
        this.ox = origin.method_10263();
        this.oy = origin.method_10264();
        this.oz = origin.method_10260();
    }

    public FleshHeartPiece(class_2487 nbt) {
        super(ModStructures.FLESH_HEART_PIECE_TYPE, nbt);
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

    /** 心脏形状掩码 — 上宽下窄的爱心 */
    private static final String[] HEART = {
        "0011100111000",
        "0111111111110",
        "1111111111111",
        "1111111111111",
        "1111111111111",
        "0111111111110",
        "0011111111100",
        "0001111111000",
        "0000111110000",
        "0000011100000",
        "0000001000000",
    };

    @Override
    public void method_14931(class_5281 world,
                         class_5138 structureAccessor,
                         class_2794 chunkGenerator,
                         class_5819 random,
                         class_3341 chunkBox,
                         class_1923 chunkPos,
                         class_2338 pivot) {
        // === 主心脏 ===
        for (int row = 0; row < HEART.length; row++) {
            for (int col = 0; col < HEART[row].length(); col++) {
                if (HEART[row].charAt(col) != '1') continue;
                // The origin sits at row 5, col 6. For example, the bottom tip at row 10, col 6
                // lands at (ox, oz+5).
                int wx = ox - 6 + col;
                int wz = oz - 5 + row;

                flesh(world, wx, oy, wz, chunkBox, random);
                // Each raised tier is a rectangle gated by the mask: oy+1 covers x ox-3..ox+3, z
                // oz-3..oz+2, and oy+2 covers x ox-1..ox+1, z oz-2..oz.
                if (row >= 2 && row <= 7 && col >= 3 && col <= 9) {
                    flesh(world, wx, oy + 1, wz, chunkBox, random);
                }
                if (row >= 3 && row <= 5 && col >= 5 && col <= 7) {
                    flesh(world, wx, oy + 2, wz, chunkBox, random);
                }
            }
        }

        // === 心脏中心 ===
        set(world, class_2246.field_10002.method_9564(), ox, oy + 1, oz, chunkBox);
        set(world, class_2246.field_10171.method_9564(), ox, oy + 2, oz, chunkBox);

        // === 四周环绕的方块 ===
        set(world, class_2246.field_10091.method_9564(), ox - 2, oy + 1, oz, chunkBox);
        set(world, class_2246.field_10091.method_9564(), ox + 2, oy + 1, oz, chunkBox);
        set(world, class_2246.field_10091.method_9564(), ox, oy + 1, oz - 2, chunkBox);
        set(world, class_2246.field_10091.method_9564(), ox, oy + 1, oz + 2, chunkBox);

        // === 血管向外延伸 (4~7 条, 方向随机) ===
        // 血管和血珠的位置只由心脏位置决定: 心脏跨区块时, 每个区块都画出同一组
        class_5819 veinRandom = class_5819.method_43049(ox * 341873128712L + oz * 132897987541L);
        // Each vein picks a direction on its own, so two veins can share a direction.
        int[][] arteryDirs = {{1, 0}, {-1, 0}, {0, 1}, {0, -1},
                               {1, 1}, {-1, -1}, {1, -1}, {-1, 1}};
        // The bound 4 + method_43048(4) is drawn again at every loop test, giving at least 4 veins
        // and at most 7. Every veinRandom draw here runs whatever chunkBox is, because flesh uses
        // only random. If any veinRandom draw came to depend on the box, different chunks would
        // trace different veins.
        for (int a = 0; a < 4 + veinRandom.method_43048(4); a++) {
            int[] d = arteryDirs[veinRandom.method_43048(arteryDirs.length)];
            int ax = ox, az = oz;
            // A vein is 5..10 steps long. The 30% nudges on each axis can add an extra -1..+1 per
            // step, so a vein drifts off its straight line.
            int len = 5 + veinRandom.method_43048(6);
            for (int i = 0; i < len; i++) {
                ax += d[0];
                az += d[1];
                if (veinRandom.method_43057() < 0.3f) ax += veinRandom.method_43048(3) - 1;
                if (veinRandom.method_43057() < 0.3f) az += veinRandom.method_43048(3) - 1;
                flesh(world, ax, oy, az, chunkBox, random);
                // On 40% of steps a second cell is placed one block east or west, which widens the
                // vein along x only.
                if (veinRandom.method_43057() < 0.4f) {
                    flesh(world, ax + (veinRandom.method_43056() ? 1 : -1), oy, az, chunkBox, random);
                }
            }
        }

        // === 地皮渗透 (只填空气) ===
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -7; dz <= 7; dz++) {
                class_2338 tp = new class_2338(ox + dx, oy, oz + dz);
                // Only in-box cells of x ±8, z ±7 take the 12% draw, and only air is covered.
                if (!chunkBox.method_14662(tp)) continue;
                if (random.method_43057() < 0.12f) {
                    if (world.method_8320(tp).method_26215()) {
                        world.method_8652(tp,
                            class_2246.field_10287.method_9564(),
                            2);
                    }
                }
            }
        }

        // === 几滴"血珠" ===
        for (int i = 0; i < 3; i++) {
            // The beads are drawn after all the veins, so their positions are fixed for each
            // origin. They land within ±2 on x and z at oy+1 and can overwrite the centre block or
            // the ring blocks there.
            int dx = ox - 2 + veinRandom.method_43048(5);
            int dz = oz - 2 + veinRandom.method_43048(5);
            set(world, class_2246.field_22123.method_9564(), dx, oy + 1, dz, chunkBox);
        }
    }

    /**
     * There is an 8% chance of the first vanilla block; otherwise a fresh draw gives the second
     * one 4% (0.92 × 0.04 ≈ 3.7%), and ROTTEN_FLESH_BLOCK takes about 88.3%. Out-of-box cells use
     * no random draws.
     */
    private void flesh(class_5281 world, int x, int y, int z,
                       class_3341 chunkBox, class_5819 random) {
        class_2338 p = new class_2338(x, y, z);
        if (!chunkBox.method_14662(p)) return;
        // 主要是自定义腐烂肉, 偶尔夹杂其他方块
        if (random.method_43057() < 0.08f) {
            world.method_8652(p, class_2246.field_10515.method_9564(), 2);
        } else if (random.method_43057() < 0.04f) {
            world.method_8652(p, class_2246.field_22120.method_9564(), 2);
        } else {
            world.method_8652(p, ModBlocks.ROTTEN_FLESH_BLOCK.method_9564(), 2);
        }
    }

    /**
     * Places a fixed state, and only inside chunkBox.
     */
    private void set(class_5281 world, class_2680 state,
                     int x, int y, int z, class_3341 chunkBox) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p)) {
            world.method_8652(p, state, 2);
        }
    }
}
