package com.valvaza.phase;

import net.minecraft.class_310;

/**
 * Language helper - detects the client's selected language
 */
public class Lang {
    
    /**
     * Check if the client language is Russian
     */
    public static boolean isRussian() {
        // Checked on every t() call. Only the exact code "ru_ru" selects Russian, and any
        // exception or missing class falls back to English.
        try {
            class_310 mc = class_310.method_1551();
            return mc.field_1690.field_1883.equals("ru_ru");
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }
    
    /**
     * Get localized text - returns Russian if the client language is Russian, English otherwise
     */
    public static String t(String en, String ru) {
        return isRussian() ? ru : en;
    }
}
