/*
 * Describes one structure piece: a block at the origin ringed by small A-frame tents. The main
 * constructor fixes every tent centre and sizes the piece's box to fit them, and the NBT
 * constructor restores what the save method wrote. Drawing writes only inside the clip box it is
 * given, so each call places its own share of the same stored village.
 */
package com.valvaza.structure;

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
 * 帐篷村落 — 几顶羊毛帐篷围着中央的篝火.
 */
public class TentVillagePiece extends class_3443 {

    private final int ox, oy, oz;
    /** 每顶帐篷的中心, 构造时定下并存入 NBT, 各区块画出的帐篷相同 */
    private final int[] tentX, tentZ;

    /**
     * A one-block box at the origin satisfies the superclass until the real box is set at the end.
     * A negative tentCount throws when the arrays are made.
     */
    public TentVillagePiece(class_2338 origin, int tentCount, class_5819 random) {
        super(ModStructures.TENT_VILLAGE_PIECE_TYPE, 0,
                new class_3341(origin.method_10263(), origin.method_10264(), origin.method_10260(),
                             origin.method_10263(), origin.method_10264(), origin.method_10260()));
        this.ox = origin.method_10263();
        this.oy = origin.method_10264();
        this.oz = origin.method_10260();
        this.tentX = new int[tentCount];
        this.tentZ = new int[tentCount];
        // 帐篷沿圆周均匀分布, 整体朝向和各自半径随机
        double turn = random.method_43057() * Math.PI * 2;
        for (int i = 0; i < tentCount; i++) {
            double angle = turn + Math.PI * 2 * i / tentCount;
            // Example: with 4 tents, turn 0 and radius 10, tent 1 lies at angle π/2. Its cos × 10
            // is about 6e-16 and rounds to 0, so its centre is (ox, oz + 10).
            int radius = 8 + random.method_43048(4);
            tentX[i] = ox + (int) Math.round(Math.cos(angle) * radius);
            tentZ[i] = oz + (int) Math.round(Math.sin(angle) * radius);
        }
        // This has to follow the loop, because villageBox reads the filled centre arrays.
        this.field_15315 = villageBox();
    }

    public TentVillagePiece(class_2487 nbt) {
        super(ModStructures.TENT_VILLAGE_PIECE_TYPE, nbt);
        this.ox = nbt.method_10550("OX");
        this.oy = nbt.method_10550("OY");
        this.oz = nbt.method_10550("OZ");
        this.tentX = nbt.method_10561("TX");
        this.tentZ = nbt.method_10561("TZ");
    }

    /** 包住篝火和所有帐篷的范围 */
    private class_3341 villageBox() {
        // Starting from the origin keeps the centre block inside the box. Each tent reaches two
        // blocks each way, so centres at ox+10 and ox-8 give x from ox-10 to ox+12, and y spans oy
        // to oy+2 for the three tent layers.
        int minX = ox, minZ = oz, maxX = ox, maxZ = oz;
        for (int i = 0; i < tentX.length; i++) {
            minX = Math.min(minX, tentX[i] - 2);
            minZ = Math.min(minZ, tentZ[i] - 2);
            maxX = Math.max(maxX, tentX[i] + 2);
            maxZ = Math.max(maxZ, tentZ[i] + 2);
        }
        return new class_3341(minX, oy, minZ, maxX, oy + 2, maxZ);
    }

    @Override
    protected void method_14943(class_6625 ctx, class_2487 nbt) {
        nbt.method_10569("OX", ox);
        nbt.method_10569("OY", oy);
        nbt.method_10569("OZ", oz);
        nbt.method_10539("TX", tentX);
        nbt.method_10539("TZ", tentZ);
    }

    /**
     * Only stored fields are read, so drawing the same clip box again places the same blocks.
     */
    @Override
    public void method_14931(class_5281 world,
                         class_5138 structureAccessor,
                         class_2794 chunkGenerator,
                         class_5819 random,
                         class_3341 chunkBox,
                         class_1923 chunkPos,
                         class_2338 pivot) {
        // === 中央篝火 ===
        set(world, class_2246.field_17350.method_9564(), ox, oy, oz, chunkBox);

        // === 帐篷 ===
        for (int i = 0; i < tentX.length; i++) {
            tent(world, tentX[i], tentZ[i], chunkBox);
        }
    }

    /** 一顶 5 格长的 A 字形羊毛帐篷, 里面放一捆干草 */
    private void tent(class_5281 world, int tx, int tz, class_3341 chunkBox) {
        // At h 0, 1 and 2 the slopes sit at tz∓2, then tz∓1, then both at tz. The cleared run
        // between them is three blocks, then one, then none, so it never hits a slope, and the x
        // ends stay open. The last block goes in after the loops, since h 0 clears (tx+1, oy, tz).
        for (int x = tx - 2; x <= tx + 2; x++) {
            for (int h = 0; h < 3; h++) {
                // 两侧斜面, 越高越窄, 顶上合成屋脊
                set(world, class_2246.field_10446.method_9564(), x, oy + h, tz - 2 + h, chunkBox);
                set(world, class_2246.field_10446.method_9564(), x, oy + h, tz + 2 - h, chunkBox);
                // 清空帐篷内部
                for (int z = tz - 1 + h; z <= tz + 1 - h; z++) {
                    set(world, class_2246.field_10124.method_9564(), x, oy + h, z, chunkBox);
                }
            }
        }
        set(world, class_2246.field_10359.method_9564(), tx + 1, oy, tz, chunkBox);
    }

    /**
     * Positions outside chunkBox are skipped, so each call draws only its part of a tent that
     * crosses boxes.
     */
    private void set(class_5281 world, class_2680 state,
                     int x, int y, int z, class_3341 chunkBox) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p)) {
            world.method_8652(p, state, 2);
        }
    }
}
