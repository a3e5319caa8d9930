/*
 * Checks Jerry through the Game harness. The phase and the chat name's colour and garbling follow
 * world time, and timed phase-3 lines come 240 ticks apart and use up a ten-line pool before any
 * repeat. A Russian client gets Cyrillic lines, placing and breaking blocks give three one-time
 * reactions in order, and a saved server reloads active with its ticks and phase.
 */
package com.valvaza;

import static org.junit.jupiter.api.Assertions.*;

import com.valvaza.phase.JerryDialogue;
import com.valvaza.phase.PhaseManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class JerryTest {

    /**
     * Throws if the chat is still empty.
     */
    private static String last(Game game) { return game.client.chat.get(game.client.chat.size() - 1); }

    @Test
    void phaseAndChatNameFollowTheTimeInTheWorld() {
        Game game = new Game();
        game.tick(3599);
        assertEquals(0, PhaseManager.getServerInstance(game.server).getPhase());
        assertTrue(last(game).startsWith("<§aJerry§r> "));
        game.tick(1);
        assertEquals(1, PhaseManager.getServerInstance(game.server).getPhase());
        // 600 more ticks, 4200 in all, leave room for a sync and a phase-1 line.
        game.tick(600);
        assertEquals(1, PhaseManager.getClientInstance().getPhase());
        assertTrue(last(game).startsWith("<§eJerry§r> "));
        // 5800 more ticks reach 10000, which is 400 past the 9600 in the expression.
        game.tick(9600 - 4200 + 400);
        assertEquals(2, PhaseManager.getClientInstance().getPhase());
        assertTrue(last(game).startsWith("<§cJer§k##§ry§r> "));
        // 8240 more reach 18240, one 240-tick phase-3 interval past 18000.
        game.tick(18000 - 10000 + 240);
        assertEquals(3, PhaseManager.getClientInstance().getPhase());
        assertTrue(last(game).startsWith("<§4Jer%&$?§r> "));
    }

    @Test
    void linesComeAtThePhaseIntervalAndUseUpThePoolBeforeRepeating() {
        Game game = new Game();
        PhaseManager.getServerInstance(game.server).forcePhase(3, 18000);
        List<Integer> at = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        for (int t = 0; lines.size() < 10; t++) {
            int before = game.client.chat.size();
            game.tick(1);
            if (game.client.chat.size() > before && last(game).startsWith("<§4Jer%&$?§r> ")) {
                at.add(t);
                lines.add(last(game).substring("<§4Jer%&$?§r> ".length()));
            }
        }
        for (int i = 1; i < at.size(); i++) assertEquals(240, at.get(i) - at.get(i - 1));
        Set<String> pool = new HashSet<>();
        // Ten more draws from the shared pool make a second full round, so the sets match only if
        // a round is exactly these ten lines.
        for (int i = 0; i < 10; i++) pool.add(JerryDialogue.getMessage(3));
        assertEquals(10, new HashSet<>(lines).size());
        assertEquals(pool, new HashSet<>(lines));
    }

    @Test
    void russianClientGetsRussianLines() {
        Game game = new Game("ru_ru", new java.util.HashMap<>());
        game.tick(1800);
        // 1800 ticks of phase 0 give exactly two lines.
        assertEquals(2, game.client.chat.size());
        // Each line needs at least one Cyrillic letter after the green Jerry name.
        for (String line : game.client.chat) assertTrue(line.matches("<§aJerry§r> .*[а-яА-Я].*"), line);
    }

    @Test
    void placingAndBreakingBlocksGiveTheirOneTimeLines() {
        Game game = new Game();
        game.tick(20);
        // A class_1747 item in hand makes ValvaZaMod's use callback count each interaction as a
        // placement.
        game.player.method_6122(class_1268.field_5808,
                new class_1799(new class_1747(class_2246.field_10161, new class_1792.class_1793())));
        int ground = game.player.method_24515().method_10264() - 1;
        for (int i = 0; i < 30; i++) game.player.interactBlock(class_1268.field_5808, new class_2338(i, ground, 3));
        assertEquals(class_2246.field_10161, game.server.method_3847(net.minecraft.class_1937.field_25179)
                .method_8320(new class_2338(29, ground + 1, 3)).method_26204());
        // A tick between batches lets the server consume and send each batch's reaction on its
        // own.
        game.tick(1);
        for (int i = 0; i < 100; i++) assertTrue(game.player.tryBreakBlock(new class_2338(i, ground, -3)));
        game.tick(1);
        for (int i = 0; i < 450; i++) game.player.tryBreakBlock(new class_2338(i, ground - 1, -3));
        game.tick(1);
        // Nothing else is said in these 23 ticks: no timed line has come yet, and each reaction
        // appears only once.
        assertEquals(List.of(
                "<§aJerry§r> What are you building? Will you show me? :)",
                "<§aJerry§r> Trying to craft something? Well, let's see :)",
                "<§aJerry§r> You don't want to §chide§r from me, do you?"), game.client.chat);
    }

    @Test
    void savedStateComesBackActiveWithItsTicksAndPhase() {
        Game game = new Game();
        game.tick(4000);
        game.server.stop();
        // The new server is built from the saved map alone and never started, so these values come
        // from the save.
        PhaseManager reloaded = PhaseManager.getServerInstance(new MinecraftServer(game.save, 0L));
        assertTrue(reloaded.isActive());
        assertEquals(4000, reloaded.getTicksInWorld());
        assertEquals(1, reloaded.getPhase());
    }
}
