package app.keyboard.input;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * Looks up SharedPreferences.Editor.apply once; null when the platform lacks it, so callers commit
 * instead.
 */
public class PreferencesCompat {
    /**
     * Resolved once when the class loads, so every caller shares the one lookup.
     */
    public static final Method applyMethod = findApplyMethod();

    public static Method findApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
