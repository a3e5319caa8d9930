/*
 * Checks that building a Game is enough to register the mod's content. That covers the two blocks
 * and the key item, and both entity types with their default attribute values. It also covers two
 * spawn eggs in one item group, five structures each with a piece type, and both entity renderers.
 */
package com.valvaza;

import static org.junit.jupiter.api.Assertions.*;

import com.valvaza.entity.ModEntities;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class ModLoadTest {

    private static class_2960 id(String path) { return new class_2960("valvaza", path); }

    @Test
    void loadingTheModRegistersItsContent() {
        new Game();
        assertNotNull(class_2378.field_11146.method_10223(id("rotten_flesh_block")));
        assertNotNull(class_2378.field_11146.method_10223(id("jerry_kill_block")));
        assertNotNull(class_2378.field_11142.method_10223(id("jerry_key")));

        assertSame(ModEntities.STALKER, class_2378.field_11145.method_10223(id("stalker")));
        assertSame(ModEntities.SHADOW, class_2378.field_11145.method_10223(id("shadow")));
        assertEquals(1.0, FabricDefaultAttributeRegistry.get(ModEntities.STALKER).method_26864(class_5134.field_23716));
        assertEquals(100.0, FabricDefaultAttributeRegistry.get(ModEntities.SHADOW).method_26864(class_5134.field_23717));

        for (String egg : new String[]{"stalker_spawn_egg", "shadow_spawn_egg"}) {
            class_1826 item = (class_1826) class_2378.field_11142.method_10223(id(egg));
            assertSame(ModEntities.STRANGE_WORLD_GROUP, item.method_7859());
            assertEquals("valvaza.strange_world_tab", item.method_7859().method_7751());
        }
        // A null compound gives each egg's default entity type.
        assertSame(ModEntities.STALKER, ((class_1826) ModEntities.STALKER_SPAWN_EGG).method_8015(null));
        assertSame(ModEntities.SHADOW, ((class_1826) ModEntities.SHADOW_SPAWN_EGG).method_8015(null));

        for (String structure : new String[]{"abandoned_house", "flesh_heart", "castle", "decayed_creature", "tent_village"}) {
            assertNotNull(class_2378.field_16644.method_10223(id(structure)), structure);
            // Each structure's piece type is registered under its name plus _piece.
            assertNotNull(class_2378.field_16645.method_10223(id(structure + "_piece")), structure);
        }

        // These renderers are registered by ValvaZaModClient, so Game must also run the client
        // entry point.
        assertNotNull(EntityRendererRegistry.get(ModEntities.STALKER));
        assertNotNull(EntityRendererRegistry.get(ModEntities.SHADOW));
    }
}
