package com.valvaza;

import com.valvaza.block.ModBlocks;
import com.valvaza.entity.ModEntities;
import com.valvaza.structure.ModStructures;

import net.fabricmc.api.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValvaZaMod implements ModInitializer {

    public static final String MOD_ID = "valvaza";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModEntities.register();
        ModStructures.register();
    }
}
