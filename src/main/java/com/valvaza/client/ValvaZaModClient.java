package com.valvaza.client;

import com.valvaza.client.entity.ShadowEntityRenderer;
import com.valvaza.client.entity.StalkerEntityRenderer;
import com.valvaza.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ValvaZaModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.STALKER, StalkerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHADOW, ShadowEntityRenderer::new);
    }
}
