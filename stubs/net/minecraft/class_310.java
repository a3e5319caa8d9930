// Stand-in for Minecraft's MinecraftClient (class_310): options, the local player, the chat and action
// bar (printed to stdout), and a tick that delivers queued packets and fires the client tick events.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public final List<String> chat = new ArrayList<>();
    public String actionBar = "";
    private final Queue<Runnable> packets = new ArrayDeque<>();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public void addMessage(class_2561 text, boolean actionBar) {
        if (actionBar) {
            this.actionBar = text.getString();
            System.out.println("[ACTION BAR] " + this.actionBar);
        } else {
            chat.add(text.getString());
            System.out.println("[CHAT] " + text.getString());
        }
    }

    public void queuePacket(class_2960 channel, class_2540 buf) {
        packets.add(() -> ClientPlayNetworking.deliver(this, channel, buf));
    }

    // Packets are delivered on the client's own tick here, so a task handed over runs at once.
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        while (!packets.isEmpty()) packets.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
