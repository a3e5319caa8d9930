/*
 * Drives both entities through the Game harness. The Stalker comes only once phase 1 is forced,
 * survives a look blocked by stone, vanishes after a clear look and comes back about a minute
 * later. The first Shadow comes at tick 1200 and, once looked at, takes the player into the wheat
 * field. Each spawn egg places its entity above the used block, and the renderers are built. The
 * helpers find an entity by class, aim the player at one and measure flat distance.
 */
package com.valvaza;

import static org.junit.jupiter.api.Assertions.*;

import com.valvaza.dimension.ModDimensions;
import com.valvaza.entity.ModEntities;
import com.valvaza.entity.ShadowEntity;
import com.valvaza.entity.StalkerEntity;
import com.valvaza.phase.PhaseManager;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;

class EntitiesTest {

    /**
     * Returns null when none exists, which the assertNull checks rely on.
     */
    static <T extends class_1297> T find(class_3218 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /**
     * Aims at the point half of method_17682 above the target's y: yaw atan2(-dx, dz) gives 0 for
     * a target due +z and 90 for one due -x, and pitch is minus the elevation, so a target 5 up
     * and 5 away gives -45.
     */
    static void lookAt(Game game, class_1297 target) {
        double dx = target.method_23317() - game.player.method_23317();
        double dy = target.method_23318() + target.method_17682() / 2 - game.player.method_33571().field_1351;
        double dz = target.method_23321() - game.player.method_23321();
        game.player.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        game.player.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /**
     * Ignores height: dx 30 and dz 40 give 50.
     */
    static double horizontalDistance(Game game, class_1297 entity) {
        return Math.hypot(entity.method_23317() - game.player.method_23317(), entity.method_23321() - game.player.method_23321());
    }

    @Test
    void stalkerComesInPhaseOneVanishesWhenSeenAndReturnsAMinuteLater() {
        Game game = new Game();
        class_3218 overworld = game.server.method_3847(class_1937.field_25179);
        game.tick(700);
        assertNull(find(overworld, StalkerEntity.class), "no Stalker in phase 0");

        // 3600 is the tick at which JerryTest sees phase 1 begin on its own.
        PhaseManager.getServerInstance(game.server).forcePhase(1, 3600);
        // Pitch -90 points the view straight up, away from anything on the ground.
        game.player.method_36457(-90);
        game.tick(20);
        assertNull(find(overworld, StalkerEntity.class));
        game.tick(580); // 30 s after phase 1 begins on the server
        StalkerEntity stalker = find(overworld, StalkerEntity.class);
        assertNotNull(stalker);
        assertTrue(horizontalDistance(game, stalker) >= 38 && horizontalDistance(game, stalker) <= 71);

        game.tick(5);
        assertFalse(stalker.method_31481(), "not looked at yet");
        class_243 eye = game.player.method_33571(), other = stalker.method_33571();
        class_2338 mid = new class_2338((eye.field_1352 + other.field_1352) / 2, (eye.field_1351 + other.field_1351) / 2,
                (eye.field_1350 + other.field_1350) / 2);
        // the look may cross the midpoint on a block corner: the wall stands on the four blocks around it
        class_2338[] wall = {mid, mid.method_10069(-1, 0, 0), mid.method_10069(0, 0, -1), mid.method_10069(-1, 0, -1)};
        for (class_2338 block : wall) overworld.method_8652(block, class_2246.field_10340.method_9564(), 3);
        // By now 1305 ticks have run, past the 1200 at which the other test sees the first Shadow,
        // so find does not return null here.
        find(overworld, ShadowEntity.class).method_31472(); // the Shadow of minute one must not catch this look
        lookAt(game, stalker);
        game.tick(6);
        assertFalse(stalker.method_31481(), "a wall hides it");
        for (class_2338 block : wall) overworld.method_8652(block, class_2246.field_10124.method_9564(), 3);
        game.tick(1);
        // One tick of clear sight is enough for a cave ambient sound to be recorded at the
        // player's position, rounded on each axis.
        assertTrue(overworld.sounds.contains("minecraft:ambient.cave at " + Math.round(game.player.method_23317()) + " "
                + Math.round(game.player.method_23318()) + " " + Math.round(game.player.method_23321())), overworld.sounds.toString());
        // Looking away at once does not save it: after that single tick of sight it is gone within
        // six ticks.
        game.player.method_36457(-90);
        game.tick(6);
        assertTrue(stalker.method_31481());
        assertNull(find(overworld, StalkerEntity.class));

        // Counted from the tick it was seen, it is still absent 1156 ticks later and back by 1216.
        game.tick(1150);
        assertNull(find(overworld, StalkerEntity.class));
        game.tick(60);
        assertNotNull(find(overworld, StalkerEntity.class));
    }

    @Test
    void shadowChargesWhenSeenAndDragsThePlayerIntoTheWheatField() {
        Game game = new Game();
        class_3218 overworld = game.server.method_3847(class_1937.field_25179);
        // With no phase forced, the first Shadow appears on exactly the 1200th tick.
        game.tick(1199);
        assertNull(find(overworld, ShadowEntity.class));
        game.tick(1);
        ShadowEntity shadow = find(overworld, ShadowEntity.class);
        assertNotNull(shadow);
        assertTrue(horizontalDistance(game, shadow) >= 8 && horizontalDistance(game, shadow) <= 21);

        lookAt(game, shadow);
        game.tick(20);
        class_3218 field = game.server.method_3847(ModDimensions.WHEAT_FIELD_KEY);
        assertSame(field, game.player.method_37908());
        assertEquals(0.5, game.player.method_23317());
        assertEquals(0.5, game.player.method_23321());
        // The player stands at the centre of block 0,0, on the top the
        // class_2902.class_2903.field_13202 height map gives there, which is 6.
        assertEquals(field.method_8624(class_2902.class_2903.field_13202, 0, 0), game.player.method_23318());
        assertEquals(6.0, game.player.method_23318());
        assertEquals("§8§oThe shadow consumes you...", game.client.actionBar);
        assertTrue(shadow.method_31481());

        // While the player is in the wheat field no player is in the overworld, and ValvaZaMod
        // runs the spawners only for overworld players, so 4800 ticks bring no Shadow anywhere.
        game.tick(4800);
        assertNull(find(field, ShadowEntity.class), "the Shadow only haunts the overworld");
        assertNull(find(overworld, ShadowEntity.class));
    }

    @Test
    void spawnEggsSpawnTheirEntityAndRenderersHaveTheirTextures() {
        Game game = new Game();
        class_3218 overworld = game.server.method_3847(class_1937.field_25179);
        // The eggs are used on the block three along +x and one below the player's feet, and each
        // entity must stand on the block above it.
        class_2338 ground = game.player.method_24515().method_10069(3, -1, 0);
        for (class_1792 egg : new class_1792[]{ModEntities.STALKER_SPAWN_EGG, ModEntities.SHADOW_SPAWN_EGG}) {
            game.player.method_6122(class_1268.field_5808, new class_1799(egg));
            game.player.interactBlock(class_1268.field_5808, ground);
        }
        StalkerEntity stalker = find(overworld, StalkerEntity.class);
        assertEquals(ground.method_10084(), stalker.method_24515());
        assertEquals(ground.method_10084(), find(overworld, ShadowEntity.class).method_24515());

        @SuppressWarnings("unchecked")
        class_897<ShadowEntity> renderer = ((class_5617<ShadowEntity>) EntityRendererRegistry.get(ModEntities.SHADOW)).create(new class_5617.class_5618());
        // Passing null as the entity shows the texture does not depend on it.
        String texture = renderer.method_3931(null).toString();
        assertEquals("valvaza:textures/entity/shadow.png", texture);
        assertNotNull(getClass().getClassLoader().getResource("assets/valvaza/textures/entity/shadow.png"));
        assertNotNull(EntityRendererRegistry.get(ModEntities.STALKER).create(new class_5617.class_5618()));
    }
}
