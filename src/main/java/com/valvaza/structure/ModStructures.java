/*
 * Holds the registered piece type and structure type for five structures and fills them all in
 * register(). Each id goes into the "valvaza" namespace through reg, with piece types registered
 * in class_2378.field_16645 and structure types in class_2378.field_16644. The fields stay null
 * until register() runs. The shown piece constructors and method_41618 overrides read these
 * fields, so register() must finish before any of those structures is built or loaded.
 */
package com.valvaza.structure;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3773;
import net.minecraft.class_7151;

public class ModStructures {

    // 废弃房屋
    public static class_7151<AbandonedHouseStructure> ABANDONED_HOUSE_TYPE;
    public static class_3773 ABANDONED_HOUSE_PIECE_TYPE;

    // 肉欲之心
    public static class_7151<FleshHeartStructure> FLESH_HEART_TYPE;
    public static class_3773 FLESH_HEART_PIECE_TYPE;

    // 城堡
    public static class_7151<CastleStructure> CASTLE_TYPE;
    public static class_3773 CASTLE_PIECE_TYPE;

    // 腐烂生物
    public static class_7151<DecayedCreatureStructure> DECAYED_CREATURE_TYPE;
    public static class_3773 DECAYED_CREATURE_PIECE_TYPE;

    // 帐篷村落
    public static class_7151<TentVillageStructure> TENT_VILLAGE_TYPE;
    public static class_3773 TENT_VILLAGE_PIECE_TYPE;

    /**
     * Each structure type is registered as a supplier of its CODEC, and each piece type as a
     * constructor reference. The cast to class_3773.class_6615 gives that reference a target type,
     * since reg's T is generic.
     */
    public static void register() {
        // === 每个结构先注册片段类型, 再注册结构类型 ===
        ABANDONED_HOUSE_PIECE_TYPE = reg(
                class_2378.field_16645,
                "abandoned_house_piece",
                (class_3773.class_6615) AbandonedHousePiece::new
        );
        ABANDONED_HOUSE_TYPE = reg(
                class_2378.field_16644,
                "abandoned_house",
                () -> AbandonedHouseStructure.CODEC
        );

        FLESH_HEART_PIECE_TYPE = reg(
                class_2378.field_16645,
                "flesh_heart_piece",
                (class_3773.class_6615) FleshHeartPiece::new
        );
        FLESH_HEART_TYPE = reg(
                class_2378.field_16644,
                "flesh_heart",
                () -> FleshHeartStructure.CODEC
        );

        CASTLE_PIECE_TYPE = reg(
                class_2378.field_16645,
                "castle_piece",
                (class_3773.class_6615) CastlePiece::new
        );
        CASTLE_TYPE = reg(
                class_2378.field_16644,
                "castle",
                () -> CastleStructure.CODEC
        );

        DECAYED_CREATURE_PIECE_TYPE = reg(
                class_2378.field_16645,
                "decayed_creature_piece",
                (class_3773.class_6615) DecayedCreaturePiece::new
        );
        DECAYED_CREATURE_TYPE = reg(
                class_2378.field_16644,
                "decayed_creature",
                () -> DecayedCreatureStructure.CODEC
        );

        TENT_VILLAGE_PIECE_TYPE = reg(
                class_2378.field_16645,
                "tent_village_piece",
                (class_3773.class_6615) TentVillagePiece::new
        );
        TENT_VILLAGE_TYPE = reg(
                class_2378.field_16644,
                "tent_village",
                () -> TentVillageStructure.CODEC
        );
    }

    /**
     * T extends V lets each field keep its specific type while the registry accepts V. Returning
     * the result of method_10230 lets registering and assigning happen in one statement.
     */
    private static <V, T extends V> T reg(class_2378<V> registry, String path, T value) {
        return class_2378.method_10230(registry, new class_2960("valvaza", path), value);
    }
}
