/*
 * Client entry point: registers the Stalker and Shadow renderers and a PHASE_SYNC receiver, then
 * says Jerry's lines in chat on each client tick. The receiver copies phase, ticks and the
 * Jerry-dead flag into the client PhaseManager and queues any reaction. The tick handler says the
 * queued reaction once, and a JerryDialogue line every getMessageInterval ticks, only while a
 * player exists, the phase is active and Jerry is alive.
 */
package com.valvaza.client;

import com.valvaza.ValvaZaMod;
import com.valvaza.client.entity.ShadowEntityRenderer;
import com.valvaza.client.entity.StalkerEntityRenderer;
import com.valvaza.entity.ModEntities;
import com.valvaza.phase.JerryDialogue;
import com.valvaza.phase.PhaseManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ValvaZaModClient implements ClientModInitializer {

    private int messageTimer = 0;
    private String pendingReaction;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.STALKER, StalkerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHADOW, ShadowEntityRenderer::new);

        ClientPlayNetworking.registerGlobalReceiver(ValvaZaMod.PHASE_SYNC, (client, handler, buf, responseSender) -> {
            PhaseManager.getClientInstance().syncToClient(buf.readInt(), buf.readLong(), buf.readBoolean());
            String reaction = buf.method_19772();
            if (!reaction.isEmpty()) client.execute(() -> pendingReaction = reaction); // kept on the client thread
        });

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 client) {
        PhaseManager phase = PhaseManager.getClientInstance();
        // A reaction that arrives while this guard fails stays queued and is said once it passes;
        // the timer does not advance meanwhile.
        if (client.field_1724 == null || !phase.isActive() || phase.isJerryDead()) return;

        String reaction = pendingReaction;
        pendingReaction = null;
        if (reaction != null) say(client, phase, reaction);

        // The interval is read anew each tick: if the count stands at 300 when the phase changes
        // to one with a 240-tick interval, the next passing tick speaks at once.
        if (++messageTimer >= JerryDialogue.getMessageInterval(phase.getPhase())) {
            messageTimer = 0;
            say(client, phase, JerryDialogue.getMessage(phase.getPhase()));
        }
    }

    private static void say(class_310 client, PhaseManager phase, String message) {
        client.field_1724.method_7353(class_2561.method_43470(
                "<" + phase.getNameColor() + phase.getEntityName() + "§r> " + message), false);
    }
}
