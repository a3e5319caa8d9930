/*
 * Sets the client language, calls FabricLoaderImpl.load, starts a MinecraftServer over the save
 * map and joins one player for the client; tick runs the server, then the client, once per step.
 */
package com.valvaza;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The way the stand-in launcher runs the game: mod loaded from fabric.mod.json, one client, one player. */
public final class Game {
    public final class_310 client = new class_310();
    /**
     * Kept so a test can build a second server over the same saved data.
     */
    public final Map<String, class_2487> save;
    public final MinecraftServer server;
    public final class_3222 player;

    public Game(String lang, Map<String, class_2487> save) {
        client.field_1690.field_1883 = lang;
        FabricLoaderImpl.load();
        this.save = save;
        server = new MinecraftServer(save, 0L);
        server.start();
        player = server.join(client);
    }

    public Game() { this("en_us", new HashMap<>()); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }
}
