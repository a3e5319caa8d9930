// Stand-in for Minecraft's client launcher: boots the Fabric loader, the client and an integrated server,
// joins one player at spawn, runs --ticks N (default 200) in --lang xx_yy (default en_us) on seed 0,
// prints the chat, then saves and stops.
package net.minecraft.client.main;

import java.util.HashMap;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) {
        int ticks = 200;
        String lang = "en_us";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--ticks" -> ticks = Integer.parseInt(args[i + 1]);
                case "--lang" -> lang = args[i + 1];
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        class_310 client = new class_310();
        client.field_1690.field_1883 = lang;
        FabricLoaderImpl.load();
        MinecraftServer server = new MinecraftServer(new HashMap<>(), 0L);
        server.start();
        server.join(client);
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
        server.stop();
        System.out.println("Stopped after " + ticks + " ticks");
    }
}
