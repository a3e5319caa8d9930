/*
 * Turns a use of this block, with the key item in the hand used, into setting the Jerry-dead flag
 * on the server's phase manager.
 */
package com.valvaza.block;

import com.valvaza.phase.PhaseManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The seal at the heart of the Decayed Creature: Jerry's Key used on it ends Jerry.
 */
public class JerryKillBlock extends class_2248 {

    public JerryKillBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // An empty hand or any other item returns at once, with a different result from the one
        // the key path returns.
        if (!player.method_5998(hand).method_31574(ModBlocks.JERRY_KEY)) return class_1269.field_5811;
        // The flag is set only when the world is not client-side, while a client-side world still
        // returns the same result without setting it.
        if (!world.method_8608()) {
            PhaseManager.getServerInstance(world.method_8503()).setJerryDead(true);
        }
        return class_1269.field_5812;
    }
}
