/*
 * Server-side entry point of the mod. It registers the blocks, entities and structures, then hooks
 * Fabric events. Each server start turns the server PhaseManager on and resets the shared
 * spawners, tracker, dialogue and client phase. At the end of every server tick the phase advances
 * and both spawners run for each overworld player. A PHASE_SYNC packet then goes to every player,
 * carrying the phase, the world ticks, the Jerry-dead flag and any pending reaction. Entity
 * unloads, block breaks and block uses with a class_1747 item in hand feed the spawners and the
 * tracker.
 */
package com.valvaza;

import com.valvaza.block.ModBlocks;
import com.valvaza.entity.ModEntities;
import com.valvaza.entity.ShadowEntity;
import com.valvaza.entity.ShadowSpawner;
import com.valvaza.entity.StalkerEntity;
import com.valvaza.entity.StalkerSpawner;
import com.valvaza.phase.JerryDialogue;
import com.valvaza.phase.PhaseManager;
import com.valvaza.phase.PlayerActionTracker;
import com.valvaza.structure.ModStructures;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_1747;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValvaZaMod implements ModInitializer {

    public static final String MOD_ID = "valvaza";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final class_2960 PHASE_SYNC = new class_2960(MOD_ID, "phase_sync");

    @Override
    public void onInitialize() {
        // ModBlocks.register has an empty body; the call matters only because it loads the class,
        // whose static fields do the registering.
        ModBlocks.register();
        ModEntities.register();
        ModStructures.register();

        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            PhaseManager.getServerInstance(server).setActive(true);
            // These are reached through getInstance or static calls, so they outlive one server;
            // without the resets a second server in the same JVM, as each test's Game builds,
            // would start with whatever the last one left in them.
            StalkerSpawner.getInstance().reset();
            ShadowSpawner.getInstance().reset();
            PlayerActionTracker.getInstance().reset();
            JerryDialogue.reset();
            PhaseManager.resetClient();
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PhaseManager phase = PhaseManager.getServerInstance(server);
            phase.tick();
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            for (class_3222 player : overworld.method_18456()) {
                StalkerSpawner.getInstance().tick(overworld, player.method_24515());
                ShadowSpawner.getInstance().tick(overworld, player.method_24515());
            }
            // Once a second, and at once with a reaction to the player, the client learns the phase
            String reaction = PlayerActionTracker.getInstance().consumePendingMessage();
            // With the server's tick count at 40 a packet goes out; at 41 one goes out only if a
            // reaction was just consumed, and then it carries that text.
            if (server.method_3780() % 20 != 0 && reaction == null) return;
            for (class_3222 player : server.method_3760().method_14571()) {
                class_2540 buf = PacketByteBufs.create();
                buf.writeInt(phase.getPhase());
                buf.writeLong(phase.getTicksInWorld());
                buf.writeBoolean(phase.isJerryDead());
                buf.method_10814(reaction == null ? "" : reaction);
                ServerPlayNetworking.send(player, PHASE_SYNC, buf);
            }
        });

        ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            if (entity instanceof StalkerEntity) StalkerSpawner.getInstance().onStalkerRemoved();
            if (entity instanceof ShadowEntity) ShadowSpawner.getInstance().onShadowRemoved();
        });

        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) ->
                PlayerActionTracker.getInstance().onBlockBroken());

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Fabric runs this callback on both sides, so the world check lets only one side
            // count; the use is counted before placement is tried, so a use that then places
            // nothing still counts.
            if (!world.method_8608() && player.method_5998(hand).method_7909() instanceof class_1747) {
                PlayerActionTracker.getInstance().onBlockPlaced();
            }
            return class_1269.field_5811;
        });
    }
}
