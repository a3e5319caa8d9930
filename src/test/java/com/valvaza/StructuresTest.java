/*
 * Checks the generated structures in a fresh overworld for each test. locate finds the nearest
 * start of a named structure, and visit moves the player over it and ticks once so its chunks are
 * built. count tallies a block type in a box around a point. The tests cover a house chest's note,
 * the flesh in the heart and the creature, and whether the heart matches when built per chunk or
 * at once. They also cover the tent count, the castle's decree and chests, and Jerry's key on the
 * kill block.
 */
package com.valvaza;

import static org.junit.jupiter.api.Assertions.*;

import com.valvaza.block.ModBlocks;
import com.valvaza.entity.StalkerEntity;
import com.valvaza.phase.PhaseManager;
import com.valvaza.structure.FleshHeartPiece;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2519;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6885;
import org.junit.jupiter.api.Test;

class StructuresTest {

    /**
     * JUnit makes a new instance per test method by default, so each test gets its own Game and
     * world.
     */
    private final Game game = new Game();
    private final class_3218 world = game.server.method_3847(class_1937.field_25179);

    private class_2338 locate(String name, class_2338 from) {
        var entry = world.method_30349().method_30530(class_2378.field_25915)
                .method_40264(class_5321.method_29179(class_2378.field_25915, new class_2960("valvaza", name))).orElseThrow();
        var found = world.method_14178().method_12129().method_12103(world, class_6885.method_40246(entry), from, 100, false);
        assertNotNull(found, name);
        return found.getFirst();
    }

    /** The player goes to the start, its chunks generate; the structure's origin is on the ground there. */
    private class_2338 visit(String name) {
        class_2338 start = locate(name, new class_2338(0, 0, 0));
        // The start must lie more than 96 blocks from 0,0 on x or z, keeping the spawn area free.
        assertTrue(Math.abs(start.method_10263()) > 96 || Math.abs(start.method_10260()) > 96, "spawn stays clear");
        game.player.method_14251(world, start.method_10263() + 0.5, 90, start.method_10260() + 0.5, 0, -90);
        game.tick(1);
        // The tests treat the point 65 blocks above the located start as the structure's origin.
        return start.method_10069(0, 65, 0);
    }

    private int count(class_2248 block, class_2338 o, int radius) {
        int n = 0;
        // The box spans the radius each way in x and z but 50 below to 10 above in y; radius 10
        // gives 21 × 61 × 21 = 26901 blocks checked.
        for (int x = -radius; x <= radius; x++)
            for (int y = -50; y <= 10; y++)
                for (int z = -radius; z <= radius; z++)
                    if (world.method_8320(o.method_10069(x, y, z)).method_27852(block)) n++;
        return n;
    }

    private static String lore(class_1799 stack) {
        StringBuilder text = new StringBuilder();
        // Type 8 asks for string tags; each lore line's text is appended with no separator.
        stack.method_7941("display").method_10554("Lore", 8).forEach(l -> text.append(((class_2519) l).method_10714()));
        return text.toString();
    }

    @Test
    void houseChestHoldsTheNote() {
        class_2338 o = visit("abandoned_house");
        class_2595 chest = (class_2595) world.method_8321(o.method_10069(-3, 1, 3));
        boolean note = false;
        // All 27 slots of the single chest are checked for a stack named §cNote.
        for (int i = 0; i < 27; i++) note |= chest.method_5438(i).method_7964().getString().equals("§cNote");
        assertTrue(note);
    }

    @Test
    void fleshHeartAndDecayedCreatureAreMadeOfRottenFlesh() {
        assertTrue(count(ModBlocks.ROTTEN_FLESH_BLOCK, visit("flesh_heart"), 10) > 60);
        class_2338 creature = visit("decayed_creature");
        assertTrue(count(ModBlocks.ROTTEN_FLESH_BLOCK, creature, 14) > 200);
        assertSame(ModBlocks.JERRY_KILL_BLOCK, world.method_8320(creature.method_10069(0, 3, 0)).method_26204());
    }

    /** Where the heart's flesh, centre and blood drops stand: every block but air and the seeping ground. */
    private static Set<class_2338> heartShape(class_3218 w) {
        Set<class_2338> shape = new HashSet<>();
        // A 64 × 3 × 64 slab from -32 to 31, covering all sixteen chunk boxes built below.
        for (int x = -32; x < 32; x++)
            for (int y = 100; y <= 102; y++)
                for (int z = -32; z < 32; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    if (!w.method_8320(p).method_26215() && !w.method_8320(p).method_27852(class_2246.field_10287)) shape.add(p);
                }
        return shape;
    }

    @Test
    void fleshHeartIsTheSameGeneratedChunkByChunkOrAtOnce() {
        class_2338 o = new class_2338(0, 100, 0);
        class_3218 chunked = new Game().server.method_3847(class_1937.field_25179);
        // Sixteen chunk-sized boxes cover x and z from -32 to 31, each given
        // class_5819.method_43049 of its own number cx*4+cz, from -10 for chunk -2,-2 to 5 for
        // 1,1. The whole build uses 99, so the shapes match only if the counted blocks ignore that
        // number.
        for (int cx = -2; cx < 2; cx++)
            for (int cz = -2; cz < 2; cz++)
                new FleshHeartPiece(o).method_14931(chunked, null, null, class_5819.method_43049(cx * 4L + cz),
                        new class_3341(cx * 16, 90, cz * 16, cx * 16 + 15, 110, cz * 16 + 15), null, null);
        new FleshHeartPiece(o).method_14931(world, null, null, class_5819.method_43049(99), new class_3341(-32, 90, -32, 31, 110, 31), null, null);
        assertEquals(heartShape(world), heartShape(chunked));
    }

    @Test
    void tentVillageHasTwoToSixTents() {
        class_2338 o = visit("tent_village");
        assertSame(class_2246.field_17350, world.method_8320(o).method_26204());
        // Tents are counted by their class_2246.field_10359 blocks, so this assumes one such block
        // per tent.
        int tents = count(class_2246.field_10359, o, 14);
        assertTrue(tents >= 2 && tents <= 6, "tents: " + tents);
    }

    @Test
    void castleDecreePointsToTheNearestDecayedCreature() {
        class_2338 o = visit("castle");
        // Slot 13 is the middle of the chest's 27 slots.
        class_1799 decree = ((class_2595) world.method_8321(o.method_10069(-8, 2, 11))).method_5438(13);
        assertEquals("§5Royal Decree", decree.method_7964().getString());
        class_2338 creature = locate("decayed_creature", o);
        assertTrue(lore(decree).contains("Location: X=" + creature.method_10263() + " Z=" + creature.method_10260() + "\""), lore(decree));
        int storage = 0;
        // z takes 12 values from 3 to 25 and x the values 17, 22 and 27, so 36 spots at offsets x
        // 2, 7, 12 and z -12 to 10 are checked and 20 must hold chests.
        for (int z = 3; z < 27; z += 2)
            for (int x = 17; x <= 27; x += 5)
                if (world.method_8321(o.method_10069(x - 15, 1, z - 15)) instanceof class_2595) storage++;
        assertEquals(20, storage);
    }

    @Test
    void jerrysKeyOnTheKillBlockEndsJerry() {
        PhaseManager.getServerInstance(game.server).forcePhase(1, 3600);
        class_2338 kill = visit("decayed_creature").method_10069(0, 3, 0);
        game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(class_1269.field_5811, game.player.interactBlock(class_1268.field_5808, kill));
        assertEquals(1, PhaseManager.getServerInstance(game.server).getPhase());

        game.player.method_6122(class_1268.field_5808, new class_1799(ModBlocks.JERRY_KEY));
        // Jerry's key makes the block return field_5812, unlike the empty hand above, and sets the
        // phase to -1.
        assertEquals(class_1269.field_5812, game.player.interactBlock(class_1268.field_5808, kill));
        assertEquals(-1, PhaseManager.getServerInstance(game.server).getPhase());
        game.tick(20);
        // The client sees -1 within 20 ticks, the longest gap between phase syncs.
        assertEquals(-1, PhaseManager.getClientInstance().getPhase());
        int said = game.client.chat.size();
        game.tick(2400);
        // No line comes in 2400 ticks, since the client says nothing once Jerry is dead.
        assertEquals(said, game.client.chat.size());
        assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof StalkerEntity));
    }
}
