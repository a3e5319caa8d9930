// Stand-in for Fabric API's ServerPlayNetworking: in single player every packet goes to the local client.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310.method_1551().queuePacket(channel, buf);
    }
}
